/*
 * Spring MVC interceptor that decides in preHandle whether a request may reach its controller.
 * Paths on a fixed list pass without checks; any other path needs a "token" header that JwtUtil
 * verifies and from which JwtUtil then yields a user id. Any failure writes a 403 JSON body
 * through returnJson and returns false, so Spring stops the chain. postHandle and afterCompletion
 * do nothing.
 */
package com.data.machine.worklog.interceptor;

import com.data.machine.worklog.util.JwtUtil;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Component
public class AuthorizationInterceptor implements HandlerInterceptor {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private JwtUtil jwtUtil;

    //不做验证的路由
    private static final String[] requestUrls = new String[]{
            "/api/user/login",
            "/api/pc_user/login",
            "/api/pc_user/team_img",
            "/api/pc_user/send",
            "/api/pc_user/check",
            "/api/pc_user/signup"
    };

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        // getRequestURI carries no query string, so the path test below looks only at the path
        // part.
        String requestURI = request.getRequestURI();
        // The header is named literally "token"; if it is absent, the null is caught only after
        // the open-path check.
        String token = request.getHeader("token");
        // 请求验证
        if (requestURI == null) {
            // Without a URI nothing can be matched, so the request is refused before any open path
            // can let it through.
            returnJson(response, "{\"code\": 403, \"msg\": \"无权限的操作\"}");
            return false;
        }

        // 请求拦截
        for (String url : requestUrls) {
            // The match is exact and case-sensitive: "/api/user/login/" or "/API/user/login" is
            // not on the list and must carry a token.
            if (requestURI.equals(url)) {
                return true;
            }
        }

        // token拦截器
        if (token == null) {
            // A protected path with no header is refused here and never reaches JwtUtil.
            returnJson(response, "{\"code\": 403, \"msg\": \"权限验证不通过，无法验证token\"}");
            return false;
        }

        // 判断token
        if (!jwtUtil.verify(token)) {
            // The body is the same as for a missing header, so a client cannot tell an absent
            // token from a bad one.
            returnJson(response, "{\"code\": 403, \"msg\": \"权限验证不通过，无法验证token\"}");
            return false;
        }

        // token里面获取用户id
        if (jwtUtil.getUserId() == null) {
            // getUserId takes no argument and is called only after verify has succeeded.
            returnJson(response, "{\"code\": 403, \"msg\": \"无效的访问\"}");
            return false;
        }

        // Returning true lets the handler run.
        return true;
    }

    /**
     * Encoding and content type are set before getWriter so the writer uses UTF-8; the status is
     * always 403 whatever code the JSON holds. An IOException is only logged, and closing the
     * writer ends the response.
     */
    private void returnJson(HttpServletResponse response, String json) throws Exception {
        PrintWriter writer = null;
        response.setCharacterEncoding("UTF-8");
        response.setContentType("application/json; charset=utf-8");
        response.setStatus(HttpServletResponse.SC_FORBIDDEN);
        try {
            writer = response.getWriter();
            writer.print(json);
        } catch (IOException e) {
            logger.error("response error", e);
        } finally {
            if (writer != null)
                writer.close();
        }
    }

    /**
     * Nothing to do once the handler has run.
     */
    @Override
    public void postHandle(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler, ModelAndView modelAndView) throws Exception {

    }

    /**
     * No cleanup is needed after completion.
     */
    @Override
    public void afterCompletion(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler, Exception e) throws Exception {

    }
}
