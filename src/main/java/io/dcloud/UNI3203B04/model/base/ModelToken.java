/*
 * Holds fully qualified class names of model classes as string constants, each built by appending
 * a subpackage-relative name to PACKAGE_NAME, for example "io.dcloud.UNI3203B04.model." plus
 * "login.LoginModel". Because they are plain strings, the compiler does not check that a named
 * class exists, so moving or renaming a model class leaves its constant pointing nowhere until it
 * is edited. Names with no dot after the prefix, such as UpdateTimeModel, sit directly in the
 * model package; the others name the subpackages login, message, my, me or more. Two constants can
 * share a simple class name in different subpackages, such as CustomerInfoModel directly under
 * model and more.CustomerInfoModel, so compare the full strings.
 */
package io.dcloud.UNI3203B04.model.base;

/**
 * Only static constants are declared here, so callers refer to them as ModelToken.NAME without
 * creating an instance.
 */
public class ModelToken {

    /**
     * Ends with a dot so that a suffix such as "UpdateTimeModel" joins into
     * "io.dcloud.UNI3203B04.model.UpdateTimeModel"; without the dot the package and class names
     * would fuse. Concatenating compile-time constants keeps every field below a compile-time
     * constant, which Java inlines into the classes that use it, so those classes must be
     * recompiled after a change.
     */
    private static final String PACKAGE_NAME = "io.dcloud.UNI3203B04.model.";
    /**获取登录验证码数据 */
    public static final String SEND_CODE_DATA = PACKAGE_NAME+"login.SendCodeModel";
    /**登陆 */
    public static final String LOGIN_DATA = PACKAGE_NAME+"login.LoginModel";
    /**单点登录 */
    public static final String SINGLE_LONGIN_DATA = PACKAGE_NAME+"login.SingleLoginModel";

    /**崭新数据模块*/
    /**获取项目列表数据 */
    public static final String GET_PROJECT_DATA = PACKAGE_NAME+"ProjectDataModel";
    /**获取加入项目时数据数据 */
    public static final String GET_ADD_STATE_DATA = PACKAGE_NAME+"AddStateModel";
    /**获取加入项目是格式化数据 */
    public static final String SELECT_PROJECT_SING_UP = PACKAGE_NAME+"SelectProjectSingUp";

    /**
     * Resolves to io.dcloud.UNI3203B04.model.message.MessageListModel; this constant and the next
     * two are the only ones here in the message subpackage.
     */
    public static final String MESSAGE_LIST_DATA = PACKAGE_NAME+"message.MessageListModel";
    /**
     * Also in the message subpackage, naming UnreadMessageAnnouncementModel there.
     */
    public static final String UNREAD_MESSAGE_ANNOUNCEMENT_DATA = PACKAGE_NAME+"message.UnreadMessageAnnouncementModel";
    /**
     * Names message.BindingGTModel; like its two neighbours it has no doc comment, so the class
     * name is its only description here.
     */
    public static final String BINDING_GT_DATA = PACKAGE_NAME+"message.BindingGTModel";
    /**获取行程信息数据 */
    public static final String GET_TRIP_INFO_DATA = PACKAGE_NAME+"TripInfoModel";
    /**获取房产信息数据 */
    public static final String HOUSE_INFO_DATA = PACKAGE_NAME+"HouseInfoModel";


    /**修改实际出行时间 */
    public static final String UPDATE_TIME_DATA = PACKAGE_NAME+"UpdateTimeModel";
    /**修改出行方式 */
    public static final String UPDATE_TRIP_INFO_DATA = PACKAGE_NAME+"UpdateTripInfoModel";


    /**获取保险分类列表数据 */
    public static final String INSURANCE_LIST_DATA = PACKAGE_NAME+"InsuranceListModel";
    /**获取保险局详情列表数据 */
    public static final String INSURANCE_DETAIL_DATA = PACKAGE_NAME+"InsuranceDetailModel";


    /**获取客户列表数据 */
    public static final String GET_CUSTOMER_LIST_DATA = PACKAGE_NAME+"CustomerListModel";
    /**设置类型 */
    public static final String SET_TYPE_DATA = PACKAGE_NAME+"SetTypeModel";
    /**修改共客人数据 */
    public static final String UPDATE_CUSTOMER_ID_DATA = PACKAGE_NAME+"UpdateCustomerIDModel";
    //修改客户地址
    public static final String UPDATE_CUSTOMER_ADDRESS_DATA = PACKAGE_NAME+"UpdateCustomerAddressModel";
    //设置客户标签数据//设置标签
    public static final String UPDATA_CUSTOMER_LABEL_DATA = PACKAGE_NAME+"UpdateLabelModel";
    /**添加客户数据 */
    public static final String ADD_CUSTOMER_DATA = PACKAGE_NAME+"AddCustomerModel";
    /**
     * Resolves to io.dcloud.UNI3203B04.model.AddRecordModel, directly in the model package rather
     * than in a subpackage, like the customer constants around it.
     */
    public static final String ADD_RECORD_DATA = PACKAGE_NAME+"AddRecordModel";
    /**
     * Names CustomerAnalysisModel, also directly under the model package.
     */
    public static final String CUSTOMER_ANALYSIS_DATA = PACKAGE_NAME+"CustomerAnalysisModel";


    /**获取查询时间数据 */
    public static final String SELECT_RECORD_DATA = PACKAGE_NAME+"SelectRecordModel";
    /**删除客户数据 */
    public static final String DELETE_RECORD_DATA = PACKAGE_NAME+"DeleteRecordModel";
    /**保存跟进记录数据 */
    public static final String SAVE_FOLLOW_RECORD_DATA = PACKAGE_NAME+"FollowRecordModel";


    /**获取我的-团队列表数据 */
    public static final String GET_RECORD_LIST_ME_DATA = PACKAGE_NAME+"RecordListMeModel";
    /**获取跟进记录列表数据 */
    public static final String GET_RECORD_LIST_DATA = PACKAGE_NAME+"RecordListModel";
    /**获取修改金额页面数据 */
    public static final String EDIT_RECORD_DATA = PACKAGE_NAME+"EditRecordModel";

    /**获取我的-项目列表数据 */
    public static final String MY_OBJECT_DATA = PACKAGE_NAME+"my.MyProjectModel";

    /**获我的-更多-成员列表数据 */
    public static final String MY_TEAM_DATA = PACKAGE_NAME+"me.MyTeamModel";
    /**获取用户信息数据 */
    public static final String GET_USER_INFO_DATA = PACKAGE_NAME+"me.UserInfoModel";
    /**获取图片库数据 */
    public static final String GET_IMG_LIBRARY_DATA = PACKAGE_NAME+"me.ImgLibraryModel";
    /**修改用户图片数据 */
    public static final String UPDATE_USER_IMAGE = PACKAGE_NAME+"me.UpdateImgModel";
    /**修改员工信息数据 */
    public static final String UPDATE_STAFF_DATA = PACKAGE_NAME+"me.UpdateStaffModel";
    /**添加员工信息数据 */
    public static final String ADD_STAFF_DATA = PACKAGE_NAME+"me.AddStaffModel";
    /**删除员工信息数据 */
    public static final String DELETE_STAFF_DATA = PACKAGE_NAME+"me.DeleteStaffModel";
    /**获我的-更多-新我的团队列表数据 */
    public static final String RANKING_LIST_DATA = PACKAGE_NAME+"me.RankingListModel";
    /**修改手机号数据 */
    public static final String UPDATA_PHONE_DATA = PACKAGE_NAME+"me.UpdatePhoneModel";

    /**
     * Names UpdateCustomerRemarkModel in the model package itself; it uses the UPDATA_ spelling
     * shared with several other constants, so search for both UPDATA_ and UPDATE_ when looking one
     * up.
     */
    public static final String UPDATA_CUSTOMER_REMARK_DATA = PACKAGE_NAME+"UpdateCustomerRemarkModel";
    
    /**添加共同顾问 */
    public static final String UPDATA_COLLEAGUE_DATA = PACKAGE_NAME+"UpdateColleagueModel";




    /**获取所有项目 */
    public static final String GET_ALL_PROJECT_DATA = PACKAGE_NAME+"AllProjectDataModel";



    /**
     * 崭新升级
     */
    /**获取项目列表数据 */
    public static final String GET_PROJECT_LIST_DATA = PACKAGE_NAME+"ProjectListModel";
    /**获取所有项目列表数据 */
    public static final String GET_PROJECT_ALL_LIST_DATA = PACKAGE_NAME+"ProjectAllListModel";
    /**更改项目支付状态 */
    public static final String UPDATA_PROJECT_STATE_DATA = PACKAGE_NAME+"UpdateProjectStateModel";
    /**获取单个跟进记录 */
    public static final String GET_ONE_MARK_DATA = PACKAGE_NAME+"OneMarkModel";
    /**更改行程订单价格 */
    public static final String UPDATE_TRIP_INFORMATION_DATA = PACKAGE_NAME+"more.UpdateTripInformationModel";
    /**获取跟进列表数据 */
    public static final String GET_FOLLOW_UP_LIST_DATA = PACKAGE_NAME+"FollowUpListModel";
    /**获取客户信息 */
    public static final String GET_CUSTOMER_INFO_DATA = PACKAGE_NAME+"GetCustomerInfoModel";
    /**获取客户项目 */
    public static final String GET_CUSTOMER_PROJECT = PACKAGE_NAME+"GetCustomerProjectModel";
    /**支付尾款 */
    public static final String LEADERS_PAY_DATA = PACKAGE_NAME+"more.LeadersPayModel";
    /**获取状态 */
    public static final String TASTING_ORDER_STATE = PACKAGE_NAME+"more.TastingOrderStateModel";
    /**获取状态 */
    public static final String LEADERS_ORDER_STATE = PACKAGE_NAME+"more.LeadersOrderStateModel";
    /**取消订单 */
    public static final String CANCEL_ORDER_DATA = PACKAGE_NAME+"more.CancelOrderModel";
    /**订单列表数据 */
    public static final String ORDER_LIST_DATA = PACKAGE_NAME+"more.OrderListModel";
    /**订单详情 */
    public static final String ORDER_DETAIL_DATA = PACKAGE_NAME+"more.OrderDetailModel";
    /**取消订单 */
    public static final String CANCEL_LEADERS_ORDER_DATA = PACKAGE_NAME+"more.CancelLeadersOrderModel";
    /**更改客户可见状态 */
    public static final String COLONEL_SET_VISIBILITY = PACKAGE_NAME+"more.ColonelSetVisibilityModel";
    /**获取相关团队 */
    public static final String GET_RELEVANT_TEAMS = PACKAGE_NAME+"more.GetRelevantModel";
    /**项目管理列表数据 */
    public static final String PROJECT_MANAGE_LIST_DATA = PACKAGE_NAME+"more.ProjectManageModel";

    /**项目详情首页数据 */
    public static final String PROJECT_FRONT_INFO_DATA = PACKAGE_NAME+"more.ProjectFrontInfoModel";

    /**新订单列表数据 */
    public static final String NEW_ORDER_LIST_DATA = PACKAGE_NAME+"more.NewOrderListModel";

    /**新订单详情数据 */
    public static final String NEW_ORDER_DETAIL_DATA = PACKAGE_NAME+"more.NewOrderDetailModel";

    /**客户信息是否显示或隐藏 */
    public static final String CUSTOMER_INFO_SHOW_OR_HIDE = PACKAGE_NAME+"CustomerInfoModel";

    /**客户信息 */
    public static final String CUSTOMER_INFO_DATA = PACKAGE_NAME+"more.CustomerInfoModel";
}
