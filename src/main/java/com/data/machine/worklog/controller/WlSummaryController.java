package com.data.machine.worklog.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 总结内容 前端控制器
 */
@RestController
@RequestMapping("/wl-summary")
public class WlSummaryController {
}
