/*
 * Holds one cellular data entry's name, credentials, access point and domain, all starting empty.
 */
package com.eltalia.adcmodule.common.adcmodule;

public class Cellular {
    public String EntryName = "";
    public String UserName = "";
    public String Password = "";
    public String AccessPoint = "";
    public String Domain = "";
}
