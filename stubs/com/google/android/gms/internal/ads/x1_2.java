// Stand-in for the mobile ads SDK's internal type x1_2, a future completed by whoever holds it
// (Guava's AbstractFuture with set and setException made public).
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AbstractFuture;

public final class x1_2<V> extends AbstractFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
