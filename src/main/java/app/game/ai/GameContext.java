/*
 * Final subclass of CardListCodec with no members; CppAiPlayer accepts it as its controller.
 */
package app.game.ai;

import app.telemetry.CardListCodec;

public final class GameContext extends CardListCodec {
}
