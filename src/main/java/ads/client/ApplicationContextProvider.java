/*
 * An InstanceProvider whose get returns, through getContext, the context passed to its
 * constructor, the same object on every call.
 */
package ads.client;

import android.content.Context;

/**
 * Provides the application context.
 */
public final class ApplicationContextProvider implements InstanceProvider<Context> {
    public final Context context;

    public ApplicationContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public Context get() {
        return getContext();
    }
}
