package com.data.machine.worklog;

import com.alibaba.fastjson.JSONArray;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class ProjectApiTest extends ApiTestBase {
    private final String projectId = String.valueOf(ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE));

    @Test
    void projectTaskSaveUpdateGetAndFindForTeamMembersOnly() throws Exception {
        String token = memberLogin();
        call(post("/api/project-task/save").param("taskTitle", unique("build")).param("projectId", projectId).param("taskStart", "2026-12-10"), token);
        JSONArray found = call(post("/api/project-task/find").param("projectId", projectId), token).getJSONArray("data");
        assertEquals(1, found.size());
        String id = found.getJSONObject(0).getString("taskId");
        call(post("/api/project-task/update").param("taskId", id).param("progress", "50"), token);
        assertEquals(50, call(get("/api/project-task/get").param("taskId", id), token).getJSONObject("data").getIntValue("progress"));
        assertEquals("不合法的操作", call(post("/api/project-task/find").param("projectId", projectId), wxLogin()).getString("msg"));
    }

    @Test
    void taskPlanSaveGetUpdateAndFindByProject() throws Exception {
        String token = memberLogin();
        call(post("/api/task-plan/save").param("planTitle", unique("step")).param("taskId", "1").param("projectId", projectId), token);
        JSONArray found = call(post("/api/task-plan/find").param("projectId", projectId), token).getJSONArray("data");
        assertEquals(1, found.size());
        String id = found.getJSONObject(0).getString("taskPlanId");
        call(post("/api/task-plan/update").param("isFinish", "true"), token);
        assertEquals(true, call(get("/api/task-plan/get").param("logId", id), token).getJSONObject("data").getBoolean("isFinish"));
        assertEquals("不合法的操作", call(post("/api/task-plan/find").param("projectId", projectId), wxLogin()).getString("msg"));
    }
}
