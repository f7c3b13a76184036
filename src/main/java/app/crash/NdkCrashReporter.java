/*
 * Tracks native crash sessions on disk. startSession records the current session id and sets up
 * the session, and hasOpenSession checks that the recorded id has stored data. Session files come
 * from the file store by id.
 */
package app.crash;

import app.telemetry.SessionMetadata;

import common.CrashFiles;

import nativecrash.NativeComponent;
import nativecrash.SessionFileProvider;

import providers.AdHost;

import java.io.File;

/** NDK crash reporting. */
public final class NdkCrashReporter implements NativeComponent {

    public final FileStore fileStore;
    public final boolean sendViaWorkManager;

    /**
     * Volatile, so hasOpenSession sees the latest id without taking the lock.
     */
    public volatile String sessionId;

    public NdkCrashReporter(FileStore fileStore, boolean sendViaWorkManager) {
        this.fileStore = fileStore;
        this.sendViaWorkManager = sendViaWorkManager;
    }

    @Override
    public SessionFileProvider getSessionFiles(String sessionId) {
        // Wraps the store's file set for the id in a provider.
        return new AdHost(fileStore.filesFor(sessionId));
    }

    @Override
    public boolean hasOpenSession() {
        // A single read keeps the null check and the data check on the same id.
        String currentSessionId = sessionId;
        return currentSessionId != null && hasSessionData(currentSessionId);
    }

    /**
     * Assignment and session setup happen under the instance lock; hasOpenSession reads the
     * volatile sessionId without it.
     */
    @Override
    public synchronized void startSession(
            String sessionId, String sessionStartTimestampString, long startTime,
            SessionMetadata app) {
        this.sessionId = sessionId;
        com.google.firebase.crashlytics.ndk.a_2 session = new com.google.firebase.crashlytics.ndk.a_2(this, sessionId,
                sessionStartTimestampString, startTime, app);
        // The session's setup call is made only when sending through WorkManager is enabled.
        if (sendViaWorkManager) {
            session.a();
        }
    }

    @Override
    public boolean hasSessionData(String sessionId) {
        CrashFiles files = fileStore.filesFor(sessionId).files;
        // A session has data when its file exists on disk or its in-memory data is set; missing
        // files give false.
        return ((files != null && files.file != null && ((File) files.file).exists()) ||
                (files != null && files.data != null));
    }
}
