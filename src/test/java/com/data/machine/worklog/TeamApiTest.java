/*
 * Tests the team, team member and department endpoints with JSON bodies sent through postJson, and
 * checks results both over the API and directly in the tables. The tests show that viewing a team
 * or a department returns data only after the caller joins it, and that updates change only the
 * targeted row. They also show which duplicate creates and joins are refused with 400.
 */
package com.data.machine.worklog;

import com.alibaba.fastjson.JSONObject;
import com.auth0.jwt.JWT;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

class TeamApiTest extends ApiTestBase {

    private JSONObject postJson(String url, String token, JSONObject body) throws Exception {
        return call(post(url).contentType("application/json").content(body.toJSONString()), token);
    }

    private JSONObject department(String name, Long teamId) {
        // Every department is created with content "c", so an untouched row can be recognised
        // after another row is updated.
        return new JSONObject().fluentPut("departmentName", name).fluentPut("departmentContent", "c").fluentPut("teamId", teamId);
    }

    @Test
    void teamCreateRefusesAUsedNameAndUpdateShowsToAMember() throws Exception {
        String token = wxLogin();
        String name = unique("team");
        Long teamId = createTeam(token, name);
        // A second user cannot reuse the name; createTeam returns null because the reply has no
        // data.
        assertEquals(null, createTeam(wxLogin(), name));
        Long otherTeam = createTeam(token, unique("team"));
        assertEquals(200, postJson("/api/team/update", token, new JSONObject().fluentPut("teamId", teamId).fluentPut("teamContent", "updated")).getIntValue("code"));
        // Updating one team must leave the creator's other team with content "c".
        assertEquals("c", jdbc.queryForObject("select team_content from wl_team where team_id = ?", String.class, otherTeam));
        // The creator is not a member yet, so view returns no data until the join below.
        assertNull(call(get("/api/team/view").param("teamId", teamId.toString()), token).get("data"));
        postJson("/api/team-member/join", token, new JSONObject().fluentPut("teamId", teamId));
        JSONObject team = call(get("/api/team/view").param("teamId", teamId.toString()), token).getJSONObject("data");
        assertEquals(name, team.getString("teamName"));
        assertEquals("updated", team.getString("teamContent"));
    }

    @Test
    void teamMemberJoinShowsTheMemberInTheTeam() throws Exception {
        Long teamId = createTeam(wxLogin(), unique("team"));
        String token = wxLogin();
        assertEquals(200, postJson("/api/team-member/join", token, new JSONObject().fluentPut("teamId", teamId)).getIntValue("code"));
        JSONObject member = call(get("/api/team-member/view").param("teamId", teamId.toString()), token).getJSONArray("data").getJSONObject(0);
        // The userId claim is read with JWT.decode, which does not verify the signature, and must
        // match the member the server recorded.
        assertEquals(JWT.decode(token).getClaim("userId").asLong(), member.getLong("userId"));
    }

    @Test
    void departmentCreateRefusesTheSameNameBySameUserInSameTeam() throws Exception {
        String token = wxLogin();
        Long teamId = createTeam(token, unique("team"));
        Long otherTeam = createTeam(token, unique("team"));
        assertEquals(200, postJson("/api/team-department/create", token, department("dev", teamId)).getIntValue("code"));
        // The same name by the same user in the same team is refused with 400; changing only the
        // team or only the user is allowed, as the next two lines show.
        assertEquals(400, postJson("/api/team-department/create", token, department("dev", teamId)).getIntValue("code"));
        assertEquals(200, postJson("/api/team-department/create", token, department("dev", otherTeam)).getIntValue("code"));
        assertEquals(200, postJson("/api/team-department/create", wxLogin(), department("dev", teamId)).getIntValue("code"));
    }

    @Test
    void departmentUpdateShowsToItsMembers() throws Exception {
        String token = wxLogin();
        Long teamId = createTeam(token, unique("team"));
        postJson("/api/team-department/create", token, department("ops", teamId));
        postJson("/api/team-department/create", token, department("qa", teamId));
        // The department id is looked up by team and name because the create reply doesn't return
        // it here.
        Long departmentId = jdbc.queryForObject("select department_id from team_department where team_id = ? and department_name = 'ops'", Long.class, teamId);
        postJson("/api/team-department/update", token, new JSONObject().fluentPut("departmentId", departmentId).fluentPut("departmentContent", "updated"));
        // Only the ops department changes; qa keeps content "c".
        assertEquals("c", jdbc.queryForObject("select department_content from team_department where team_id = ? and department_name = 'qa'", String.class, teamId));
        // The creator is not a department member until joining, so view returns no data.
        assertNull(call(get("/api/team-department/view").param("departmentId", departmentId.toString()), token).get("data"));
        JSONObject join = new JSONObject().fluentPut("departmentId", departmentId);
        assertEquals(200, postJson("/api/team-department/join", token, join).getIntValue("code"));
        // Joining the same department a second time is refused with 400.
        assertEquals(400, postJson("/api/team-department/join", token, join).getIntValue("code"));
        long userId = JWT.decode(token).getClaim("userId").asLong();
        JSONObject view = call(get("/api/team-department/view").param("departmentId", departmentId.toString()), token).getJSONObject("data");
        assertEquals("updated", view.getString("departmentContent"));
        // view_member lists the user who joined as its first entry.
        JSONObject member = call(get("/api/team-department/view_member").param("departmentId", departmentId.toString()), token).getJSONArray("data").getJSONObject(0);
        assertEquals(userId, member.getLong("userId"));
    }
}
