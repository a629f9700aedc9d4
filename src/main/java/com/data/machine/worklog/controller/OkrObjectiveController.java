/*
 * Serves HTTP endpoints for OKR objectives stored through OkrObjectiveMapper, keyed by
 * objective_id and grouped by kr_id. save works as an upsert on the pair of kr_id and title.
 * update and view act on a single row by primary key, and find lists every objective of one key
 * result. find first looks up the caller's id from JwtUtil in the team-member table and refuses
 * callers who have no row there; the other endpoints never consult the caller.
 */
package com.data.machine.worklog.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.domain.entity.OkrObjective;
import com.data.machine.worklog.domain.entity.TeamMember;
import com.data.machine.worklog.mapper.OkrObjectiveMapper;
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

@Api(tags = "okr的目标接口")
@RestController
@RequestMapping(value = "api/okr-objective")
public class OkrObjectiveController {
    @Autowired
    private OkrObjectiveMapper mapper;
    @Autowired
    private TeamMemberMapper memberMapper;
    @Autowired
    private JwtUtil jwtUtil;

    @ApiOperation("新建okr目标")
    @PostMapping("/save")
    public Result<?> save(OkrObjective entity){
        // 同一kr下同标题的目标已存在时改为更新
        OkrObjective obj = mapper.selectOne(new QueryWrapper<OkrObjective>().eq("kr_id",entity.getKrId()).eq("title",entity.getTitle()));
        if(obj == null){
            mapper.insert(entity);
        }else {
           // The existing row is matched by the objective_id just found, so the request needs no
           // id of its own, and the entity's values are written onto that row.
           mapper.update(entity,new UpdateWrapper<OkrObjective>().eq("objective_id",obj.getObjectiveId()));
        }
        return Result.success();
    }

    @ApiOperation("更新目标")
    @PostMapping("/update")
    public Result<?> update(OkrObjective obj){
        if(obj == null){
            return Result.error("更新内容不能为空");
        }
        mapper.updateById(obj);
        return Result.success();
    }

    @ApiOperation("查看目标详情")
    @GetMapping("/get")
    public Result<?> view(Long objId){
        return Result.success(mapper.selectById(objId));
    }

    @ApiOperation("查看okr的目标")
    @PostMapping("/find")
    public Result<?> find(Long okrId){
        // `limit 1` keeps selectOne to a single row when the caller belongs to several teams; any
        // team-member row lets the call through, whatever team it is for.
        TeamMember member = memberMapper.selectOne(new QueryWrapper<TeamMember>().eq("user_id",jwtUtil.getUserId()).last("limit 1"));
        if(null == member)
        {
            return Result.error("不合法的操作");
        }
        List<OkrObjective> obj = mapper.selectList(new QueryWrapper<OkrObjective>().eq("kr_id",okrId));
        if(obj == null){
            return Result.error("没有找到该对象");
        }
        return Result.success(obj);
    }

}
