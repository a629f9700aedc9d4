/*
 * Team management endpoints, each tied to the caller through the user id that JwtUtil supplies.
 * createTeam enforces unique team names with isTeamExist and records the caller as creator.
 * makeTeamCode and updateTeamInfo act only on teams whose user_id matches the caller. The QR flow
 * runs in order: store the logo, render a code image that uses it, upload the image to cloud
 * storage, then save the resulting URL. viewTeamInfo leaves its visibility rules to the service,
 * and uploadFile only stores and uploads a file.
 */
package com.data.machine.worklog.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.data.machine.worklog.bean.Result;
import com.data.machine.worklog.domain.entity.TeamQrCode;
import com.data.machine.worklog.domain.entity.WlTeam;
import com.data.machine.worklog.service.TeamQrCodeService;
import com.data.machine.worklog.service.WlTeamService;
import com.data.machine.worklog.util.JwtUtil;
import com.data.machine.worklog.util.QRCodeUtil;
import com.data.machine.worklog.util.WxCosUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @Description: 团队管理界面
 */
@RestController
@Api(tags = "团队管理接口")
@RequestMapping("api/team")
public class WebTeamController extends BaseController {
    @Autowired
    private WlTeamService teamService;  // 团队用户服务
    /**
     * createTeam sets this to the result of each name lookup; it is held on the controller
     * instance, so concurrent requests overwrite each other's value.
     */
    private volatile boolean teamUsed = false;  // 判断组织是否被占用的布尔变量
    @Autowired
    private TeamQrCodeService codeService;  // 二维码服务
    // 二维码生成工具
    @Autowired
    private QRCodeUtil qrCodeUtil;
    @Autowired
    private JwtUtil jwtUtil;

    /**
     * Refuses a name that an existing team already uses, takes the creator from the token rather
     * than the body, then inserts; the id returned is the one the save writes back into the
     * entity.
     */
    @ApiOperation("创建团队")
    @PostMapping("/create")
    public Result<?> createTeam(@RequestBody WlTeam team) {
        // team_name 保证唯一性
        if (teamUsed = isTeamExist(team.getTeamName())) return Result.error("团队名字已被占用，请更换一个");
        team.setUserId(jwtUtil.getUserId());  // 设置创建人Id
        teamService.save(team);
        return Result.success(team.getTeamId());
    }
    @ApiOperation("创建团队二维码")
    @GetMapping("/make")
    public Result<String> makeTeamCode(MultipartFile file, Long teamId) {
        // Only a row that matches both team_id and the caller's user_id passes, so a user who did
        // not create the team gets the invalid-operation error before anything is stored.
        Long userId = jwtUtil.getUserId();
        // 只有团队的创建人能更换二维码
        if (teamService.getOne(new QueryWrapper<WlTeam>().eq("team_id", teamId).eq("user_id", userId)) == null) return Result.error("不合法的操作");
        // The uploaded logo is first stored under the caller's id, and its path feeds both the
        // image overlay and the output file name.
        String logoPath = WxCosUtil.saveFile(file, userId);
        // The output name joins the user id and the logo's file name with a backslash, e.g. user 7
        // with logo a.png gives 7\a.png.
        String codePath = qrCodeUtil.zxingCodeCreate("https://www.baidu.com", 250, logoPath, userId.toString().concat("\\").concat(new File(logoPath).getName()));
        // The flag is true here, unlike in uploadFile, and every double slash in the returned URL
        // collapses to a single one.
        String cloudUrl = WxCosUtil.uploadFile(codePath, true).replace("//", "/");
        TeamQrCode code = new TeamQrCode();
        code.setCodeUrl(cloudUrl);
        code.setTeamId(teamId);
        // The row matching this team_id is updated if present and inserted otherwise, so each call
        // replaces the team's stored code URL.
        codeService.saveOrUpdate(code,new UpdateWrapper<TeamQrCode>().eq("team_id", teamId));
        return Result.success("二维码创建成功！");
    }
    /*
     * @description 判断团队名称是否已存在
     * @param teamName
     * @return boolean
     * */
    public boolean isTeamExist(String teamName) {
        // Selects only team_id because existence is all that matters; getOne expects at most one
        // row, which the unique names from createTeam provide.
        WlTeam team = teamService.getOne(new QueryWrapper<WlTeam>().select("team_id").eq("team_name", teamName));
        if (team == null) return false;
        return true;
    }

    /*
     * @description 更新team info
     * @param  team
     * @param  request
     * @return com.data.machine.worklog.bean.Result<java.lang.String>
     * */
    @ApiOperation("更新团队信息")
    @PostMapping("/update")
    public Result<String> updateTeamInfo(@RequestBody WlTeam team, HttpServletRequest request) {
        Long userId = jwtUtil.getUserId();
        // where
        UpdateWrapper<WlTeam> updateWrapper = new UpdateWrapper<>();
        // The caller's id and the team id both bound the update, so only the creator's own team
        // changes; a request for someone else's team matches no row.
        updateWrapper.eq("user_id", userId).eq("team_id", team.getTeamId());
        teamService.update(team, updateWrapper);
        return Result.success("团队信息更新成功");
    }
    /*
     * @description 用户查看团队信息
     * @param teamId
     * @return com.data.machine.worklog.bean.Result
     * */
    @ApiOperation("查看团队信息")
    @GetMapping("/view")
    public Result<WlTeam> viewTeamInfo(Long teamId) {
        // The caller's id goes to the service along with the team id, and the service decides what
        // that user may see.
        Long userId = jwtUtil.getUserId();
        return Result.success(teamService.viewTeamInfo(userId, teamId));
    }

    /*
     * @description 保存并上传文件
     * @param file
     * @return com.data.machine.worklog.bean.Result
     */
    @PostMapping("/upload")
    public Result<String> uploadFile(MultipartFile file) {
        // Stores the upload under the caller's id, then sends the stored file to cloud storage
        // with the flag false.
        String filePath = WxCosUtil.saveFile(file, jwtUtil.getUserId());
        WxCosUtil.uploadFile(filePath, false);
        return Result.success("文件上传成功");
    }
}
