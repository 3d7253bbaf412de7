// Stand-in for the mobile ads SDK's internal type x8_2, its helpers for futures; each hands on to
// Guava's Futures.
package com.google.android.gms.internal.ads;

import ads.client.FluentAsyncResult;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class x8_2 {
    private x8_2() {}

    // The input's value passed through function.
    public static <I, O> FluentAsyncResult<O> m(ListenableFuture<I> input, Function<? super I, ? extends O> function, Executor executor) {
        return FluentAsyncResult.from(Futures.transform(input, function, executor));
    }

    // The input, failed with a TimeoutException (and the input cancelled) if not done in time.
    public static <V> FluentAsyncResult<V> k(ListenableFuture<V> input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return FluentAsyncResult.from(Futures.withTimeout(input, time, unit, scheduler));
    }

    // The input, or the fallback's value when the input fails with an exceptionType.
    public static <V, X extends Throwable> FluentAsyncResult<V> i(ListenableFuture<? extends V> input, Class<X> exceptionType, Function<? super X, ? extends V> fallback, Executor executor) {
        return FluentAsyncResult.from(Futures.catching(input, exceptionType, fallback, executor));
    }
}
