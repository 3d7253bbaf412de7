// Stand-in for an internal type of the mobile ads SDK, the measurement service. Measurement is
// not part of this build: the service counts as present and records, in order, the calls it is
// given (their names and their call objects or ad unit ids).
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementService {
    public final List<String> names = new ArrayList<>();
    public final List<Object> arguments = new ArrayList<>();

    // Whether measurement is available for this context.
    public boolean isAvailable(Context context) {
        return true;
    }

    // Whether calls go to the measurement client directly (callClient) rather than by name
    // (callByName).
    public static boolean callsClientDirectly(Context context) {
        return true;
    }

    public synchronized void callClient(String name, Object call) {
        this.names.add(name);
        this.arguments.add(call);
    }

    public synchronized void callByName(Context context, String adUnitId, String name) {
        this.names.add(name);
        this.arguments.add(adUnitId);
    }
}
