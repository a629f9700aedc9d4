/*
 * Creates a team identification code: each save builds a new TeamQrCode for the given team,
 * inserts it and returns it to the caller.
 */
package com.data.machine.worklog.controller;

import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.domain.entity.TeamQrCode;
import com.data.machine.worklog.mapper.TeamQrCodeMapper;
import com.data.machine.worklog.util.StringUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "团队识别码接口")
@RestController
@RequestMapping(value = "api/team-code")
public class TeamQrCodeController {
    @Autowired
    private TeamQrCodeMapper mapper;

    @ApiOperation("创建团队编码")
    @PostMapping("/save")
    public Result<?> save(Long teamId){

        TeamQrCode code = new TeamQrCode();
        code.setTeamId(teamId);
        // The code is the team id's digits followed by the text from StringUtil.getTeamCode(); a
        // missing teamId throws NullPointerException here, before anything is inserted.
        code.setCodeUrl(teamId.toString()+StringUtil.getTeamCode());
        mapper.insert(code);
        return Result.success(code);

    }
}
