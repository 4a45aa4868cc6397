/*
 * Callbacks for USB attach, detach, and permission granted or refused.
 */
package com.gg.reader.api.dal.communication;

public interface HandlerAndroidUsb {

    void connectAction();

    void disconnectAction();

    void affirmApplyFor();

    void cancelApplyFor();
}
