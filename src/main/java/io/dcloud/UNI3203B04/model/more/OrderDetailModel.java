package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * Fetches one tasting order: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class OrderDetailModel extends RecordListModel {
}
