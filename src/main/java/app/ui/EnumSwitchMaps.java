/*
 * Each array is indexed by enum ordinal and holds a case number from 1 upward, in the order listed
 * below. A slot that is never set stays 0. Each assignment catches NoSuchFieldError, so if a
 * constant is missing at run time that slot stays 0 and the rest of the table still builds. Case
 * numbers do not follow ordinals: in ThemeId, BLACK_THEME has ordinal 10 but case 2.
 */
package app.ui;

// ordinal lookup tables for switches over AdType and ThemeId
public abstract class EnumSwitchMaps {
	/**
	 * Sized from values(), so every AdType constant has a slot even if it gets no case number.
	 */
	public static final int[] $SwitchMap$app$ui$AdType = new int[AdType.values().length];
	public static final int[] $SwitchMap$app$ui$ThemeId;

	static {
		try {
			$SwitchMap$app$ui$AdType[AdType.REMOVE_ADS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$AdType[AdType.BANNER.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$AdType[AdType.REWARDED_VIDEO.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$AdType[AdType.REWARDED_VIDEO_ALWAYS_SHOW.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$AdType[AdType.INTERSTITIAL_WITH_AUDIO.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$AdType[AdType.INTERSTITIAL.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		// Built after the AdType table, in the same static block, again with one slot per
		// constant.
		$SwitchMap$app$ui$ThemeId = new int[ThemeId.values().length];
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.GREEN_THEME.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.BLACK_THEME.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.DARK_BROWN_THEME.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.TEAL_THEME.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.INDIGO_THEME.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.BROWN_GREEN_THEME.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.BROWN_THEME.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.BROWN_RED_THEME.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.PURPLE_RED_THEME.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.PURPLE_THEME.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.BLUE_PURPLE_THEME.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.PURPLE_BLUE_THEME.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.BLUE_THEME.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$app$ui$ThemeId[ThemeId.BLUE_GREEN_THEME.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
	}
}
