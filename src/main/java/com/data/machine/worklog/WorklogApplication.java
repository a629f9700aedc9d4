/*
 * Boots the Spring application and registers the interfaces in the mapper package as MyBatis
 * mappers so they can be injected.
 */
package com.data.machine.worklog;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
@MapperScan("com.data.machine.worklog.mapper")
public class WorklogApplication {

    public static void main(String[] args) {
        SpringApplication.run(WorklogApplication.class, args);
    }

}
