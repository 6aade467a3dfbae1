package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * Fetches a page of orders (tasting lists, and the team-leader load-more and search): a GET of
 * url, its answer passed on unparsed (RecordListModel).
 */
public class OrderListModel extends RecordListModel {
}
