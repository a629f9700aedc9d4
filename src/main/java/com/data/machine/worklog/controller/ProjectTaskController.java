/*
 * Handles the tasks of a project through ProjectTaskMapper. save is an upsert on project_id plus
 * task_title, and update and view act on one task by primary key. find lists a project's tasks
 * after checking that the caller, read from JwtUtil, has a team-member row.
 */
package com.data.machine.worklog.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.domain.entity.ProjectTask;
import com.data.machine.worklog.domain.entity.TeamMember;
import com.data.machine.worklog.mapper.ProjectTaskMapper;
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

@Api(tags = "项目的任务接口")
@RestController
@RequestMapping(value = "api/project-task")
public class ProjectTaskController {
    @Autowired
    private ProjectTaskMapper mapper;
    @Autowired
    private TeamMemberMapper memberMapper;
    @Autowired
    private JwtUtil jwtUtil;

    @ApiOperation("分配项目任务")
    @PostMapping("/save")
    public Result<?> save(ProjectTask entity){
        // A task is identified by its title within a project, so assigning the same title to the
        // same project again changes the existing task rather than adding a new one.
        ProjectTask task = mapper.selectOne(new QueryWrapper<ProjectTask>().eq("project_id",entity.getProjectId()).eq("task_title",entity.getTaskTitle()));
        if(task == null){
            mapper.insert(entity);
        }else {
            // Copying the stored taskId into the request is what lets updateById target the
            // existing row; without it the update would have no key to match.
            entity.setTaskId(task.getTaskId());
            mapper.updateById(entity);
        }
        return Result.success();
    }

    @ApiOperation("更新项目任务")
    @PostMapping("/update")
    public Result<?> update(ProjectTask obj){
        if(obj == null){
            return Result.error("更新内容不能为空");
        }
        mapper.updateById(obj);
        return Result.success();
    }


    @ApiOperation("查看任务详情")
    @GetMapping("/get")
    public Result<?> view(Long taskId){
        return Result.success(mapper.selectById(taskId));
    }

    @ApiOperation("查看项目的任务")
    @PostMapping("/find")
    public Result<?> find(Long projectId){
        // `limit 1` keeps selectOne from failing for members of several teams; the check only
        // needs some row for the caller, and that row's team is not compared with projectId.
        TeamMember member = memberMapper.selectOne(new QueryWrapper<TeamMember>().eq("user_id",jwtUtil.getUserId()).last("limit 1"));
        if(null == member)
        {
            return Result.error("不合法的操作");
        }
        List<ProjectTask> obj = mapper.selectList(new QueryWrapper<ProjectTask>().eq("project_id",projectId));
        if(obj == null){
            return Result.error("没有找到该对象");
        }
        return Result.success(obj);
    }

}
