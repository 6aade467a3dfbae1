package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * Fetches a page of team-leader orders: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class NewOrderListModel extends RecordListModel {
}
