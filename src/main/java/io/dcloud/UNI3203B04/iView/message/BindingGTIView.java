/*
 * Message view callbacks taking a result message and three integer counts: unread total,
 * announcements and numberGetnewread.
 */
package io.dcloud.UNI3203B04.iView.message;

import io.dcloud.UNI3203B04.iView.base.BaseIView;

public interface BindingGTIView extends BaseIView {

    void showResult(String msg);

    void unreadQuantity(int total);

    void numberAnnouncement(int number);

    void numberGetnewread(int number);

}
