// Stand-in for Firebase Performance Monitoring (an analytics service, not here).
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public final class FirebasePerformance {
    private FirebasePerformance() {
    }

    public static Trace startTrace(String name) {
        return new Trace(name);
    }
}
