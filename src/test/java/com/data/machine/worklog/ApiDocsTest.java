/*
 * Checks, without a token, that the Swagger UI page loads with status 200 and that the OpenAPI
 * document lists each expected controller tag.
 */
package com.data.machine.worklog;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

class ApiDocsTest extends ApiTestBase {

    @Test
    void swaggerUiOpensWithoutATokenAndListsEveryTag() throws Exception {
        assertEquals(200, mvc.perform(get("/swagger-ui/index.html")).andReturn().getResponse().getStatus());
        String docs = mvc.perform(get("/v3/api-docs")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        String tags = JSON.parseObject(docs).getJSONArray("tags").toJSONString();
        for (String tag : new String[]{"PC端用户登录注册接口", "微信小程序登录接口", "团队管理接口", "团队成员接口", "团队部门接口", "团队识别码接口",
                "okr的目标接口", "个人清单接口", "清单分类管理接口", "项目的任务接口", "项目任务计划接口", "日志接口"}) {
            // Each tag is matched as a substring of the serialized tags array, and the tag itself
            // is the failure message.
            assertTrue(tags.contains(tag), tag);
        }
    }
}
