/*
 * Retrofit declarations for registering, logging in and out, one-time passwords, password changes,
 * profile, terms and device registration, each answering with the server's ApiResult wrapper in a
 * Single. Eleven calls carry the AuthorizationRequired header, among them the profile, password
 * update, account, logout and token refresh calls. The sign-up, login, OTP, password reset and
 * device calls go without it. Request data goes as a body object or as query values, and Retrofit
 * leaves a null query value out of the URL.
 */
package app.api.auth

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.auth.AgreeBenefitsAndPrivacyVersionDto
import com.dalvoza.toyotasmartgo.data.dto.auth.AgreeBenefitsAndPrivacyVersionRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.CheckRegisterDto
import com.dalvoza.toyotasmartgo.data.dto.auth.CheckRegisterRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.ConfirmPasswordDto
import com.dalvoza.toyotasmartgo.data.dto.auth.ConfirmPasswordRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.GetBenefitsAndPrivacyVersionDto
import com.dalvoza.toyotasmartgo.data.dto.auth.GetEmailDto
import com.dalvoza.toyotasmartgo.data.dto.auth.GetHotaiRedirectUrlRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.GetMemberTermsDto
import com.dalvoza.toyotasmartgo.data.dto.auth.GetOneIdHashDto
import com.dalvoza.toyotasmartgo.data.dto.auth.GetUserProfileDto
import com.dalvoza.toyotasmartgo.data.dto.auth.GroupAppDto
import com.dalvoza.toyotasmartgo.data.dto.auth.HidingEmailDto
import com.dalvoza.toyotasmartgo.data.dto.auth.LoginDto
import com.dalvoza.toyotasmartgo.data.dto.auth.LoginRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.LogoutDto
import com.dalvoza.toyotasmartgo.data.dto.auth.OtpValidationDto
import com.dalvoza.toyotasmartgo.data.dto.auth.OtpValidationRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.PutPseudoIdDto
import com.dalvoza.toyotasmartgo.data.dto.auth.PutPseudoIdRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.RefreshTokenDto
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterDeviceV2Dto
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterDeviceV2Request
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterDto
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterProfileDto
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterProfileRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterWithRegisterIdDto
import com.dalvoza.toyotasmartgo.data.dto.auth.RegisterWithRegisterIdRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.ResetPasswordDto
import com.dalvoza.toyotasmartgo.data.dto.auth.ResetPasswordRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.SendOtpRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.SendOtpResultDto
import com.dalvoza.toyotasmartgo.data.dto.auth.SendSmsOtpDto
import com.dalvoza.toyotasmartgo.data.dto.auth.SendSmsOtpRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.SmsOtpValidationDto
import com.dalvoza.toyotasmartgo.data.dto.auth.SmsOtpValidationRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.UpdatePasswordDto
import com.dalvoza.toyotasmartgo.data.dto.auth.UpdatePasswordRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.UpdateUserAccountDto
import com.dalvoza.toyotasmartgo.data.dto.auth.UpdateUserAccountRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.UpdateUserProfileDto
import com.dalvoza.toyotasmartgo.data.dto.auth.UpdateUserProfileRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.VerifyOtpRequest
import com.dalvoza.toyotasmartgo.data.dto.auth.VerifyOtpResultDto
import com.dalvoza.toyotasmartgo.data.dto.hotai_oauth.RedirectHotaiModifyUrlDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The membership, OTP and device calls of the server.
 */
interface AuthApi {

    /**
     * Sent with the AuthorizationRequired header, while getBenefitsAndPrivacyVersion reads the
     * current version without one.
     */
    @Headers("AuthorizationRequired: 1")
    @POST("member/benefits-privacy/agree")
    fun agreeBenefitsAndPrivacyVersion(@Body request: AgreeBenefitsAndPrivacyVersionRequest): Single<ApiResult<AgreeBenefitsAndPrivacyVersionDto>>

    /**
     * Sent without the AuthorizationRequired header, like register and login.
     */
    @POST("member/check-register")
    fun checkRegister(@Body request: CheckRegisterRequest): Single<ApiResult<CheckRegisterDto>>

    @Headers("AuthorizationRequired: 1")
    @POST("member/password/confirm")
    fun confirmPassword(@Body request: ConfirmPasswordRequest): Single<ApiResult<ConfirmPasswordDto>>

    @GET("member/benefits-privacy/version")
    fun getBenefitsAndPrivacyVersion(): Single<ApiResult<GetBenefitsAndPrivacyVersionDto>>

    /**
     * Uses the query key mobilePhone. A null value is dropped, so the request then carries no
     * phone at all.
     */
    @GET("member/email")
    fun getEmail(@Query("mobilePhone") mobilePhone: String?): Single<ApiResult<GetEmailDto>>

    /**
     * platform is non-null, so every request names one. The elements of the answer list are
     * non-null in its type.
     */
    @GET("group-apps")
    fun getGroupApps(@Query("platform") platform: String): Single<ApiResult<List<GroupAppDto>>>

    /**
     * Uses the key mobile, not mobilePhone as getEmail does.
     */
    @GET("member/hiding-email")
    fun getHidingEmail(@Query("mobile") mobile: String?): Single<ApiResult<HidingEmailDto>>

    @GET("member/terms")
    fun getMemberTerms(): Single<ApiResult<GetMemberTermsDto>>

    /**
     * Needs the AuthorizationRequired header and takes no parameters.
     */
    @Headers("AuthorizationRequired: 1")
    @GET("member/one-id-hash")
    fun getOneIdHash(): Single<ApiResult<GetOneIdHashDto>>

    /**
     * One of three OTP checks: otp/validate here, otp/verify in verifyOtp and otp/sms/validate in
     * validateSmsOtp. Each has its own request and answer type.
     */
    @POST("otp/validate")
    fun validateOtp(@Body request: OtpValidationRequest): Single<ApiResult<OtpValidationDto>>

    @Headers("AuthorizationRequired: 1")
    @GET("member/profile")
    fun getUserProfile(): Single<ApiResult<GetUserProfileDto>>

    /**
     * Sent without the AuthorizationRequired header.
     */
    @POST("member/login")
    fun login(@Body request: LoginRequest): Single<ApiResult<LoginDto>>

    /**
     * A POST with no body; only the header goes with it.
     */
    @Headers("AuthorizationRequired: 1")
    @POST("member/logout")
    fun logout(): Single<ApiResult<LogoutDto>>

    /**
     * A PUT sent without the AuthorizationRequired header.
     */
    @PUT("device/pseudo-id")
    fun putPseudoId(@Body request: PutPseudoIdRequest): Single<ApiResult<PutPseudoIdDto>>

    /**
     * A GET with the AuthorizationRequired header and no parameters.
     */
    @Headers("AuthorizationRequired: 1")
    @GET("hotai/modify-url")
    fun redirectHotaiModifyUrl(): Single<ApiResult<RedirectHotaiModifyUrlDto>>

    /**
     * The only path here under v2/.
     */
    @POST("v2/device/register")
    fun registerDeviceV2(@Body request: RegisterDeviceV2Request): Single<ApiResult<RegisterDeviceV2Dto>>

    /**
     * Needs the header, unlike register, which sends the sign-up without it.
     */
    @Headers("AuthorizationRequired: 1")
    @POST("member/profile/register")
    fun registerProfile(@Body request: RegisterProfileRequest): Single<ApiResult<RegisterProfileDto>>

    @POST("member/register")
    fun register(@Body request: RegisterRequest): Single<ApiResult<RegisterDto>>

    /**
     * Posts the register-id request without the header.
     */
    @POST("device/register-id")
    fun registerWithRegisterId(@Body request: RegisterWithRegisterIdRequest): Single<ApiResult<RegisterWithRegisterIdDto>>

    /**
     * Goes without the header, while updatePassword needs it.
     */
    @POST("member/password/reset")
    fun resetPassword(@Body request: ResetPasswordRequest): Single<ApiResult<ResetPasswordDto>>

    /**
     * Posts to otp/send, while sendSmsOtp posts to the separate otp/sms/send path with its own
     * request type.
     */
    @POST("otp/send")
    fun sendOtp(@Body request: SendOtpRequest): Single<ApiResult<SendOtpResultDto>>

    @POST("otp/sms/send")
    fun sendSmsOtp(@Body request: SendSmsOtpRequest): Single<ApiResult<SendSmsOtpDto>>

    /** The pixel of the analytics host: [url] is absolute. */
    @GET
    fun sendPixel(
        @Url url: String,
        @Query("userPseudoId") userPseudoId: String?,
        @Query("pixelId") pixelId: String
    ): Single<ApiResult<Any?>>

    @POST("otp/sms/validate")
    fun validateSmsOtp(@Body request: SmsOtpValidationRequest): Single<ApiResult<SmsOtpValidationDto>>

    /**
     * A PUT with the header, whereas resetPassword is a POST without one.
     */
    @Headers("AuthorizationRequired: 1")
    @PUT("member/password")
    fun updatePassword(@Body request: UpdatePasswordRequest): Single<ApiResult<UpdatePasswordDto>>

    /**
     * A PUT with the header and an UpdateUserAccountRequest body.
     */
    @Headers("AuthorizationRequired: 1")
    @PUT("member/account")
    fun updateUserAccount(@Body request: UpdateUserAccountRequest): Single<ApiResult<UpdateUserAccountDto>>

    @Headers("AuthorizationRequired: 1")
    @PUT("member/profile")
    fun updateUserProfile(@Body request: UpdateUserProfileRequest): Single<ApiResult<UpdateUserProfileDto>>

    @POST("otp/verify")
    fun verifyOtp(@Body request: VerifyOtpRequest): Single<ApiResult<VerifyOtpResultDto>>

    /**
     * No header, and the answer's data is a plain String rather than a DTO.
     */
    @POST("hotai/oauth/redirect-url")
    fun getHotaiRedirectUrl(@Body request: GetHotaiRedirectUrlRequest): Single<ApiResult<String>>

    /**
     * A POST with no body that also carries the AuthorizationRequired header.
     */
    @Headers("AuthorizationRequired: 1")
    @POST("member/token/refresh")
    fun refreshToken(): Single<ApiResult<RefreshTokenDto>>
}
