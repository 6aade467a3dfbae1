package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * Cancels a team-leader order: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class CancelLeadersOrderModel extends RecordListModel {
}
