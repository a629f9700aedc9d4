/*
 * Tests the OKR objective, personal plan and plan tag endpoints through real requests and direct
 * table reads. Each test creates its own users and random identifiers so runs don't collide.
 * Several checks send a second user's token to show that records are tied to their owner, or are
 * refused to users outside any team.
 */
package com.data.machine.worklog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class PlanApiTest extends ApiTestBase {

    @Test
    void okrObjectiveSaveUpdateGetAndFindForTeamMembersOnly() throws Exception {
        String token = memberLogin();
        // A random positive id keeps this run's objectives apart from earlier rows; saving the
        // same title twice must still leave a single objective.
        String krId = String.valueOf(ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE));
        call(post("/api/okr-objective/save").param("krId", krId).param("title", "grow"), token);
        call(post("/api/okr-objective/save").param("krId", krId).param("title", "grow"), token);
        JSONArray found = call(post("/api/okr-objective/find").param("okrId", krId), token).getJSONArray("data");
        assertEquals(1, found.size());
        String id = found.getJSONObject(0).getString("objectiveId");
        call(post("/api/okr-objective/update").param("objectiveId", id).param("title", "grow more"), token);
        assertEquals("grow more", call(get("/api/okr-objective/get").param("objId", id), token).getJSONObject("data").getString("title"));
        // A new user who belongs to no team is refused with the illegal-operation message.
        assertEquals("不合法的操作", call(post("/api/okr-objective/find").param("okrId", krId), wxLogin()).getString("msg"));
    }

    @Test
    void personalPlanSaveGetUpdateFindByTagAndDelete() throws Exception {
        String token = wxLogin();
        // Only the first plan gets tag 2 and a start time, so finding by tag 2 returns exactly
        // that plan.
        call(post("/api/personal-plan/save").param("planTitle", "read").param("planTag", "2").param("startTime", "2026-12-10T09:00:00"), token);
        call(post("/api/personal-plan/save").param("planTitle", "run").param("planTag", "3"), token);
        JSONArray found = call(post("/api/personal-plan/find").param("tag", "2"), token).getJSONArray("data");
        assertEquals(1, found.size());
        String id = found.getJSONObject(0).getString("planId");
        call(post("/api/personal-plan/update").param("planId", id).param("isFinish", "true"), token);
        String other = wxLogin();
        // The other user's update and delete must change nothing; the owner still reads isFinish
        // true below.
        call(post("/api/personal-plan/update").param("planId", id).param("isFinish", "false"), other);
        call(post("/api/personal-plan/delete").param("planId", id), other);
        // get takes the plan id as palnId; for a user who doesn't own the plan it returns no data.
        assertNull(call(get("/api/personal-plan/get").param("palnId", id), other).get("data"));
        JSONObject plan = call(get("/api/personal-plan/get").param("palnId", id), token).getJSONObject("data");
        // The start time comes back in the same ISO local date-time form it was sent in.
        assertEquals("2026-12-10T09:00:00", plan.getString("startTime"));
        assertEquals(true, plan.getBoolean("isFinish"));
        call(post("/api/personal-plan/delete").param("planId", id), token);
        assertNull(call(get("/api/personal-plan/get").param("palnId", id), token).get("data"));
        // The other user has no tag-2 plans, so find only returns the caller's own plans.
        assertEquals(0, call(post("/api/personal-plan/find").param("tag", "2"), other).getJSONArray("data").size());
    }

    @Test
    void planTagSaveKeepsOneTagPerContentAndUpdates() throws Exception {
        String token = wxLogin();
        String content = unique("tag");
        call(post("/api/plan-tag/save").param("tagNumber", "1").param("tagContent", content), token);
        call(post("/api/plan-tag/save").param("tagNumber", "1").param("tagContent", content), token);
        // The second save with the same content must not add a row.
        assertEquals(1, jdbc.queryForObject("select count(*) from plan_tag where tag_content = ?", Integer.class, content));
        String id = jdbc.queryForObject("select tag_id from plan_tag where tag_content = ?", String.class, content);
        // The tag id is read straight from the table, changed to number 7, and then checked
        // through the find endpoint.
        call(post("/api/plan-tag/update").param("tagId", id).param("tagNumber", "7"), token);
        JSONArray tags = call(post("/api/plan-tag/find"), token).getJSONArray("data");
        assertEquals(7, tags.stream().map(JSONObject.class::cast).filter(t -> content.equals(t.getString("tagContent"))).findFirst().get().getIntValue("tagNumber"));
    }
}
