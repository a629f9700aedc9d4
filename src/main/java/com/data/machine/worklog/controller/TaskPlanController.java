/*
 * Records plan logs under project tasks through TaskPlanMapper. save is an upsert keyed on task_id
 * and plan_title, and it stamps the caller's id from JwtUtil only when a new row is inserted.
 * update touches a row only if it belongs to the caller, while view reads any plan by id. find
 * lists plans by project_id once the caller is known to have a team-member row.
 */
package com.data.machine.worklog.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.domain.entity.TaskPlan;
import com.data.machine.worklog.domain.entity.TeamMember;
import com.data.machine.worklog.mapper.TaskPlanMapper;
import com.data.machine.worklog.mapper.TeamMemberMapper;
import com.data.machine.worklog.util.JwtUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "项目任务计划接口")
@RestController
@RequestMapping(value = "api/task-plan")
public class TaskPlanController {
    @Autowired
    private TaskPlanMapper mapper;
    @Autowired
    private TeamMemberMapper memberMapper;
    @Autowired
    private JwtUtil jwtUtil;

    @ApiOperation("记录项目任务计划日志")
    @PostMapping("/save")
    public Result<?> save(TaskPlan entity){
        TaskPlan task = mapper.selectOne(new QueryWrapper<TaskPlan>().eq("task_id",entity.getTaskId()).eq("plan_title",entity.getPlanTitle()));
        if(task == null){
            // Ownership is set only on insert; the update branch below does not take userId from
            // the token.
            entity.setUserId(jwtUtil.getUserId());
            mapper.insert(entity);
        }else {
            // Taking the stored taskPlanId makes updateById rewrite the matched row, so the
            // request does not need to carry an id.
            entity.setTaskPlanId(task.getTaskPlanId());
            mapper.updateById(entity);
        }
        return Result.success();
    }

    @ApiOperation("查看计划详情")
    @GetMapping("/get")
    public Result<?> view(Long logId){
        return Result.success(mapper.selectById(logId));
    }

    @ApiOperation("更新项目任务计划")
    @PostMapping("/update")
    public Result<?> update(TaskPlan obj){
        if(obj == null){
            return Result.error("更新内容不能为空");
        }
        // Matching on user_id as well as task_plan_id leaves another user's plan untouched, while
        // the response still reports success.
        mapper.update(obj,new UpdateWrapper<TaskPlan>().eq("user_id",jwtUtil.getUserId()).eq("task_plan_id",obj.getTaskPlanId()));
        return Result.success();
    }

    @ApiOperation("查看项目的任务计划")
    @PostMapping("/find")
    public Result<?> find(Long projectId){
        // As in the other find endpoints, `limit 1` lets members of several teams pass; only the
        // existence of a row is checked.
        TeamMember member = memberMapper.selectOne(new QueryWrapper<TeamMember>().eq("user_id",jwtUtil.getUserId()).last("limit 1"));
        if(null == member)
        {
            return Result.error("不合法的操作");
        }
        List<TaskPlan> obj = mapper.selectList(new QueryWrapper<TaskPlan>().eq("project_id",projectId));
        if(obj == null){
            return Result.error("没有找到该对象");
        }
        return Result.success(obj);
    }
}
