/*
 * Tests the project task and task plan endpoints as a member of two teams, with a random project
 * id per test so finds only count this run's rows. Each test ends by showing that a user in no
 * team gets the illegal-operation message.
 */
package com.data.machine.worklog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class ProjectApiTest extends ApiTestBase {
    /**
     * JUnit creates a new instance for each test method by default, so each test gets its own
     * random project id.
     */
    private final String projectId = String.valueOf(ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE));

    @Test
    void projectTaskSaveUpdateGetAndFindForTeamMembersOnly() throws Exception {
        String token = memberLogin();
        String title = unique("build");
        call(post("/api/project-task/save").param("taskTitle", title).param("projectId", projectId).param("taskStart", "2026-12-10"), token);
        // The second save with the same title adds no row, yet the task ends with weight 3, so the
        // save updates the existing task.
        call(post("/api/project-task/save").param("taskTitle", title).param("projectId", projectId).param("weight", "3"), token);
        JSONArray found = call(post("/api/project-task/find").param("projectId", projectId), token).getJSONArray("data");
        assertEquals(1, found.size());
        String id = found.getJSONObject(0).getString("taskId");
        call(post("/api/project-task/update").param("taskId", id).param("progress", "50"), token);
        JSONObject task = call(get("/api/project-task/get").param("taskId", id), token).getJSONObject("data");
        assertEquals(50, task.getIntValue("progress"));
        // Updating only progress leaves the earlier weight unchanged.
        assertEquals(3, task.getIntValue("weight"));
        assertEquals("不合法的操作", call(post("/api/project-task/find").param("projectId", projectId), wxLogin()).getString("msg"));
    }

    @Test
    void taskPlanSaveGetUpdateAndFindByProject() throws Exception {
        String token = memberLogin();
        String title = unique("step");
        // Two saves with one title but tags 1 and 2, plus one save with another title, must give
        // two plans.
        for (String tag : new String[]{"1", "2"}) {
            call(post("/api/task-plan/save").param("planTitle", title).param("taskId", "1").param("projectId", projectId).param("planTag", tag), token);
        }
        call(post("/api/task-plan/save").param("planTitle", unique("step")).param("taskId", "1").param("projectId", projectId), token);
        JSONArray found = call(post("/api/task-plan/find").param("projectId", projectId), token).getJSONArray("data");
        assertEquals(2, found.size());
        String id = found.getJSONObject(0).getString("taskPlanId");
        call(post("/api/task-plan/update").param("taskPlanId", id).param("isFinish", "true"), token);
        // get takes the task plan id as logId.
        JSONObject plan = call(get("/api/task-plan/get").param("logId", id), token).getJSONObject("data");
        assertEquals(true, plan.getBoolean("isFinish"));
        // planTag 2 shows that the first row is the same-title plan, holding the tag from its
        // later save.
        assertEquals(2, plan.getIntValue("planTag"));
        // Only the updated plan is finished; the other plan stays unfinished.
        assertEquals(false, call(get("/api/task-plan/get").param("logId", found.getJSONObject(1).getString("taskPlanId")), token).getJSONObject("data").getBoolean("isFinish"));
        assertEquals("不合法的操作", call(post("/api/task-plan/find").param("projectId", projectId), wxLogin()).getString("msg"));
    }
}
