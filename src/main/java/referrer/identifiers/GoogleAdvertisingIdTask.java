/*
 * A suspend lambda that fetches the Google advertising ID Info for the stored context. create
 * builds a fresh instance for each continuation, and invoke creates one and runs it right away
 * with Unit. invokeSuspend makes the lookup synchronously and never suspends, returning the Info,
 * or null when the lookup throws.
 */
package referrer.identifiers;

import utils.ComparisonUtils;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.coroutines.SuspendLambda;

import app.functions.BinaryInvoker;

import app.result.Unit;

import intrinsics.CoroutineSingletons;

import logging.ObservableWrapper;

import continuations.Continuation;

import jobs.CoroutineScope;

public final class GoogleAdvertisingIdTask extends SuspendLambda implements BinaryInvoker {
    public final Context context;

    public GoogleAdvertisingIdTask(Context context, Continuation continuation) {
        super(continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GoogleAdvertisingIdTask(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GoogleAdvertisingIdTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdvertisingIdClient.Info info;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComparisonUtils.throwOnFailure(obj);
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (Exception e) {
            // Every exception from the lookup becomes a warning log and a null result, so callers
            // must handle null rather than catch.
            ObservableWrapper.logWarning("Caught getGoogleAdvertisingInfoObject exception: " + e);
            info = null;
        }
        return info;
    }
}
