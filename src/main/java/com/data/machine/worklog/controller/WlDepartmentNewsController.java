package com.data.machine.worklog.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  前端控制器
 */
@RestController
@RequestMapping("/wl-department-news")
public class WlDepartmentNewsController {
}
