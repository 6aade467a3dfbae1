/*
 * Defines what a tab layout reads for each tab: one title and two icon ids.
 */
package uni3203b04.dcloud.io.basis.view.tablayout.listener;

/**
 * 一个 tab 的数据：标题和选中/未选中图标（0 表示没有图标）。
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
