package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * 项目到访前信息: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class ProjectFrontInfoModel extends RecordListModel {
}
