/*
 * Holds a version number and battery-sensor flag, starting at 0 and false.
 */
package com.eltalia.adcmodule.common.adcmodule;

public class Customization {
    public int     Version       = 0;
    public boolean BatterySensor = false;
}
