/*
 * Wraps a native game engine reached through JNI. The constructor stores the handle returned by
 * i(), and each public method passes that handle, with its argument, to one native call. The
 * library loads once when the class is initialised, before any native method can run. setConfig
 * and loadGame rebuild the cached game from the string that go returns, and setGameState sends the
 * settings' name and caches the object it was given.
 */
package com.briteren.fivehundred.ai;

import app.game.ai.GameOptions;
import game.state.GameSettings;

public class FiveHundredCppAiWrapper {
    public final long nativeHandle;

    public FiveHundredCppAiWrapper() {
        nativeHandle = i();
    }

    private native long i();

    private native void cg(long handle, String spec);

    private native void cp(long handle, String gameName);

    private native String go(long handle);

    private native void lg(long handle, String state);

    private native void so(long handle, String state);

    private native String ggssi(long handle);

    private native String gts(long handle);

    private native void gmm(long handle, String move);

    private native String ggps(long handle, int playerIndex);

    private native String x(long handle, String q);

    private native void d(long handle);

    static {
        System.loadLibrary("FiveHundredEngineJava_lib");
    }

    public GameSettings game;

    /**
     * cg runs before go is read, so the game is rebuilt after the new configuration has been
     * passed in.
     */
    public final void setConfig(String c) {
        cg(nativeHandle, c);
        game = new GameOptions(go(nativeHandle));
    }

    public final void updateSettings(String s) {
        cp(nativeHandle, s);
    }

    public final String query(String param) {
        return x(nativeHandle, param);
    }

    public final String getPlayerState(int playerIndex) {
        return ggps(nativeHandle, playerIndex);
    }

    public final String getStatusSummary() {
        return ggssi(nativeHandle);
    }

    @Override
    public final void finalize() {
        d(nativeHandle);
    }

    public final void makeMove(String move) {
        gmm(nativeHandle, move);
    }

    public final String getTranscript() {
        return gts(nativeHandle);
    }

    public final void loadGame(String saveGame) {
        lg(nativeHandle, saveGame);
        game = new GameOptions(go(nativeHandle));
    }

    /**
     * Only getName() reaches the engine, and the object itself is cached as it is, so game can
     * hold a settings type other than GameOptions after this call.
     */
    public final void setGameState(GameSettings game) {
        String newGame = game.getName();
        so(nativeHandle, newGame);
        this.game = game;
    }
}
