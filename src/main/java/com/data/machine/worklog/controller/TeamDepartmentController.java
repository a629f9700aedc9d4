/*
 * Exposes department operations for teams through TeamDepartmentService, DepartmentMemberService
 * and a direct TeamDepartmentMapper. The writes take the caller's id from JwtUtil.
 * createDepartment refuses a name the same user already has in the same team, and updateDepartment
 * matches only departments the caller created. joinDepartment files a membership request unless
 * one already exists. The detail view goes through the service with the caller's id, and the
 * member list comes straight from the mapper.
 */
package com.data.machine.worklog.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.domain.entity.DepartmentMember;
import com.data.machine.worklog.domain.entity.TeamDepartment;
import com.data.machine.worklog.mapper.TeamDepartmentMapper;
import com.data.machine.worklog.service.DepartmentMemberService;
import com.data.machine.worklog.service.TeamDepartmentService;
import com.data.machine.worklog.util.JwtUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "api/team-department/")
@Api(tags = "团队部门接口")
public class TeamDepartmentController {
    @Autowired
    private TeamDepartmentService service;
    /**
     * Holds the outcome of the latest duplicate check in createDepartment; the controller is one
     * shared bean, so every request writes this same field, and volatile makes each write visible
     * to other request threads.
     */
    private volatile boolean departmentUsed = false;
    @Autowired
    private TeamDepartmentMapper mapper;
    @Autowired
    private JwtUtil jwtUtil;
    @Autowired
    private DepartmentMemberService departmentMemberService;

    @ApiOperation("新建部门")
    @PostMapping("create")
    public Result<String> createDepartment(@RequestBody TeamDepartment depart){
        Long userId = jwtUtil.getUserId();
        // The caller's id must be set before isDepartmentExist runs, because its count filters on
        // user_id.
        depart.setUserId(userId);
        if(departmentUsed = isDepartmentExist(depart)){
            return Result.error("同一个人不能创建多个相同的部门！");
        }
        service.save(depart);
        return Result.success("部门创建成功！");
    }

    // 同一用户在同一团队下是否已有同名部门
    public boolean isDepartmentExist(TeamDepartment depart){
        QueryWrapper<TeamDepartment> queryWrapper = new QueryWrapper<TeamDepartment>();
        queryWrapper.select("department_id").eq("department_name",depart.getDepartmentName())
                .eq("team_id",depart.getTeamId()).eq("user_id",depart.getUserId());
        // Counts rows with the same name, team and user. If user 7 already owns "Sales" in team 3,
        // a second "Sales" in team 3 counts 1 and is refused, while "Sales" in team 4 counts 0 and
        // is saved.
        int n = mapper.selectCount(queryWrapper).intValue();
        if(n >=1){
            return true;
        }
        return false;
    }

    @ApiOperation("更新部门信息")
    @PostMapping("update")
    public Result<String> updateDepartment(@RequestBody TeamDepartment depart){
        Long userId = jwtUtil.getUserId();
        UpdateWrapper<TeamDepartment> updateWrapper = new UpdateWrapper<TeamDepartment>();
        // A departmentId the caller did not create matches nothing, yet the success message is
        // still returned.
        updateWrapper.eq("user_id",userId).eq("department_id",depart.getDepartmentId());
        service.update(depart,updateWrapper);
        return Result.success("部门信息更新成功！");
    }

    @ApiOperation("查看部门详情")
    @GetMapping("view")
    public Result<TeamDepartment> viewDepartmentInfo(Long departmentId){
        Long userId = jwtUtil.getUserId();
         return  Result.success(service.viewDepartmentInfo(userId,departmentId));
    }

    @ApiOperation("查看部门成员")
    @GetMapping("view_member")
    public Result<?> viewDepartmentMembers(Long departmentId){
        return Result.success(mapper.selectDepartMember(departmentId));
    }

    @ApiOperation("申请加入部门")
    @PostMapping("join")
    public Result<String> joinDepartment(@RequestBody DepartmentMember entity){
        entity.setUserId(jwtUtil.getUserId());
        // userId comes from the token first, so both the existence check and the saved row refer
        // to the caller.
        if(departmentMemberService.checkMemberExist(entity.getUserId(), entity.getDepartmentId())){
            return Result.error("已经加入或申请加入过该部门！");
        }
        departmentMemberService.save(entity);
        return Result.success("部门申请加入成功，请等待管理员审核！");
    }



}
