// Stand-in for ZzLetterSideBar (not served by any registry here): only the members this app calls.
package me.zhouzhuo.zzletterssidebar.interf;

public interface OnLetterTouchListener {

    /** position is the adapter position the list moved to for this letter, or -1 when none has it. */
    void onLetterTouch(String letter, int position);

    void onActionUp();
}
