/*
 * Static helpers used across the card screens. They set text and find views, build strings, supply
 * single-element service iterators, read a binder from a parcel, fill map slots, and guard nulls.
 */
package app.cards;

import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableMap;
import com.google.android.gms.internal.ads.su0;
import com.briteren.android.fivehundred.StatisticsActivity;

import dispatch.DispatcherFactory;

import handlers.ExceptionHandler;

import handles.Handle;

import platform.AndroidDispatcherFactory;
import platform.AndroidExceptionHandler;

import remote.RemoteObject;
import remote.RemoteObjectStub;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * Internal utility functions.
 */
public abstract class UiUtils {

    public static View setTextAndFindNext(
            StatisticsActivity activity, int categoryTitle, int categoryId, TextView statTitle,
            int categoryMedals) {
        // Sets the title text first, then returns the view found by the given id, or null if the
        // activity has none.
        statTitle.setText(activity.formatRatio(categoryTitle, categoryId));
        return activity.findViewById(categoryMedals);
    }

    public static String appendRecyclerText(
            RecyclerView list, StringBuilder builder) {
        // Returns the whole builder content, including anything appended before the call.
        builder.append(list.y());
        return builder.toString();
    }

    public static String concat2(String temp, String suf) {
        return new StringBuilder(temp).append(suf).toString();
    }

    /**
     * The pieces are joined with nothing between them, e.g. "a", ".", "b" gives "a.b".
     */
    public static String concat3(String temp, String dot, String suf) {
        return new StringBuilder(temp).append(dot).append(suf).toString();
    }

    public static String appendIntAndString(
            StringBuilder builder, int lng, String lat) {
        // e.g. a builder holding "x " with 5 and "]" returns "x 5]".
        builder.append(lng);
        builder.append(lat);
        return builder.toString();
    }

    /**
     * Each iterator yields exactly one instance, and any failure while building it is rethrown as
     * a ServiceConfigurationError.
     */
    public static Iterator createServiceIterator() {
        try {
            DispatcherFactory[] factories = new DispatcherFactory[] {new AndroidDispatcherFactory()};
            return Arrays.asList(factories).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static Iterator createOtherServiceIterator() {
        try {
            ExceptionHandler[] handlers = new ExceptionHandler[] {new AndroidExceptionHandler()};
            return Arrays.asList(handlers).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public static RemoteObject readBinder(Parcel data) {
        // The parcel is recycled after reading, so callers must not use it again.
        RemoteObject connection = RemoteObjectStub.asInterface(data.readStrongBinder());
        data.recycle();
        return connection;
    }

    public static void bindTwoSlots(
            int index, ImmutableMap.Builder slots, MarkerType card, int cardIndex, MarkerType card2) {
        // If both markers are equal, building the map later fails on the duplicate key.
        slots.put(card, index);
        slots.put(card2, cardIndex);
    }

    /**
     * Returns normally only for a null view.
     */
    public static void checkNullView(View view) {
        if (view != null) {
            throw new ClassCastException();
        }
    }

    public static void reportError(String data, int e) {
        // The message is the text followed by the number, e.g. "code " and 5 give "code 5".
        su0.f(new StringBuilder(data).append(e).toString());
    }

    public static void checkNullHandle(Handle handle) {
        if (handle != null) {
            throw new ClassCastException();
        }
    }
}
