/*
 * Plain settings holder whose constructor starts it disabled, not auto-started, with Size 1.
 */
package com.eltalia.adcmodule.common.adcmodule;

public class SoftwareTrigger {
    public boolean Enable;
    public int Size;
    public boolean AutoStart;

    public SoftwareTrigger() {
        Enable = false;
        Size = 1;
        AutoStart = false;
    }
}
