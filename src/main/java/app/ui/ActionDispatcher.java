/*
 * Bundles many single-method callback interfaces into one class, where the classId fixed at
 * construction picks the behaviour inside each method. apply works on SQLite databases and cursors
 * for an event store: it lists transport contexts that have events, reads single long or boolean
 * results, joins blob rows into one array, and turns timeout errors into SyncException. parse
 * reads JSON into file entries, rollout-parameter records or generic values through
 * ReportJsonTransform, and fromName turns a constant name into one of many game-setting enum
 * types. The only shared state is the immutable classId; the context query in apply delegates its
 * cursor to a second instance built with id 13.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import androidx.preference.Preference;

import app.game.ai.AcesAndFacesRule;
import app.game.ai.BidChangeSetting;
import app.game.ai.ContractPoints;
import app.game.ai.DeclarerScoring;
import app.game.ai.DefenderStopMode;
import app.game.ai.EightOrLowerScoring;
import app.game.ai.ExposureTiming;
import app.game.ai.GameType;
import app.game.ai.JackStyle;
import app.game.ai.KittyPlayPolicy;
import app.game.ai.KittySize;
import app.game.ai.LeadOrder;
import app.game.ai.LowCardLevel;
import app.game.ai.NulloScore;
import app.game.ai.PointTarget;
import app.game.ai.RoundCount;
import app.game.ai.ScoreRangeMode;
import app.game.ai.ScoreTable;
import app.game.ai.ScoreTiming;
import app.game.ai.TieBreakMode;
import app.game.ai.VoidDeclarationRule;
import app.game.ai.VoidPlayRule;
import app.telemetry.RolloutVariant;

import com.google.firebase.components.ComponentRegistrar;

import components.RegistrarProcessor;
import contexts.ContextBuilder;
import deal.DealInfo;
import errors.SilentException;
import events.EventHandler;
import files.FileEntry;
import functions.Consumer;
import sorting.RankSortType;
import inject.Deferred;
import inject.DeferredHandler;
import mapping.PriorityMapping;
import report.ObjectParser;
import report.ReportJsonTransform;
import runtime.TransportContext;
import settings.SummaryProvider;
import signals.SignalHandler;
import store.EventStore;
import eventstore.StoreFunction;
import sync.SyncException;
import tasks.FailureListener;
import transport.Transformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The same classId means different things in different methods: for example, 9 selects the
 * transport-context query in apply but LowCardLevel in fromName, so an instance is only meaningful
 * for the methods whose cases match the id it was built with.
 */
public final class ActionDispatcher implements EnumLookup, SummaryProvider, Consumer, RegistrarProcessor, Transformer, StoreFunction, FailureListener, EventHandler, SignalHandler, DeferredHandler, ObjectParser {
    /**
     * Set once in the constructor and read by apply, parse and fromName, so each instance's
     * behaviour never changes after creation.
     */
    public final int classId;

    public ActionDispatcher(int i) {
        this.classId = i;
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's own component list for every classId, with no filtering or
        // copying here.
        return componentRegistrar.getComponents();
    }

    @Override
    public void accept(Object obj) throws Exception {
        // A SilentException is swallowed and any other Exception is rethrown as itself; an Error
        // or other non-Exception Throwable is wrapped in a RuntimeException so it can leave a
        // method declared to throw only Exception.
        Throwable th = (Throwable) obj;
        if (th instanceof Exception) {
            Exception exc = (Exception) th;
            if (exc instanceof SilentException) {
                return;
            } else {
                throw exc;
            }
        }
        throw new RuntimeException(th);
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor;
        switch (this.classId) {
            case 9:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // The join with events keeps only contexts that have at least one event, and
                // distinct drops repeats when a context has several; the cursor goes to an id 13
                // instance, whose case reads columns 1 to 3, so the selected column order must
                // stay id, backend_name, priority, extras.
                return (List) EventStore.withCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ActionDispatcher(13));
            case 10:
                Throwable th = (Throwable) obj;
                // Keeps the original timeout as the cause of the SyncException.
                throw new SyncException("Timed out while trying to open db.", th);
            case 11:
                cursor = (Cursor) obj;
                // Reads column 0 of the first row; an empty result gives 0, whereas case 16 gives
                // null, so only case 16 lets a caller tell "no row" apart from a stored zero.
                if (!cursor.moveToNext()) {
                    return 0L;
                }
                return Long.valueOf(cursor.getLong(0));
            case 12:
                Throwable th2 = (Throwable) obj;
                throw new SyncException("Timed out while trying to acquire the lock.", th2);
            case 13:
                cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    ContextBuilder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    builder.setPriority(PriorityMapping.fromInt(cursor.getInt(2)));
                    // extras is stored as Base64 text; a null column leaves extras null rather
                    // than an empty array, and malformed Base64 makes decode throw
                    // IllegalArgumentException.
                    String string = cursor.getString(3);
                    byte[] bArr = null;
                    if (string != null) {
                        bArr = Base64.decode(string, Base64.DEFAULT);
                    }
                    builder.extras = bArr;
                    arrayList.add(builder.build());
                }
                return arrayList;
            case 14:
                cursor = (Cursor) obj;
                // True when the query returned any row; getCount does not move the cursor.
                return Boolean.valueOf(cursor.getCount() > 0);
            case 15:
                // Advances one row, so the result is true exactly when at least one row exists.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 16:
                cursor = (Cursor) obj;
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
            default:
                cursor = (Cursor) obj;
                // Concatenates the column-0 blob of every row in row order: the first pass
                // collects blobs and sums their lengths to size the result exactly, and the second
                // copies each blob at a running offset. For example, rows of 3 and 5 bytes give an
                // 8-byte array with the second blob at offset 3, and no rows give an empty array.
                ArrayList arrayList2 = new ArrayList();
                int i = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList2.add(blob);
                    i += blob.length;
                }
                byte[] bArr2 = new byte[i];
                int i2 = 0;
                for (int i3 = 0; i3 < arrayList2.size(); i3++) {
                    byte[] bArr3 = (byte[]) arrayList2.get(i3);
                    System.arraycopy(bArr3, 0, bArr2, i2, bArr3.length);
                    i2 += bArr3.length;
                }
                return bArr2;
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        String str;
        switch (this.classId) {
            case 25:
                return ReportJsonTransform.parseObject(jsonReader);
            case 26:
                // Reads an object with filename and contents, in either key order, skipping any
                // other key; contents is Base64 without line wrapping, and a key that never
                // appears leaves that builder field unset until build().
                FileEntry fileEntry = new FileEntry(28);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    if (!nextName.equals("filename")) {
                        if (!nextName.equals("contents")) {
                            jsonReader.skipValue();
                        } else {
                            byte[] decode = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                            if (decode != null) {
                                fileEntry.contents = decode;
                            } else {
                                throw new NullPointerException("Null contents");
                            }
                        }
                    } else {
                        String nextString = jsonReader.nextString();
                        if (nextString != null) {
                            fileEntry.filename = nextString;
                        } else {
                            throw new NullPointerException("Null filename");
                        }
                    }
                }
                jsonReader.endObject();
                return fileEntry.build();
            case 27:
                // Fills a DealInfo from parameterKey, parameterValue, templateVersion and a nested
                // rolloutVariant object, skipping unknown keys; nextString and nextLong throw if a
                // value has the wrong JSON type.
                DealInfo dealInfo = new DealInfo(24);
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName2 = jsonReader.nextName();
                    switch (nextName2) {
                        case "parameterKey":
                            String nextString2 = jsonReader.nextString();
                            if (nextString2 != null) {
                                dealInfo.parameterKey = nextString2;
                                break;
                            } else {
                                throw new NullPointerException("Null parameterKey");
                            }
                        case "templateVersion":
                            dealInfo.templateVersion = jsonReader.nextLong();
                            break;
                        case "rolloutVariant":
                            // Collects rolloutId and variantId in any order, then lists every
                            // missing one in a single message: an object with only variantId fails
                            // with "Missing required properties: rolloutId", and an empty one adds
                            // " variantId" after that.
                            jsonReader.beginObject();
                            String str2 = null;
                            String str3 = null;
                            while (jsonReader.hasNext()) {
                                String nextName3 = jsonReader.nextName();
                                if (!nextName3.equals("variantId")) {
                                    if (!nextName3.equals("rolloutId")) {
                                        jsonReader.skipValue();
                                    } else {
                                        str3 = jsonReader.nextString();
                                        if (str3 == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                    }
                                } else {
                                    str2 = jsonReader.nextString();
                                    if (str2 == null) {
                                        throw new NullPointerException("Null variantId");
                                    }
                                }
                            }
                            jsonReader.endObject();
                            String str4 = "";
                            if (str3 == null) {
                                str = " rolloutId";
                            } else {
                                str = str4;
                            }
                            if (str2 == null) {
                                str = str.concat(" variantId");
                            }
                            if (!str.isEmpty()) {
                                throw new IllegalStateException("Missing required properties:".concat(str));
                            } else {
                                // The constructor takes rolloutId first and variantId second, the
                                // reverse of the order the locals were declared in.
                                dealInfo.rolloutVariant = new RolloutVariant(str3, str2);
                            }
                            break;
                        case "parameterValue":
                            String nextString3 = jsonReader.nextString();
                            if (nextString3 != null) {
                                dealInfo.parameterValue = nextString3;
                                break;
                            } else {
                                throw new NullPointerException("Null parameterValue");
                            }
                        default:
                            jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                return dealInfo.build();
            case 28:
                // Case 28 and the default branch both hand the reader to parseValue.
                return ReportJsonTransform.parseValue(jsonReader);
            default:
                return ReportJsonTransform.parseValue(jsonReader);
        }
    }

    /**
     * Every instance ignores the deferred value, whatever its classId.
     */
    @Override
    public void handle(Deferred deferred) {
    }

    @Override
    public Enum fromName(String str) {
        // Each case resolves the name with valueOf, so an unknown name throws
        // IllegalArgumentException and null throws NullPointerException; ids without a case,
        // including 3 and any above 24, resolve against ScoreRangeMode.
        switch (this.classId) {
            case 0:
                return RankSortType.valueOf(str);
            case 1:
                return AdConsentStatus.valueOf(str);
            case 2:
                return DismissMode.valueOf(str);
            case 4:
                return KittyPlayPolicy.valueOf(str);
            case 5:
                return KittySize.valueOf(str);
            case 6:
                return AcesAndFacesRule.valueOf(str);
            case 7:
                return PointTarget.valueOf(str);
            case 8:
                return GameType.valueOf(str);
            case 9:
                return LowCardLevel.valueOf(str);
            case 10:
                return ScoreTiming.valueOf(str);
            case 11:
                return DeclarerScoring.valueOf(str);
            case 12:
                return JackStyle.valueOf(str);
            case 13:
                return BidChangeSetting.valueOf(str);
            case 14:
                return DefenderStopMode.valueOf(str);
            case 15:
                return VoidDeclarationRule.valueOf(str);
            case 16:
                return VoidPlayRule.valueOf(str);
            case 17:
                return NulloScore.valueOf(str);
            case 18:
                return RoundCount.valueOf(str);
            case 19:
                return EightOrLowerScoring.valueOf(str);
            case 20:
                return ScoreTable.valueOf(str);
            case 21:
                return LeadOrder.valueOf(str);
            case 22:
                return ContractPoints.valueOf(str);
            case 23:
                return ExposureTiming.valueOf(str);
            case 24:
                return TieBreakMode.valueOf(str);
            default:
                return ScoreRangeMode.valueOf(str);
        }
    }

    /**
     * The failure is ignored for every classId.
     */
    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public CharSequence provideSummary(Preference preference) {
        // Returns null for every classId, so this provider supplies no summary text.
        return null;
    }
}
