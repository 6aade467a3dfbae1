package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * Asks the payment state of a team-leader order: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class LeadersOrderStateModel extends RecordListModel {
}
