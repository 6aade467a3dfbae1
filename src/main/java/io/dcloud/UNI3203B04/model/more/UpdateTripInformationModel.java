package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * 修改集合地址: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class UpdateTripInformationModel extends RecordListModel {
}
