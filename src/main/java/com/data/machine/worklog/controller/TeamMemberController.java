/*
 * Lets the caller apply to join a team and lists a team's members through TeamMemberService; the
 * applicant in joinTeam is the caller whose id JwtUtil supplies.
 */
package com.data.machine.worklog.controller;

import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.domain.entity.TeamMember;
import com.data.machine.worklog.service.TeamMemberService;
import com.data.machine.worklog.util.JwtUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "团队成员接口")
@RestController
@RequestMapping(value = "api/team-member/")
public class TeamMemberController {
    @Autowired
    private JwtUtil jwtUtil;
    @Autowired
    private TeamMemberService teamMemberService;

    @ApiOperation("申请加入团队")
    @PostMapping("join")
    public Result<String> joinTeam(@RequestBody TeamMember entity){
        // Overwriting userId means the application is filed for the caller whatever the body says,
        // and each call goes straight to save.
        entity.setUserId(jwtUtil.getUserId());
        teamMemberService.save(entity);
        return Result.success("团队申请加入成功，请等待管理员审核！");
    }

    @ApiOperation("查看团队成员")
    @GetMapping("view")
    public Result<?> viewMembers(Long teamId){
         // teamId is passed to the service unchanged, and the result is wrapped as it comes back.
         return Result.success(teamMemberService.viewTeamMember(teamId));
    }



}
