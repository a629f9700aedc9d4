package com.data.machine.worklog.controller;

/**
 * @Description 控制器基类
 */
public class BaseController {
}
