/*
 * Drives the work-log endpoints through ApiTestBase's call helper, each request carrying a token
 * from wxLogin, and reads results from the reply's data field. The first test saves logs as one
 * user and checks that a second logged-in user can neither change, delete, read, list nor find
 * them, while the owner still can. The second test checks that list applies every filter it is
 * given, with unique content keeping rows from other tests out of the counts.
 */
package com.data.machine.worklog;

import com.alibaba.fastjson.JSONArray;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class WlLogApiTest extends ApiTestBase {

    @Test
    void logSaveGetUpdateFindByTagAndDelete() throws Exception {
        String token = wxLogin();
        call(post("/api/wl-log/save").param("logContent", "coded").param("logTag", "4"), token);
        call(post("/api/wl-log/save").param("logContent", "met").param("logTag", "5"), token);
        // Only one of the two saved logs has tag 4, so a single match shows find returns just this
        // user's logs with that tag.
        JSONArray found = call(post("/api/wl-log/find").param("tag", "4"), token).getJSONArray("data");
        assertEquals(1, found.size());
        String id = found.getJSONObject(0).getString("logId");
        call(post("/api/wl-log/update").param("logId", id).param("logContent", "coded more"), token);
        String other = wxLogin();
        // The second user's update and delete must change nothing, which the owner's later get
        // proves by still seeing the owner's edit.
        call(post("/api/wl-log/update").param("logId", id).param("logContent", "x"), other);
        call(post("/api/wl-log/delete").param("logId", id), other);
        // A log that is not the caller's comes back as null data, the same reply as after a real
        // delete.
        assertNull(call(get("/api/wl-log/get").param("logId", id), other).get("data"));
        assertEquals(0, call(post("/api/wl-log/list").param("logTag", "4"), other).getJSONArray("data").size());
        assertEquals("coded more", call(get("/api/wl-log/get").param("logId", id), token).getJSONObject("data").getString("logContent"));
        call(post("/api/wl-log/delete").param("logId", id), token);
        assertNull(call(get("/api/wl-log/get").param("logId", id), token).get("data"));
        // The owner's tag 5 log is still saved but stays invisible to the other user.
        assertEquals(0, call(post("/api/wl-log/find").param("tag", "5"), other).getJSONArray("data").size());
    }

    @Test
    void listSelectsByEveryFieldGiven() throws Exception {
        String token = wxLogin();
        String content = unique("log");
        call(post("/api/wl-log/save").param("logContent", content).param("logTag", "1").param("logStart", "2026-12-10T09:00:00"), token);
        call(post("/api/wl-log/save").param("logContent", content).param("logTag", "2"), token);
        // Both rows share the content, so content alone matches two, and adding either tag or
        // start narrows the match to one.
        assertEquals(2, call(post("/api/wl-log/list").param("logContent", content), token).getJSONArray("data").size());
        JSONArray one = call(post("/api/wl-log/list").param("logContent", content).param("logTag", "1"), token).getJSONArray("data");
        assertEquals(1, one.size());
        // The start time comes back in the same ISO form it was sent in.
        assertEquals("2026-12-10T09:00:00", one.getJSONObject(0).getString("logStart"));
        assertEquals(1, call(post("/api/wl-log/list").param("logContent", content).param("logStart", "2026-12-10T09:00:00"), token).getJSONArray("data").size());
    }
}
