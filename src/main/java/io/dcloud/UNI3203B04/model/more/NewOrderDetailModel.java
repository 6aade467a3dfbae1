package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * Fetches one team-leader order: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class NewOrderDetailModel extends RecordListModel {
}
