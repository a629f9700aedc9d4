/*
 * Maintains the shared list of plan categories through PlanTagMapper, with no per-user scoping.
 * save adds a category only when no row has the same tag_content, update writes by primary key,
 * and find returns all rows.
 */
package com.data.machine.worklog.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.domain.entity.PlanTag;
import com.data.machine.worklog.mapper.PlanTagMapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "清单分类管理接口")
@RestController
@RequestMapping(value = "api/plan-tag")
public class PlanTagController {
    @Autowired
    private PlanTagMapper mapper;

    @ApiOperation("添加清单分类")
    @PostMapping("/save")
    public Result<?> save(PlanTag entity){
        // selectOne expects at most one row per tag_content, which save keeps true by never
        // inserting a second one.
        PlanTag tag = mapper.selectOne(new QueryWrapper<PlanTag>().eq("tag_content",entity.getTagContent()));
        if(tag == null){
            mapper.insert(entity);
        }
        return Result.success();
    }

    @ApiOperation("更新清单分类")
    @PostMapping("/update")
    public Result<?> update(PlanTag entity){
        if(entity == null){
            return Result.error("更新内容不能为空");
        }
        mapper.updateById(entity);
        return Result.success();
    }

    @ApiOperation("查看清单分类")
    @PostMapping("/find")
    public Result<?> find(){
        List<PlanTag> obj = mapper.selectList(new QueryWrapper<>());
        if(obj == null){
            return Result.error("没有找到该对象");
        }
        return Result.success(obj);
    }
}
