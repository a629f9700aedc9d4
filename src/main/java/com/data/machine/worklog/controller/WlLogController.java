/*
 * Personal work-log endpoints. Every operation is tied to the caller's user id from the JWT: save
 * and update stamp it as owner, and delete, get, update, list and find all add log_user_id to
 * their conditions, so a request only reaches the caller's own logs. WlLog fields are bound from
 * request parameters rather than a JSON body.
 */
package com.data.machine.worklog.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.PropertyNamingStrategy;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.domain.entity.WlLog;
import com.data.machine.worklog.mapper.WlLogMapper;
import com.data.machine.worklog.util.JwtUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 日志接口
 */
@Api(tags = "日志接口")
@RestController
@RequestMapping("api/wl-log")
public class WlLogController {
    @Autowired
    private WlLogMapper mapper;
    @Autowired
    private JwtUtil jwtUtil;
    @ApiOperation("记录个人日志")
    @PostMapping("/save")
    public Result<?> save(WlLog entity) {
        // The owner comes from the token and replaces any logUserId the client sent.
        entity.setLogUserId(jwtUtil.getUserId());
        mapper.insert(entity);
        return Result.success();
    }
    @ApiOperation("删除个人日志")
    @PostMapping("/delete")
    public Result<?> delete(WlLog entity) {
        // A row is deleted only when log_id and owner both match; an id belonging to another user
        // removes nothing.
        mapper.delete(new QueryWrapper<WlLog>().eq("log_id", entity.getLogId()).eq("log_user_id", jwtUtil.getUserId()));
        return Result.success();
    }
    @ApiOperation("查看个人日志详情")
    @GetMapping("/get")
    public Result<?> view(Long logId) {
        return Result.success(mapper.selectOne(new QueryWrapper<WlLog>().eq("log_id", logId).eq("log_user_id", jwtUtil.getUserId())));
    }
    @ApiOperation("更新个人日志")
    @PostMapping("/update")
    public Result<?> update(WlLog obj) {
        if (obj == null) return Result.error("更新内容不能为空");
        // Overwriting logUserId keeps the owner unchanged by the update, and the where clause
        // limits it to the caller's row.
        obj.setLogUserId(jwtUtil.getUserId());
        mapper.update(obj, new UpdateWrapper<WlLog>().eq("log_id", obj.getLogId()).eq("log_user_id", jwtUtil.getUserId()));
        return Result.success();
    }

    @ApiOperation("查看日程")
    @PostMapping("/list")
    public Result<?> viewLogs(WlLog log) {
        log.setLogUserId(jwtUtil.getUserId());  // 只查自己的日志
        // 将日志对象的字段转为查询条件
        SerializeConfig config = new SerializeConfig();
        config.propertyNamingStrategy = PropertyNamingStrategy.SnakeCase;  // 字段名转为列名
        // Each non-null field becomes a snake_case key, e.g. logTag=2 for user 7 gives {log_tag:
        // 2, log_user_id: 7}; selectByMap requires equality on every key, so fields left unset do
        // not filter.
        Map map = JSON.parseObject(JSON.toJSONString(log, config), Map.class);
        List<WlLog> logs = mapper.selectByMap(map);

        return Result.success(logs);
    }

    @ApiOperation(value = "查看个人日志")
    @PostMapping("/find")
    public Result<?> find(int tag) {
        // Lists the caller's logs that have the given log_tag; tag is a primitive int, so the
        // request must supply it.
        List<WlLog> obj = mapper.selectList(new QueryWrapper<WlLog>().eq("log_user_id", jwtUtil.getUserId()).eq("log_tag", tag));
        if (obj == null) return Result.error("没有找到该对象");
        return Result.success(obj);
    }
}
