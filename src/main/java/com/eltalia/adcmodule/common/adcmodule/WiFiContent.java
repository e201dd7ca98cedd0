/*
 * Models a Wi-Fi configuration document for Gson: WiFiContent holds one WiFiAdvanced block under
 * the JSON key Advanced, a list of WiFiConfiguration networks under NetworkList, and a list of
 * DeleteSSID entries under DeleteList. Callers read and replace these parts through getters and
 * setters that hand out and store the very objects, without copies. WiFiAdvanced keeps some
 * settings private behind accessors and exposes others as public fields, and WifiChannel pairs a
 * channel index with a status flag.
 */
package com.eltalia.adcmodule.common.adcmodule;

import com.google.gson.annotations.SerializedName;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class WiFiContent {
    /**
     * Initialized here so a WiFiContent built by its no-argument constructor, or parsed from JSON
     * without an Advanced key, still has a default WiFiAdvanced rather than null.
     */
    @SerializedName("Advanced")
    private WiFiAdvanced mWiFiAdvanced = new WiFiAdvanced();
    /**
     * No initializer: stays null until set or filled from JSON.
     */
    @SerializedName("NetworkList")
    private List<WiFiConfiguration> networkList;
    /**
     * Without a SerializedName, Gson uses the field name DeleteList as the key; it is null until
     * set and has no getter here.
     */
    private List<DeleteSSID> DeleteList;

    public WiFiContent() {
    }

    /**
     * Returns the held WiFiAdvanced itself, so changes made through it alter this content.
     */
    public WiFiAdvanced getWiFiAdvancedList() {
        return mWiFiAdvanced;
    }

    /**
     * Replaces the held block; passing null leaves getWiFiAdvancedList returning null.
     */
    public void setWiFiAdvanced(final WiFiAdvanced mWiFiAdvanced) {
        this.mWiFiAdvanced = mWiFiAdvanced;
    }

    /**
     * Returns the stored list directly, or null if none was set or parsed.
     */
    public List<WiFiConfiguration> getWiFiConfigurationList() {
        return networkList;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show up here; null is
     * accepted.
     */
    public void setWiFiConfigurationList(final List<WiFiConfiguration> mWiFiConfigurationList) {
        this.networkList = mWiFiConfigurationList;
    }

    /**
     * Stores the given reference as DeleteList, replacing any earlier list.
     */
    public void SetDeleteSingleList(final List<DeleteSSID> mDeleteList) {
        DeleteList = mDeleteList;
    }

    /**
     * Non-static, so every instance is tied to an enclosing WiFiContent; private settings go
     * through the accessors below, while public ones are set directly.
     */
    public class WiFiAdvanced {
        private int SleepPolicy;
        private boolean RoamingEnable;
        private int RoamingTrigger;
        private int RoamingDelta;
        private int BackgroundScanInterval;
        private boolean NetworkNotification;
        private int FrequencyBand;
        private String CountryCode;
        private boolean CaptivePortal;
        public boolean DelConnectedList;
        public boolean WLAN_Blacklist;
        public boolean DHCP_Blacklist;
        public boolean FastTransition;
        public boolean TCPDUMP_Logger;
        public boolean ConnectionTimeout;
        public int ConnectionTimeoutValue;
        public List<WifiChannel> ChannelList;
        public List<WifiChannel> ChannelList2;
        public boolean IpReachabilityMonitor;

        /**
         * Public flags not set here, such as FastTransition and DHCP_Blacklist, start false;
         * ChannelList and ChannelList2 start as WifiChannelList instances, not null.
         */
        public WiFiAdvanced() {
            // These defaults apply whenever the object is made through this constructor, including
            // the one built by WiFiContent's field initializer.
            BackgroundScanInterval = 15;
            NetworkNotification = true;
            SleepPolicy = 2;
            FrequencyBand = 0;
            RoamingEnable = true;
            RoamingTrigger = 70;
            RoamingDelta = 5;
            CountryCode = "AA";
            CaptivePortal = false;
            ConnectionTimeout = false;
            ConnectionTimeoutValue = 4;
            ChannelList = new WifiChannelList();
            ChannelList2 = new WifiChannelList();
            IpReachabilityMonitor = false;
        }

        /**
         * Getters return the private fields exactly as stored, with no defaulting beyond the
         * constructor's values.
         */
        public boolean getNetworkNotification() {
            return NetworkNotification;
        }

        public int getSleepPolicy() {
            return SleepPolicy;
        }

        public boolean getRoamingEnable() {
            return RoamingEnable;
        }

        public int getRoamingTrigger() {
            return RoamingTrigger;
        }

        public int getRoamingDelta() {
            return RoamingDelta;
        }

        public int getBackgroundScanInterval() {
            return BackgroundScanInterval;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public int getFrequencyBand() {
            return FrequencyBand;
        }

        public boolean getCaptivePortal() {
            return CaptivePortal;
        }

        /**
         * None of the setters check ranges or null, so any value, for example a negative
         * RoamingDelta or a null CountryCode, is stored as given.
         */
        public void setNetworkNotification(final boolean value) {
            NetworkNotification = value;
        }

        public void setSleepPolicy(final int value) {
            SleepPolicy = value;
        }

        public void setRoamingEnable(final boolean value) {
            RoamingEnable = value;
        }

        public void setRoamingTrigger(final int value) {
            RoamingTrigger = value;
        }

        public void setRoamingDelta(final int value) {
            RoamingDelta = value;
        }

        public void setBackgroundScanInterval(final int value) {
            BackgroundScanInterval = value;
        }

        public void setCountryCode(final String value) {
            CountryCode = value;
        }

        public void setFrequencyBand(final int value) {
            FrequencyBand = value;
        }

        public void setCaptivePortal(final boolean value) {
            CaptivePortal = value;
        }
    }

    /**
     * Static, so callers can create it without an enclosing WiFiContent. Every field but
     * SimCardSlot is a String, so numeric values such as PrefixLength and ProxyPort are kept as
     * text and are not checked.
     */
    public static class WiFiConfiguration {
        public String SSID;
        public String Password;
        public String SecurityType;
        public String IPType;
        public String UserCert;
        public String CaCert;
        public String Address;
        public String PrefixLength;
        public String Gateway;
        public String DNS1;
        public String DNS2;
        public String ProxyType;
        public String ProxyHostName;
        public String ProxyPort;
        public String BypassProxy;
        public String EapType;
        public String PhaseType;
        public String Identity;
        public String AnonymousIdentity;
        public int SimCardSlot;
        public String PAC;
        public String Domain;
        public String AdvancedOptions;

        public WiFiConfiguration() {}
    }

    /**
     * Has only a two-argument constructor, so each channel is created with its Index and Status
     * together.
     */
    public static class WifiChannel {
        public int Index;
        public boolean Status;

        public WifiChannel(int mIndex, boolean mStatus) {
            this.Index = mIndex;
            this.Status = mStatus;
        }
    }

    /**
     * Every method returns a fixed value and keeps no elements: size and indexOf give 0, isEmpty,
     * add and remove give false, and iterator, get and subList give null. Channels passed to
     * ChannelList or ChannelList2 through this type are therefore not stored.
     */
    public static class WifiChannelList implements List<WifiChannel> {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean contains(Object o) {
            return false;
        }

        @Override
        public Iterator<WifiChannel> iterator() {
            return null;
        }

        @Override
        public Object[] toArray() {
            return null;
        }

        @Override
        public <T> T[] toArray(T[] ts) {
            return null;
        }

        @Override
        public boolean add(WifiChannel wifiChannel) {
            return false;
        }

        @Override
        public boolean remove(Object o) {
            return false;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return false;
        }

        @Override
        public boolean addAll(Collection<? extends WifiChannel> collection) {
            return false;
        }

        @Override
        public boolean addAll(int i, Collection<? extends WifiChannel> collection) {
            return false;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return false;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            return false;
        }

        @Override
        public void clear() {
            return;
        }

        @Override
        public WifiChannel get(int i) {
            return null;
        }

        @Override
        public WifiChannel set(int i, WifiChannel wifiChannel) {
            return null;
        }

        @Override
        public void add(int i, WifiChannel wifiChannel) {

        }

        @Override
        public WifiChannel remove(int i) {
            return null;
        }

        @Override
        public int indexOf(Object o) {
            return 0;
        }

        @Override
        public int lastIndexOf(Object o) {
            return 0;
        }

        @Override
        public ListIterator<WifiChannel> listIterator() {
            return null;
        }

        @Override
        public ListIterator<WifiChannel> listIterator(int i) {
            return null;
        }

        @Override
        public List<WifiChannel> subList(int i, int i2) {
            return null;
        }
    }

    /**
     * Behaves the same way for WiFiConfiguration: nothing is stored, size is 0, and every lookup
     * or iterator call returns null, false or 0.
     */
    public static class WiFiConfigurationList implements List<WiFiConfiguration> {

        @Override
        public int size() {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean contains(final Object o) {
            return false;
        }

        @Override
        public Iterator<WiFiConfiguration> iterator() {
            return null;
        }

        @Override
        public Object[] toArray() {
            return null;
        }

        @Override
        public <T> T[] toArray(final T[] ts) {
            return null;
        }

        @Override
        public boolean add(final WiFiConfiguration wiFiConfiguration) {
            return false;
        }

        @Override
        public boolean remove(final Object o) {
            return false;
        }

        @Override
        public boolean containsAll(final Collection<?> collection) {
            return false;
        }

        @Override
        public boolean addAll(final Collection<? extends WiFiConfiguration> collection) {
            return false;
        }

        @Override
        public boolean addAll(final int i, final Collection<? extends WiFiConfiguration> collection) {
            return false;
        }

        @Override
        public boolean removeAll(final Collection<?> collection) {
            return false;
        }

        @Override
        public boolean retainAll(final Collection<?> collection) {
            return false;
        }

        @Override
        public void clear() {
        }

        @Override
        public WiFiConfiguration get(final int i) {
            return null;
        }

        @Override
        public WiFiConfiguration set(final int i, final WiFiConfiguration wiFiConfiguration) {
            return null;
        }

        @Override
        public void add(final int i, final WiFiConfiguration wiFiConfiguration) {
        }

        @Override
        public WiFiConfiguration remove(final int i) {
            return null;
        }

        @Override
        public int indexOf(final Object o) {
            return 0;
        }

        @Override
        public int lastIndexOf(final Object o) {
            return 0;
        }

        @Override
        public ListIterator<WiFiConfiguration> listIterator() {
            return null;
        }

        @Override
        public ListIterator<WiFiConfiguration> listIterator(final int i) {
            return null;
        }

        @Override
        public List<WiFiConfiguration> subList(final int i, final int i2) {
            return null;
        }
    }

    /**
     * One entry of DeleteList, naming a network by SSID alone.
     */
    public static class DeleteSSID {
        public String SSID;
    }
}
