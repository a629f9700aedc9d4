/*
 * Holds an openid and a department name; Lombok generates the accessors, equals and toString.
 */
package com.data.machine.worklog.bean;

import lombok.Data;

/**
 * @Description 部门成员的openid和部门名称
 */
@Data
public class DepartmentMemberBean {
    private String openid;
    private String departmentName;
}
