// Stand-in for the mobile ads SDK's internal type y8_2, a result that has already failed.
package com.google.android.gms.internal.ads;

import ads.client.AsyncResult;

import com.google.common.util.concurrent.AbstractFuture;

public final class y8_2<V> extends AbstractFuture<V> implements AsyncResult<V> {
    public y8_2(Throwable error) {
        setException(error);
    }
}
