package com.prisanor.FeiNuoAgent.request;

import uni3203b04.dcloud.io.basis.utils.IPConfigurationUtil;

/** The appointment (报备) endpoints; all are POST forms answered with the {code, msg, data} envelope. */
public class ClerkSaUri {
    public static final String newsavetaseingorder = IPConfigurationUtil.getIp() + "/newtaseingorder/newsavetaseingorder"; // 品鉴会报备下单
    public static final String selecttaseingcount = IPConfigurationUtil.getIp() + "/newtaseingorder/selecttaseingcount"; // 品鉴会剩余名额
    public static final String selecttaseingtelexists = IPConfigurationUtil.getIp() + "/newtaseingorder/selecttaseingtelexists"; // 客户是否已报备
    public static final String set_user_apply_chief_233 = IPConfigurationUtil.getIp() + "/projectbpm/set_user_apply_chief_233"; // 自由行报备
    public static final String is_rep_sign = IPConfigurationUtil.getIp() + "/projectbpm/is_rep_sign"; // 自由行是否已报名
}
