/*
 * A suspend lambda that fetches the Huawei advertising ID Info for the stored context. create
 * makes a new instance for each continuation, and invoke builds one and runs it with Unit at once.
 * invokeSuspend makes the lookup synchronously and returns the Info, or null after logging when
 * the lookup throws.
 */
package referrer.identifiers;

import utils.ComparisonUtils;

import android.content.Context;

import com.bumptech.glide.c_2;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import app.coroutines.SuspendLambda;

import app.functions.BinaryInvoker;

import app.result.Unit;

import logging.ObservableWrapper;

import continuations.Continuation;

import jobs.CoroutineScope;

public final class HuaweiAdvertisingIdTask extends SuspendLambda implements BinaryInvoker {
    public final Context context;

    public HuaweiAdvertisingIdTask(Context context, Continuation continuation) {
        super(continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HuaweiAdvertisingIdTask(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HuaweiAdvertisingIdTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdvertisingIdClient.Info info;
        c_2.y();
        ComparisonUtils.throwOnFailure(obj);
        try {
            info = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (Exception e) {
            // No exception from the lookup leaves this method; each one is logged as a warning and
            // turned into a null result.
            ObservableWrapper.logWarning("Caught getHuaweiAdvertisingInfoObject exception: " + e);
            info = null;
        }
        return info;
    }
}
