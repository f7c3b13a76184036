/*
 * Checks GameOptions presets and option names against the native engine wrapper. The getName
 * string is the shared form: it rebuilds a GameOptions, configures the engine through setConfig,
 * and is what the engine's encsfu, decsfu and val queries take and return. Each test builds its
 * own wrapper or options, so no state carries between tests.
 */
package com.briteren.fivehundred.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.game.ai.AllPassRule;
import app.game.ai.DefenderStopMode;
import app.game.ai.ExposureTiming;
import app.game.ai.GameOptions;
import app.game.ai.GameType;
import app.game.ai.KittySize;
import app.game.ai.RoundCount;
import app.game.ai.ScoreTiming;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Under Robolectric like the app's other tests, so the native library binds to one class loader.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EngineOptionsTest {

    @Test
    public void presetsParseWithTheirVariantsRules() {
        // Exactly four presets. The three CUSTOM types are checked apart from them: each must keep
        // its variant and rebuild from its own name.
        assertEquals(4, GameOptions.PRESETS.size());
        GameOptions american = new GameOptions(GameType.AMERICAN);
        assertEquals(RoundCount.SINGLE_ROUND, american.roundMode);
        assertEquals(ExposureTiming.ANYTIME, american.sevenTiming);
        GameOptions australian = new GameOptions(GameType.AUSTRALIAN);
        assertEquals(ExposureTiming.AFTER_SEVEN, australian.sevenTiming);
        assertEquals(ScoreTiming.ANYTIME, australian.eightTiming);
        assertEquals(DefenderStopMode.DEFENDERS_STOP_TEN_SHORT, australian.defenderStop);
        GameOptions noNullo = new GameOptions(GameType.AUSTRALIAN_NO_NULLO);
        assertEquals(ExposureTiming.DISABLED, noNullo.sevenTiming);
        assertEquals(ScoreTiming.DISABLED, noNullo.eightTiming);
        GameOptions canadian = new GameOptions(GameType.CANADIAN);
        assertEquals(KittySize.FIVE_CARD_KITTY, canadian.kittySize);
        assertEquals(AllPassRule.STICK_THE_DEALER, canadian.misdealRule);
        for (GameType type : new GameType[]{GameType.CUSTOM, GameType.CUSTOM_1, GameType.CUSTOM_2}) {
            GameOptions custom = new GameOptions(type);
            assertEquals(type, custom.variant);
            assertEquals(custom.getName(), new GameOptions(custom.getName()).getName());
        }
    }

    @Test
    public void aChangedRuleIsNoLongerThePreset() {
        GameOptions preset = new GameOptions(GameType.AUSTRALIAN);
        GameOptions game = new GameOptions(preset.getName());
        game.maxPoints = 300;
        // Changing maxPoints alone still counts as allowed by the preset; changing roundMode does
        // not.
        assertTrue(preset.isAllowed(game));
        game.roundMode = RoundCount.SINGLE_ROUND;
        assertFalse(preset.isAllowed(game));
    }

    @Test
    public void shareTokenGivesTheOptionsBack() {
        FiveHundredCppAiWrapper wrapper = new FiveHundredCppAiWrapper();
        GameOptions options = new GameOptions(GameType.CANADIAN);
        // A name with commas, dots and dashes is encoded. The token may use only URL-safe
        // characters and must decode to the same name.
        options.name = "3-0.50-0.50,6-0.25-0.75,r-0.50-0.50,1-0.50-0.50";
        String token = wrapper.query("encsfu|" + options.getName());
        assertTrue(token, token.matches("[A-Za-z0-9._~-]+"));
        assertEquals(options.getName(), wrapper.query("decsfu|" + token));
        try {
            // A token cut to ten characters plus '?' must fail, either in the decode or in
            // building GameOptions from its result; any RuntimeException passes.
            new GameOptions(wrapper.query("decsfu|" + token.substring(0, 10) + "?"));
            fail();
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void aNameWithAColonReadsBackInJavaAndInTheEngine() {
        GameOptions options = new GameOptions(GameType.CANADIAN);
        // The colon must survive both a Java name round trip and the engine's setConfig and
        // getName.
        options.name = "3-0.50-0.50,5:x";
        assertEquals(options.name, new GameOptions(options.getName()).name);
        FiveHundredCppAiWrapper wrapper = new FiveHundredCppAiWrapper();
        wrapper.setConfig(options.getName());
        assertEquals(options.getName(), wrapper.game.getName());
    }

    @Test
    public void validationMendsAContradictionAndLeavesGoodRules() {
        FiveHundredCppAiWrapper wrapper = new FiveHundredCppAiWrapper();
        GameOptions options = new GameOptions(GameType.AMERICAN);
        // A consistent American name validates to itself unchanged.
        assertEquals(options.getName(), wrapper.query("val|" + options.getName()));
        options.allowsExtra = true;  // the highest joker in a kitty, with one joker in the pack
        // val must switch allowsExtra off. With it reset locally, the mended name must match, so
        // no other rule was touched.
        GameOptions mended = new GameOptions(wrapper.query("val|" + options.getName()));
        assertFalse(mended.allowsExtra);
        options.allowsExtra = false;
        assertEquals(options.getName(), mended.getName());
    }
}
