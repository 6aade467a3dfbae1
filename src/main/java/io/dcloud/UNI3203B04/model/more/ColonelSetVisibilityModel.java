package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * 项目对客户可见/不可见: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class ColonelSetVisibilityModel extends RecordListModel {
}
