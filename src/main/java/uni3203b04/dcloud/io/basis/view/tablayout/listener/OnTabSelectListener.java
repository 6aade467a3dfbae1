package uni3203b04.dcloud.io.basis.view.tablayout.listener;

/**
 * Tab 点击回调：点到另一个 tab 时 onTabSelect，再点当前 tab 时 onTabReselect。
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
