package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * 项目管理列表: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class ProjectManageModel extends RecordListModel {
}
