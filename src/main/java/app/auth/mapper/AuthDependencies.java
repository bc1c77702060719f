package app.auth.mapper;

import app.session.ConfigSerializer;
import app.session.PreferenceManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import repository.AuthRepository;
import w2.i_2;

/**
 * Holds the preference store, the messaging and analytics handles, and one ConfigSerializer per
 * auth response. Each mapper in this package reads its serializer from the matching field.
 */
public final class AuthDependencies implements AuthRepository {
    /**
     * MembershipStatusCallable casts this to EncryptedPreferenceStore, so any other
     * PreferenceManager implementation fails there with a ClassCastException.
     */
    public final PreferenceManager preferenceManager;
    public final com.google.firebase.messaging.d_2 firebaseMessaging;
    public final ConfigSerializer sendOtpResultMapper;
    public final ConfigSerializer verifyOtpResultMapper;
    public final ConfigSerializer loginMapper;
    public final ConfigSerializer checkRegisterMapper;
    public final ConfigSerializer registerMapper;
    public final ConfigSerializer registerProfileMapper;
    public final ConfigSerializer getEmailMapper;
    public final ConfigSerializer smsOtpValidationMapper;
    public final ConfigSerializer benefitsAndPrivacyMapper;
    public final ConfigSerializer userProfileMapper;
    public final FirebaseAnalytics firebaseAnalytics;
    public final ConfigSerializer hidingEmailMapper;
    public final ConfigSerializer memberTermsMapper;
    public final ConfigSerializer groupAppMapper;
    public final ConfigSerializer oneIdHashMapper;
    public final ConfigSerializer redirectModifyUrlMapper;

    /**
     * Only preferenceManager and firebaseAnalytics pass through i_2.k; the messaging handle and
     * all serializers are stored as given. Keep the argument order matching the fields, since many
     * parameters share the ConfigSerializer type and a swap would still compile.
     */
    public AuthDependencies(PreferenceManager preferenceManager, com.google.firebase.messaging.d_2 firebaseMessaging, ConfigSerializer sendOtpResultMapper, ConfigSerializer verifyOtpResultMapper, ConfigSerializer loginMapper, ConfigSerializer checkRegisterMapper, ConfigSerializer registerMapper, ConfigSerializer registerProfileMapper, ConfigSerializer getEmailMapper, ConfigSerializer smsOtpValidationMapper, ConfigSerializer benefitsAndPrivacyMapper, ConfigSerializer userProfileMapper, FirebaseAnalytics firebaseAnalytics, ConfigSerializer hidingEmailMapper, ConfigSerializer memberTermsMapper, ConfigSerializer groupAppMapper, ConfigSerializer oneIdHashMapper, ConfigSerializer redirectModifyUrlMapper) {
        i_2.k("preferenceManager", preferenceManager);
        i_2.k("firebaseAnalytics", firebaseAnalytics);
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
