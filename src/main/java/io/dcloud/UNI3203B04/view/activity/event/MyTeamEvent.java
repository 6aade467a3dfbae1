package io.dcloud.UNI3203B04.view.activity.event;

/**
 * Posted when the team row's popup closes: every MyTeamHolder sets its row back to bg_round.
 */
public class MyTeamEvent {
}
