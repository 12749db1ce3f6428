// Stand-in for RongCloud's unread-count observer (SDK not served).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    /** count: unread messages of the observed conversation types. */
    void onCountChanged(int count);
}
