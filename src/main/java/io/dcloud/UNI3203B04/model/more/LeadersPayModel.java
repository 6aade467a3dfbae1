package io.dcloud.UNI3203B04.model.more;

import io.dcloud.UNI3203B04.model.RecordListModel;

/**
 * Fetches the WeChat payment fields of a team-leader order: a GET of url, its answer passed on unparsed (RecordListModel).
 */
public class LeadersPayModel extends RecordListModel {
}
