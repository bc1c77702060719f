/*
 * Holds the shared collaborators for the authentication mappers in this package: a preference
 * store, an analytics instance, an ApiClientHolder and one DefaultFactories value per response
 * kind, each in a public final field. Every mapper here that takes an owner receives an
 * AuthDependencies and reads only the field for its own response, so the whole set is fixed once
 * in the constructor and never reassigned. It implements AuthRepository while declaring only these
 * fields and a constructor.
 */
package app.auth.mapper;

import app.api.ApiClientHolder;
import app.session.DefaultFactories;
import app.session.PreferenceManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AuthDependencies implements AuthRepository {
    /**
     * MembershipStatusCallable casts this to EncryptedPreferenceStore, so passing any other
     * PreferenceManager implementation makes those lookups throw ClassCastException.
     */
    public final PreferenceManager preferenceManager;
    public final ApiClientHolder firebaseMessaging;
    public final DefaultFactories sendOtpResultMapper;
    public final DefaultFactories verifyOtpResultMapper;
    public final DefaultFactories loginMapper;
    public final DefaultFactories checkRegisterMapper;
    public final DefaultFactories registerMapper;
    public final DefaultFactories registerProfileMapper;
    public final DefaultFactories getEmailMapper;
    public final DefaultFactories smsOtpValidationMapper;
    public final DefaultFactories benefitsAndPrivacyMapper;
    public final DefaultFactories userProfileMapper;
    public final FirebaseAnalytics firebaseAnalytics;
    public final DefaultFactories hidingEmailMapper;
    public final DefaultFactories memberTermsMapper;
    public final DefaultFactories groupAppMapper;
    public final DefaultFactories oneIdHashMapper;
    public final DefaultFactories redirectModifyUrlMapper;

    /**
     * All eighteen arguments are positional and most share the type DefaultFactories, so swapping
     * two of them still compiles and silently stores each in the other's field.
     */
    public AuthDependencies(PreferenceManager preferenceManager, ApiClientHolder firebaseMessaging, DefaultFactories sendOtpResultMapper, DefaultFactories verifyOtpResultMapper, DefaultFactories loginMapper, DefaultFactories checkRegisterMapper, DefaultFactories registerMapper, DefaultFactories registerProfileMapper, DefaultFactories getEmailMapper, DefaultFactories smsOtpValidationMapper, DefaultFactories benefitsAndPrivacyMapper, DefaultFactories userProfileMapper, FirebaseAnalytics firebaseAnalytics, DefaultFactories hidingEmailMapper, DefaultFactories memberTermsMapper, DefaultFactories groupAppMapper, DefaultFactories oneIdHashMapper, DefaultFactories redirectModifyUrlMapper) {
        // Only these two arguments are rejected at construction when null; the DefaultFactories
        // fields are stored as given, and a null one makes the mapper that reads it throw
        // NullPointerException later, when that mapper runs.
        Intrinsics.checkNotNullParameter(preferenceManager, "preferenceManager");
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.preferenceManager = preferenceManager;
        this.firebaseMessaging = firebaseMessaging;
        this.sendOtpResultMapper = sendOtpResultMapper;
        this.verifyOtpResultMapper = verifyOtpResultMapper;
        this.loginMapper = loginMapper;
        this.checkRegisterMapper = checkRegisterMapper;
        this.registerMapper = registerMapper;
        this.registerProfileMapper = registerProfileMapper;
        this.getEmailMapper = getEmailMapper;
        this.smsOtpValidationMapper = smsOtpValidationMapper;
        this.benefitsAndPrivacyMapper = benefitsAndPrivacyMapper;
        this.userProfileMapper = userProfileMapper;
        this.firebaseAnalytics = firebaseAnalytics;
        this.hidingEmailMapper = hidingEmailMapper;
        this.memberTermsMapper = memberTermsMapper;
        this.groupAppMapper = groupAppMapper;
        this.oneIdHashMapper = oneIdHashMapper;
        this.redirectModifyUrlMapper = redirectModifyUrlMapper;
    }
}
