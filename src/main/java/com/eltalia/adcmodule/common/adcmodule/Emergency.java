/*
 * Holds three emergency alert flags, amber alert and extreme and severe threat, all set true by
 * the constructor.
 */
package com.eltalia.adcmodule.common.adcmodule;

public class Emergency {
    public boolean amber_alert;
    public boolean extreme_threat;
    public boolean severe_threat;

    public Emergency()
    {
    	amber_alert = true;
    	extreme_threat = true;
    	severe_threat = true;
    }
}
