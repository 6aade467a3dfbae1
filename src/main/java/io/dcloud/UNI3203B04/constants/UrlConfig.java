/*
 * Builds each feed-related endpoint URL by appending a fixed path to one base address that
 * IPConfigurationUtil supplies once, at class initialisation.
 */
package io.dcloud.UNI3203B04.constants;

import uni3203b04.dcloud.io.basis.utils.IPConfigurationUtil;

public class UrlConfig {

    /**
     * Not a compile-time constant, so it and every URL below are computed when the class first
     * loads; a later change in what getIp returns is not reflected here.
     */
    private static final String BaseDynamicUrl= IPConfigurationUtil.getIp();

    //查询动态列表
    public static final String queryDynamicListUrl=BaseDynamicUrl+"/journal/getjournal";

    //点赞or取消赞接口
    public static final String queryDynamicZanOrNotUrl=BaseDynamicUrl+"/journallike/savelike";

    //动态的评论和回复接口
    public static final String queryDynamicCommentAndAnswerUrl=BaseDynamicUrl+"/journalcomment/savecomment";

    //未读消息数量查询接口
    public static final String queryDynamicNewMsgNumUrl=BaseDynamicUrl+"/journalmsg/getreadmsg";

    //获取消息列表
    public static final String queryDynamicNewMsgListUrl=BaseDynamicUrl+"/journalmsg/getmsg";

    //动态发布接口
    public static final String queryDynamicPublishLogUrl=BaseDynamicUrl+"/journal/savejournal";

    //跟进到某个项目成功的回访提交
    public static final String queryDynamicFollowCommitUrl=BaseDynamicUrl+"/follow_record/save_follow_record";
}
