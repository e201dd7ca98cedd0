package com.eltalia.adcmodule.common.adcmodule;

/**
 * ADC KeypadType
 */
public enum KeypadType {
	/** no keypad */
	None(0),
	/** 30keys */
	THIRTY_KEYS(4),//0x00000004
	/** 38keys */
	THIRTY_EIGHT_KEYS(1),//0x00000001
	/** 53keys */
	FIFTY_THREE_KEYS(5),//0x00000005
	/** RK25 (EU Version) */
	RK25_EU_KEYS(9), //0x00000009
	/** RK25 (China Version) */
	RK25_CHINA_KEYS(8),//0x00000008
	/** RK95 52keys */
	RK95_FIFTY_TWO_KEYS(5),//0x00000005
	/** RK95 38keys */
	RK95_THIRTY_EIGHT_KEYS(3),//0x00000003
	/** RK95 38keys/12FN */
	RK95_THIRTY_EIGHT_KEYS_12FN(4),//0x00000004
	/** RK95 28keys */
	RK95_TWENTY_EIGHT_KEYS(2),//0x00000002
	/** RK95 50keys */
	RK95_FIFTY_KEYS(7),//0x00000007
	/** RS35 */
	RS35_NONE_KEYPAD(0),
	/** RS51 */
	RS51_NONE_KEYPAD(0),
	/** HERA51 */
	HERA51_NONE_KEYPAD(0);
	
	/**
	 * Several constants share a code (0, 4 and 5 each appear more than once), so a code alone does
	 * not identify one constant.
	 */
	KeypadType(int value) {
	    this.value = value;
	}

	public int getValue()
	{
		return this.value;
	}

	private final int value;
	
	/**
	 * Overloads the built-in valueOf(String), which finds a constant by its name. Only 4, 1 and 5
	 * are matched, each to the constant of that code; any other int, including negatives, gives
	 * None and nothing is thrown.
	 */
	public static KeypadType valueOf(int i) {
		switch(i) {
		case 4:
			return KeypadType.THIRTY_KEYS;
		case 1:
			return KeypadType.THIRTY_EIGHT_KEYS;
		case 5:
			return KeypadType.FIFTY_THREE_KEYS;
		case 0:
		default:
			return KeypadType.None;
		}
	   
	}

	  /**
	   * Returns the same field as getValue().
	   */
	  public int value() {
	    return value;
	  }
}
