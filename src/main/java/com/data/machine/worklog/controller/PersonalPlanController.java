/*
 * Manages each user's personal plans, taking the owner from the caller's id in JwtUtil rather than
 * from the request. save stamps that id before inserting. delete, view, update and find each add a
 * user_id condition so they reach only the caller's own rows, and find further narrows the result
 * by plan_tag.
 */
package com.data.machine.worklog.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.domain.entity.PersonalPlan;
import com.data.machine.worklog.mapper.PersonalPlanMapper;
import com.data.machine.worklog.util.JwtUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "个人清单接口")
@RestController
@RequestMapping(value = "api/personal-plan")
public class PersonalPlanController {
    @Autowired
    private PersonalPlanMapper mapper;

    @Autowired
    private JwtUtil jwtUtil;


    @ApiOperation("记录个人计划")
    @PostMapping("/save")
    public Result<?> save(PersonalPlan entity){
        // Any userId sent in the request is overwritten, so the new plan belongs to the caller.
        entity.setUserId(jwtUtil.getUserId());
        mapper.insert(entity);
        return Result.success();
    }

    @ApiOperation("删除个人计划")
    @PostMapping("/delete")
    public Result<?> delete(PersonalPlan entity){
        // Both conditions must match, so a plan_id owned by another user deletes nothing, and the
        // response is still success.
        mapper.delete(new QueryWrapper<PersonalPlan>().eq("plan_id", entity.getPlanId()).eq("user_id", jwtUtil.getUserId()));
        return Result.success();
    }


    @ApiOperation("查看个人计划详情")
    @GetMapping("/get")
    public Result<?> view(Long palnId){
        return Result.success(mapper.selectOne(new QueryWrapper<PersonalPlan>().eq("plan_id", palnId).eq("user_id", jwtUtil.getUserId())));
    }


    @ApiOperation("更新个人计划")
    @PostMapping("/update")
    public Result<?> update(PersonalPlan obj){
        if(obj == null){
            return Result.error("更新内容不能为空");
        }
        // Resetting userId to the caller keeps the update from moving the plan to another owner
        // when the entity's fields are written onto the matched row.
        obj.setUserId(jwtUtil.getUserId());
        // A plan_id that is absent, or that belongs to someone else, matches no row; success is
        // returned either way.
        mapper.update(obj, new UpdateWrapper<PersonalPlan>().eq("plan_id", obj.getPlanId()).eq("user_id", jwtUtil.getUserId()));
        return Result.success();
    }

    @ApiOperation("查看个人计划")
    @PostMapping("/find")
    public Result<?> find(int tag){
        List<PersonalPlan> obj = mapper.selectList(new QueryWrapper<PersonalPlan>().eq("user_id",jwtUtil.getUserId()).eq("plan_tag",tag));
        if(obj == null){
            return Result.error("没有找到该对象");
        }
        return Result.success(obj);
    }
}
