package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * 相关团队: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class GetRelevantModel extends RecordListModel {
}
