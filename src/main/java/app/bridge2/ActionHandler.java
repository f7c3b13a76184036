/*
 * Packs many unrelated callback behaviours into one class. Each instance holds a kind number and a
 * target object, and each interface method casts the target to the type its branch expects, then
 * runs that branch. The branches handle hand-card selection, game events that group moves into
 * tricks and pace computer turns, a gzipped JSON POST, event-store queries and clean-up inside
 * database transactions, a preference summary, and task-completion callbacks. The kind must match
 * the target's type; a mismatched pair fails with ClassCastException. onSelected, onResult and
 * provideSummary ignore kind.
 */
package app.bridge2;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.activity.h_2;
import androidx.preference.Preference;

import app.cards.BetweenHandsPrompt;
import app.cards.SelectionListener;

import app.config.ResultCallback;

import bits.BitCardNumbers;

import app.ui.ActionDispatcher;
import app.ui.ComputerPlayerSlot;
import app.ui.PlayMoveRunnable;
import app.ui.Settings;

import cards.Cards;
import cards.Direction;

import cct.HttpRequest;
import cct.HttpResponse;
import cct.TransportBackend;

import com.briteren.android.cards.preferences.PlayerComputerLevelsPreference;
import com.briteren.android.fivehundred.FiveHundredApplication;
import com.briteren.android.fivehundred.R;
import com.briteren.cards.game.move.BidMove;
import com.briteren.cards.game.move.Move;
import com.briteren.cards.game.move.UndoMove;

import runtime.TransportContext;

import crash.DeferredComponentProxy;
import nativecrash.NativeComponent;

import crashlytics.ReportFile;
import crashlytics.WorkerThreads;

import deferred.DeferredHandler;
import deferred.Provider;

import app.encoding.EncodeException;

import eventstore.CleanableStore;
import eventstore.ClientMetricsStore;
import eventstore.DeleteOldEvents;
import eventstore.MetadataEntry;
import eventstore.SqliteStore;
import eventstore.StoreAction;
import eventstore.StoreFunction;

import events.EventChannel;

import game.engine.GameController;
import game.engine.TurnContext;

import game.events.GameEvent;
import game.events.GameOverEvent;
import game.events.MovePlayedEvent;
import game.events.MoveRequestEvent;
import game.events.TrickCompletedEvent;

import game.session.GameSession;

import game.state.GameStep;
import game.state.PlayerSlot;
import game.state.Player;
import game.state.StateParser;

import handlers.EventConsumer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import loaders.CursorHandler;

import logging.Logger;

import metrics.ClientMetrics;

import settings.SummaryProvider;

import protocol.LogResponse;

import app.remote.ConfigUpdate;

import scheduling.UploadWorker;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;

import sessions.SessionEvent;
import sessions.SessionEvents;

import support.ResultHolder;

import sync.GuardedWork;

import app.tasks.PendingTask;
import app.tasks.TaskContinuation;

import text.Encodings;

import transport.Encoding;
import transport.TransportCallback;

/** Callback object whose behaviour is selected by {@code kind} and applied to {@code target}. */
public final class ActionHandler implements StoreFunction,

    TaskContinuation,

    EventConsumer,

    SelectionListener,

    GuardedWork,

    SummaryProvider,

    TransportCallback,

    ResultCallback,

    DeferredHandler {

  /**
   * Picks the branch in the methods that switch; a value no case names runs the default branch.
   */
  public final int kind;
  /**
   * Each branch casts this to the type it needs, so the constructor's caller must pass a target
   * that fits the kind.
   */
  public final Object target;

  public ActionHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onSelected(Cards cs) {
    BetweenHandsPrompt prompt = (BetweenHandsPrompt) this.target;
    Cards cards = prompt.selection;
    // If the chosen cards do not yet cover the prompt's selection, the selection is merged into
    // them; otherwise the choice may be confirmed.
    if (!cs.containsAll(cards)) {
      int[] a = cs.bits.bits;
      int[] b = cards.bits.bits;
      int sum = 0;
      // Changes cs in place by OR-ing each of its five bit words with the selection's. The count
      // is then rebuilt from per-word bit counts, not incremented, so cards already in both sets
      // are counted once.
      for (int i = 0; i < 5; ++i) {
        a[i] |= b[i];
        sum += BitCardNumbers.getInstance().bitCount(a[i]);
      }
      cs.count = sum;
      ArrayList cardsList = cs.toList();
      prompt.handLayout.setSelectedCards(cardsList);
    } else if (prompt.minCards == 1 && prompt.minCards == prompt.maxCards && !prompt.selectionPending) prompt.confirmSelection();
    // Runs on both paths, so the prompt always reflects the latest selection.
    prompt.updatePrompt();
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 18:
        GameController controller = (GameController) this.target;
        GameEvent gameEvent = (GameEvent) obj;
        StateParser state = controller.state;
        if (gameEvent instanceof MovePlayedEvent) {
          Move move = ((MovePlayedEvent) gameEvent).move;
          // Moves are buffered and sent to the engine four at a time as one string; moves A, B, C
          // and D become "A|B|C|D".
          controller.pendingMoves.add(move);
          if (controller.pendingMoves.size() == 4) {
            ArrayList arrayList = new ArrayList();
            for (Move m : controller.pendingMoves) {
              arrayList.add(m.toString());
              // Any undo in the batch drops the stored round info.
              if (m instanceof UndoMove) state.roundInfo = null;
            }
            String joined = String.join("|", arrayList);
            state.aiWrapper.makeMove(joined);
            // The engine's state has changed, so cached results are cleared; clearing the buffer
            // then starts the next batch.
            state.cache.clear();
            controller.pendingMoves.clear();
          }
          // moveCount counts every played move, separately from the buffer, so a
          // TrickCompletedEvent follows moves 4, 8, 12 and so on.
          if (++controller.moveCount % 4 == 0) controller.events.publish(new TrickCompletedEvent());
        } else if (gameEvent instanceof TrickCompletedEvent) {
          controller.advance();
          // The game-over check runs only after advance(), so it sees the state after the trick is
          // finished.
          if (state.loadState(0).step == GameStep.endGame) controller.events.publish(new GameOverEvent());
        }
        break;
      default:
        GameSession session = (GameSession) this.target;
        GameEvent event = (GameEvent) obj;
        // Other event types are ignored in this branch.
        if (event instanceof MoveRequestEvent) {
          MoveRequestEvent request = (MoveRequestEvent) event;
          int i = request.player;
          TurnContext turn = request.context;
          PlayerSlot p = session.slots[i];
          // A non-null slot is treated as a computer seat whose play is paced and shown on the UI
          // thread; with a null slot the move is published at once.
          if (p != null) {
            ComputerPlayerSlot playMoveCallback = (ComputerPlayerSlot) p;
            app.ui.PostedTask playmoveRunnable = new app.ui.PostedTask(17, playMoveCallback);
            playMoveCallback.activity.runOnUiThread(playmoveRunnable);
            // endTime marks when thinking began; it is used below to measure how long getMove
            // took.
            playMoveCallback.endTime = System.currentTimeMillis();
          }
          Player player = (Player) session.players.get(i);
          // getMove runs on the calling thread, so that thread is blocked while the player
          // decides.
          Move nextMove = player.getMove(i, turn.state);
          EventChannel events = session.controller.events;
          if (p != null) {
            ComputerPlayerSlot callback2 = (ComputerPlayerSlot) p;
            // A fresh latch is created for each move, before the play runnable is posted, so the
            // await below waits on this move's latch.
            callback2.latch = new CountDownLatch(1);
            if (nextMove.isPlayCard() || nextMove.isDiscard() || nextMove instanceof BidMove) {
              // Pad the computer's turn to the minimum think time, then update the running average.
              long time = System.currentTimeMillis() - callback2.endTime;
              Settings settings = FiveHundredApplication.appPreferences;
              // The stored preference is an index into this table; index 3 means at least 1000 ms.
              // Without the preference the floor is 0.
              long[] computerThinkTimes = {0L, 250L, 500L, 1000L, 2000L, 4000L};
              SharedPreferences prefs = settings.prefs;
              long val = 0L;
              if (prefs.contains("minComputerThinkTime")) {
                val = computerThinkTimes[prefs.getInt("minComputerThinkTime", 0)];
              }
              long del = Math.max(val - time, 0L);
              long defaultTimeout = ComputerPlayerSlot.averageMoveTimeMs - time;
              // The wait is the larger of the two shortfalls. With a 1000 ms floor, a 500 ms
              // average and a 300 ms move, del = max(700, 200) = 700.
              del = Math.max(del, Math.max(defaultTimeout, 0L));
              // Waits of 10 ms or less are skipped.
              if (del > 10L)
                try {
                  Thread.sleep(del);
                } catch (InterruptedException ex) {
                  ex.printStackTrace();
                }
              // averageMoveTimeMs is static, so every computer seat shares it. It rises fast, with
              // 0.7 weight on a slower move, and falls slowly; a 300 ms move against a 500 ms
              // average gives 0.3·300 + 0.7·500 = 440.
              if (time > ComputerPlayerSlot.averageMoveTimeMs) {
                ComputerPlayerSlot.averageMoveTimeMs = (long) ((double) time * 0.7 + (double) ComputerPlayerSlot.averageMoveTimeMs * 0.3);
              } else ComputerPlayerSlot.averageMoveTimeMs = (long) ((double) time * 0.3 + (double) ComputerPlayerSlot.averageMoveTimeMs * 0.7);
            }
            PlayMoveRunnable playAiMove = new PlayMoveRunnable(callback2, nextMove, 0);
            callback2.activity.runOnUiThread(playAiMove);
            try {
              // Blocks until this move's latch is counted down. An interrupt ends the wait quietly
              // and the move is still published.
              callback2.latch.await();
            } catch (InterruptedException ignore) {}
          }
          // Publishes for seats of every kind, which drives the move-batching branch above.
          events.publish(new MovePlayedEvent(nextMove));
          break;
        }
        break;
    }
  }

  @Override
  public final Object apply(Object obj) {
    try {
      switch (this.kind) {
        case 1:
          TransportBackend aP1 = (TransportBackend) target;
          HttpRequest aP1Req = (HttpRequest) obj;
          URL url = aP1Req.url;
          if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
            String.format("Making request to: %s", url);
          }
          HttpURLConnection aP1Connection = (HttpURLConnection) url.openConnection();
          // Connect timeout is fixed at 30 s; the read timeout comes from the backend.
          aP1Connection.setConnectTimeout(30000);
          aP1Connection.setReadTimeout(aP1.readTimeout);
          aP1Connection.setDoOutput(true);
          // Redirects are not followed here; a 301, 302 or 307 is returned with its Location so
          // the caller can decide.
          aP1Connection.setInstanceFollowRedirects(false);
          aP1Connection.setRequestMethod("POST");
          // The body is sent as gzip-compressed JSON, and a gzip reply is accepted.
          aP1Connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
          aP1Connection.setRequestProperty("Content-Encoding", "gzip");
          aP1Connection.setRequestProperty("Content-Type", "application/json");
          aP1Connection.setRequestProperty("Accept-Encoding", "gzip");
          String aP1ApiKey = aP1Req.apiKey;
          // The API key header is sent only when the request has one.
          if (aP1ApiKey != null)
            aP1Connection.setRequestProperty("X-Goog-Api-Key", aP1ApiKey);
          try {
            // Both streams close when the block ends, which finishes the gzip trailer before the
            // response code is read.
            try (OutputStream aP1OutputStream = aP1Connection.getOutputStream();
                 GZIPOutputStream aP1Gzip = new GZIPOutputStream(aP1OutputStream)) {
              aP1.encoder.encode(aP1Req.body, new BufferedWriter(new OutputStreamWriter(aP1Gzip)));
            }
          } catch (ConnectException | UnknownHostException aPConnectException1) {
            Log.isLoggable("TRuntime.CctTransportBackend", 6);
            return new HttpResponse(500, null, 0L);
          } catch (EncodeException | IOException aPIOException1) {
            Log.isLoggable("TRuntime.CctTransportBackend", 6);
            return new HttpResponse(400, null, 0L);
          }
          // An IOException here or while reading the reply is not caught by these handlers and is
          // rethrown by the outer catch.
          int resCode = aP1Connection.getResponseCode();
          Integer resCodeInt = resCode;
          if (Log.isLoggable("TRuntime.CctTransportBackend", 4))
            String.format("Status Code: %d", resCodeInt);
          Logger.debug(aP1Connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
          Logger.debug(aP1Connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
          if (resCode == 302 || resCode == 301 || resCode == 307) {
            String locationHeaderField = aP1Connection.getHeaderField("Location");
            return new HttpResponse(resCode, new URL(locationHeaderField), 0L);
          }
          // Any other non-200 code is returned with no wait time.
          if (resCode != 200)
            return new HttpResponse(resCode, null, 0L);
          try (InputStream aP1Stream = aP1Connection.getInputStream();
               InputStream aP1ContentEncodingStream = "gzip".equals(aP1Connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(aP1Stream) : aP1Stream) {
            // On success the server's requested delay before the next upload is passed back in the
            // response.
            long aP1NextCallWaitMs = LogResponse.fromJson(new BufferedReader(new InputStreamReader(aP1ContentEncodingStream))).nextRequestWaitMillis;
            return new HttpResponse(resCode, null, aP1NextCallWaitMs);
          }
        case 8:
          Map abu = (Map) this.target;
          Cursor abuCursor = (Cursor) obj;
          Encoding abuHandler = SqliteStore.DEFAULT_ENCODING;
          // Groups rows by the id in column 0; the first row for an id creates its set, and each
          // row adds the entry built from columns 1 and 2.
          while (abuCursor.moveToNext()) {
            long abuCursorBackedendId = abuCursor.getLong(0);
            Set abuCursorBackedendValue = (Set) abu.get(abuCursorBackedendId);
            if (abuCursorBackedendValue == null) {
              abuCursorBackedendValue = new HashSet();
              abu.put(abuCursorBackedendId, abuCursorBackedendValue);
            }
            MetadataEntry abuA = new MetadataEntry(abuCursor.getString(1), abuCursor.getString(2));
            abuCursorBackedendValue.add(abuA);
          }
          // The result lives in the target map, which is changed in place.
          return null;
        default:
          SessionEvent decoderEvent = (SessionEvent) obj;
          String str = SessionEvents.SESSION_EVENT_ENCODER.encode(decoderEvent);
          // The event is first encoded to text, then turned into bytes with the project's fixed
          // charset.
          byte[] bytes = str.getBytes(Encodings.CHARSET);
          return bytes;
      }
    } catch (Throwable undeclared) {
      // Rethrows checked exceptions unchanged, so this interface method need not declare them.
      throw sneakyThrow(undeclared);
    }
  }

  @Override
  public final void onResult(ConfigUpdate result) {
    ((Runnable) this.target).run();
  }

  @Override
  public final void onTaskDone(Provider provider) {
    switch (this.kind) {
      case 10:
        DeferredComponentProxy crashlyticsCore = (DeferredComponentProxy) this.target;
        Log.isLoggable("FirebaseCrashlytics", 3);
        NativeComponent meta = (NativeComponent) provider.get();
        // Stores the component the provider supplies, so later reads through the reference get it.
        crashlyticsCore.componentRef.set(meta);
        break;
      default:
        h_2.z(provider.get());
        throw null;
    }
  }

  @Override
  public final Object runTask() {
    switch (this.kind) {
      case 2:
        CleanableStore eventDiskFilter = (CleanableStore) this.target;
        SqliteStore datacache = (SqliteStore) eventDiskFilter;
        // Cut-off time for deletion; with now = 1,000,000 and maxAgeMs = 600,000, events older
        // than 400,000 are removed.
        long abuStartTime = datacache.clock.now() - datacache.config.maxAgeMs;
        DeleteOldEvents abuHandler = new DeleteOldEvents(datacache, abuStartTime);
        // Runs the delete inside one transaction and returns what it reports.
        return datacache.inTransaction(abuHandler);
      case 3:
        UploadWorker monitorMonitor = (UploadWorker) this.target;
        SqliteStore monitorDatacache = (SqliteStore) monitorMonitor.eventStore;
        StoreAction monitorHandler = new StoreAction(monitorDatacache, 0);
        monitorDatacache.inTransaction(monitorHandler);
        return null;
      case 4:
        ClientMetricsStore eventCache = (ClientMetricsStore) this.target;
        SqliteStore eventCacheDatacache = (SqliteStore) eventCache;
        int aceEvent = ClientMetrics.version;
        ResultHolder aceEventListHandler = new ResultHolder(11);
        HashMap restricHashMap = new HashMap();
        SQLiteDatabase sqliteDatabase1 = eventCacheDatacache.getDb();
        // The transaction is opened by hand here rather than through inTransaction.
        sqliteDatabase1.beginTransaction();
        try {
          Cursor abuDatabaseCursor = sqliteDatabase1.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
          CursorHandler readonlyCursorLoader = new CursorHandler(eventCacheDatacache, restricHashMap, aceEventListHandler, 5);
          ClientMetrics abuReceiver = (ClientMetrics) SqliteStore.tryWithCursor(abuDatabaseCursor, readonlyCursorLoader);
          // Reached only if reading the cursor did not throw; otherwise endTransaction below rolls
          // back.
          sqliteDatabase1.setTransactionSuccessful();
          return abuReceiver;
        } finally {
          // Runs on both success and failure, so the transaction is always closed.
          sqliteDatabase1.endTransaction();
        }
      default:
        WorkInitializer decoderMonitor = (WorkInitializer) this.target;
        SqliteStore decoderDatacache = (SqliteStore) decoderMonitor.store;
        // Loads the transport contexts inside one transaction, then schedules each one outside it
        // with attempt number 1.
        Iterable toCopy = (Iterable) decoderDatacache.inTransaction(new ActionDispatcher(9));
        for (TransportContext eventContext : (Iterable<TransportContext>) toCopy) {
          ((WorkScheduler) decoderMonitor.scheduler).schedule(eventContext, 1, false);
        }
        return null;
    }
  }

  /** Builds the summary of the computer levels chosen for each seat. */
  @Override
  public final CharSequence provideSummary(Preference preference) {
    PlayerComputerLevelsPreference levelsPreference = (PlayerComputerLevelsPreference) this.target;
    String storedLevels = levelsPreference.getPersistedString("3,3,3,3");
    // The stored value holds one comma-separated level value per seat. With none stored yet, every
    // seat is at level 3, as the game reads it (GameOptionsStore).
    String[] seatLevels = storedLevels.split(",");
    boolean compLevelAllSame = true;
    // Starts at index 1 and compares each level with the first; a single stored value counts as
    // all the same.
    for (int j = 1; j < seatLevels.length; j++) {
      if (!seatLevels[0].equals(seatLevels[j])) {
        compLevelAllSame = false;
        break;
      }
    }
    CharSequence summary;
    if (compLevelAllSame) {
      // A shared level is read as a 1-based position in levelNames, so "2,2,2,2" shows
      // levelNames.get(1).
      int level = Integer.valueOf(storedLevels.split(",")[0]);
      summary = (CharSequence) levelsPreference.levelNames.get(level - 1);
    } else {
      ArrayList levelNames = new ArrayList();
      if (!storedLevels.isEmpty()) {
        for (String index : storedLevels.split(",")) {
          // Each stored value is matched by its position in levelValues, not used as a number, and
          // mapped to the name at that position.
          int position = levelsPreference.levelValues.indexOf(index);
          levelNames.add(levelsPreference.levelNames.get(position));
        }
      }
      HashMap computerLevelMap = levelsPreference.computerLevelMap;
      // Needs at least four levels. Each seat label is paired with a level name in the order
      // north, east, south, west.
      summary = levelsPreference.getContext().getString(
        R.string.custom_level_dialog_preference_summary,
        computerLevelMap.get(Direction.NORTH),
        levelNames.get(0),
        computerLevelMap.get(Direction.EAST),
        levelNames.get(1),
        computerLevelMap.get(Direction.SOUTH),
        levelNames.get(2),
        computerLevelMap.get(Direction.WEST),
        levelNames.get(3));
    }
    return summary;
  }

  @Override
  public final Object then(PendingTask h2) {
    switch (this.kind) {
      case 12:
        boolean h2Success = false;
        // Returns true once a successful result has been handled, even if the file could not be
        // deleted; returns false only when the task failed.
        if (h2.isSuccessful()) {
          ReportFile h2Response = (ReportFile) h2.getResult();
          String apiKey = h2Response.identifier;
          Log.isLoggable("FirebaseCrashlytics", 3);
          File file = h2Response.file;
          if (file.delete()) {
            file.getPath();
            Log.isLoggable("FirebaseCrashlytics", 3);
          } else file.getPath();
          h2Success = true;
        } else h2.getException();
        return h2Success;
      default:
        CountDownLatch latch = (CountDownLatch) this.target;
        ExecutorService settingsExecutor = WorkerThreads.executor;
        // Counting down releases whatever thread is waiting on this latch; the continuation's own
        // result is null.
        latch.countDown();
        return null;
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generics are erased, so the cast checks nothing and the original throwable is thrown as is.
    // The return type only lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
