package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * Cancels a tasting order: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class CancelOrderModel extends RecordListModel {
}
