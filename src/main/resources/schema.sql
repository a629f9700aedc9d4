-- 每次启动时执行，已存在的表不会改动

CREATE TABLE IF NOT EXISTS wl_user (
    user_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    openid VARCHAR(64),
    email VARCHAR(128) NOT NULL DEFAULT '',
    username VARCHAR(64),
    password VARCHAR(64),
    avator VARCHAR(255),
    last_login DATETIME
);

CREATE TABLE IF NOT EXISTS wl_user_tmp (
    user_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    email VARCHAR(128),
    username VARCHAR(64),
    password VARCHAR(64),
    is_active TINYINT(1) NOT NULL DEFAULT 0,
    last_login DATETIME
);

CREATE TABLE IF NOT EXISTS wl_team (
    team_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    team_name VARCHAR(64) NOT NULL,
    team_content VARCHAR(255),
    user_id BIGINT,
    gmt_create DATETIME DEFAULT CURRENT_TIMESTAMP,
    gmt_modified DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS team_member (
    team_id BIGINT NOT NULL,
    user_id BIGINT NOT NULL
);

CREATE TABLE IF NOT EXISTS team_department (
    department_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    department_name VARCHAR(64) NOT NULL,
    department_content VARCHAR(255),
    team_id BIGINT,
    user_id BIGINT,
    gmt_create DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS department_member (
    department_id BIGINT NOT NULL,
    user_id BIGINT NOT NULL,
    is_active TINYINT(1) NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS team_qr_code (
    code_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code_url VARCHAR(255),
    team_id BIGINT,
    gmt_create DATETIME DEFAULT CURRENT_TIMESTAMP,
    gmt_modified DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS okr_objective (
    objective_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    kr_id BIGINT,
    title VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS personal_plan (
    plan_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    plan_title VARCHAR(255),
    user_id BIGINT,
    is_finish TINYINT(1) NOT NULL DEFAULT 0,
    start_time DATETIME,
    remaind_time DATETIME,
    cycle_times INT,
    plan_tag INT,
    gmt_create DATETIME DEFAULT CURRENT_TIMESTAMP,
    gmt_modified DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS plan_tag (
    tag_id INT AUTO_INCREMENT PRIMARY KEY,
    tag_number INT,
    tag_content VARCHAR(64),
    gmt_create DATETIME DEFAULT CURRENT_TIMESTAMP,
    gmt_modified DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS project_task (
    task_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    task_title VARCHAR(255),
    user_id BIGINT,
    manager_id BIGINT,
    project_id BIGINT,
    is_finish TINYINT(1) NOT NULL DEFAULT 0,
    progress INT,
    weight INT,
    task_start DATE,
    task_end DATE,
    gmt_create DATETIME DEFAULT CURRENT_TIMESTAMP,
    gmt_modified DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS task_plan (
    task_plan_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    plan_title VARCHAR(255),
    user_id BIGINT,
    task_id BIGINT,
    project_id BIGINT,
    is_finish TINYINT(1) NOT NULL DEFAULT 0,
    start_time DATETIME,
    remaind_time DATETIME,
    cycle_times INT,
    plan_tag INT,
    gmt_create DATETIME DEFAULT CURRENT_TIMESTAMP,
    gmt_modified DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE IF NOT EXISTS wl_log (
    log_id BIGINT AUTO_INCREMENT PRIMARY KEY,
    log_content TEXT,
    log_start DATETIME,
    log_end DATETIME,
    log_user_id BIGINT,
    log_tag INT,
    gmt_create DATETIME DEFAULT CURRENT_TIMESTAMP,
    gmt_modified DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);
