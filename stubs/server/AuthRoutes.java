/*
 * Stand-in for the app's own REST server: members and their tokens, the OAuth login with PKCE
 * (the outside member login is a plain stand-in page on this server), OTP codes, terms versions,
 * device registration and the outside pixel of the pseudo-id call.
 */
package stubs.server;

import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class AuthRoutes implements StandInServer.Routes {
    static final String MOBILE = "^09\\d{8}$";
    static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";

    @Override
    public void register(StandInServer.Router router, Store store) {
        router.add("POST", "hotai/oauth/redirect-url", this::redirectUrl);
        router.add("GET", "hotai/oauth/login", this::loginPage);
        router.add("GET", "hotai/oauth/modify", call -> StandInServer.Reply.redirect("exampleapp://modify_callback.example"));
        router.add("GET", "hotai/modify-url", call -> Json.obj("modifyRedirectUri",
                store.baseUrl + "hotai/oauth/modify?memberSeq=" + call.member().seq));
        router.add("POST", "member/login", this::login);
        router.add("POST", "member/token/refresh", this::refresh);
        router.add("POST", "member/logout", this::logout);
        router.add("GET", "member/profile", call -> profile(call.member()));
        router.add("POST", "member/profile/register", this::registerProfile);
        router.add("PUT", "member/profile", this::updateProfile);
        router.add("PUT", "member/account", this::updateAccount);
        router.add("PUT", "member/password", this::updatePassword);
        router.add("POST", "member/password/confirm", this::confirmPassword);
        router.add("GET", "member/one-id-hash", call -> Json.obj("hash_one_id", Store.hashOneId(call.member())));
        router.add("GET", "member/benefits-privacy/version", call -> Json.pick(call.store.seed.getAsJsonObject("terms"),
                "memberBenefitsVersion", "memberBenefits", "privacyPolicyVersion", "privacyPolicy"));
        router.add("POST", "member/benefits-privacy/agree", this::agreeTerms);
        router.add("GET", "member/terms", call -> Json.pick(call.store.seed.getAsJsonObject("terms"), "memberBenefits", "privacyPolicy"));
        router.add("GET", "member/email", call -> Json.obj("email", known(call, call.required("mobilePhone")).email));
        router.add("GET", "member/hiding-email", call -> Json.obj("email", hide(known(call, call.required("mobile")).email)));
        router.add("POST", "member/check-register", this::checkRegister);
        router.add("POST", "member/register", this::register);
        router.add("POST", "member/password/reset", this::resetPassword);
        router.add("POST", "otp/send", this::sendOtp);
        router.add("POST", "otp/verify", this::verifyOtp);
        router.add("POST", "otp/validate", this::validateIdentity);
        router.add("POST", "otp/sms/send", this::sendSmsOtp);
        router.add("POST", "otp/sms/validate", this::validateSmsOtp);
        router.add("GET", "group-apps", this::groupApps);
        router.add("PUT", "device/pseudo-id", this::putPseudoId);
        router.add("POST", "v2/device/register", this::registerDevice);
        router.add("POST", "device/register-id", this::registerId);
        router.add("GET", "pixel", call -> {
            call.store.pixels.add(call.required("userPseudoId"));
            return null;
        });
    }

    // ---- OAuth login with PKCE ----

    private Object redirectUrl(Call call) {
        String challenge = call.required("codeChallenge");
        String method = call.param("codeChallengeMethod") == null ? "plain" : call.param("codeChallengeMethod");
        if (!method.equals("S256") && !method.equals("plain")) {
            throw ApiError.invalid("codeChallengeMethod", "不支援的 codeChallengeMethod");
        }
        JsonObject session = new JsonObject();
        session.addProperty("challenge", challenge);
        session.addProperty("method", method);
        session.addProperty("deviceId", call.param("deviceId"));
        session.addProperty("redirectUri", call.param("redirectUri"));
        String id = call.store.randomToken();
        call.store.oauthSessions.put(id, session);
        return call.store.baseUrl + "hotai/oauth/login?session=" + id;
    }

    /** The outside member login, stood in: signs in (or creates) the account and calls the app back at its redirect URI. */
    private Object loginPage(Call call) {
        JsonObject session = call.store.oauthSessions.remove(String.valueOf(call.param("session")));
        if (session == null) throw new ApiError(400, "登入連結已失效");
        String account = call.param("account");
        Store.Member member = account == null ? call.store.members.values().iterator().next()
                : call.store.memberByAccount(account);
        if (member == null) {
            if (!account.matches(MOBILE)) throw ApiError.invalid("account", "帳號須為 09 開頭的 10 碼手機號碼");
            member = call.store.addMember(account);
            member.state = "3";
        }
        Store.Grant grant = new Store.Grant();
        grant.memberSeq = member.seq;
        grant.challenge = Json.str(session, "challenge");
        grant.method = Json.str(session, "method");
        String code = call.store.randomToken();
        call.store.grants.put(code, grant);
        String redirectUri = Json.str(session, "redirectUri");
        return StandInServer.Reply.redirect((redirectUri == null ? "exampleapp://auth_callback.example" : redirectUri) + "?code=" + code
                + "&memberSeq=" + URLEncoder.encode(member.seq, StandardCharsets.UTF_8));
    }

    private Object login(Call call) {
        Store.Grant grant = call.store.grants.get(call.required("authorizationCode"));
        if (grant == null || grant.used) throw ApiError.invalid("authorizationCode", "授權碼無效或已使用");
        if (!grant.memberSeq.equals(call.param("memberSeq"))) throw ApiError.invalid("memberSeq", "會員序號不符");
        String verifier = call.required("codeVerifier");
        String expected = grant.method.equals("S256")
                ? Base64.getUrlEncoder().withoutPadding().encodeToString(Store.sha256(verifier)) : verifier;
        if (!expected.equals(grant.challenge)) throw ApiError.invalid("codeVerifier", "codeVerifier 與 codeChallenge 不符");
        grant.used = true;
        Store.Member member = call.store.members.get(grant.memberSeq);
        member.state = "3";
        call.store.device(call.deviceToken()).memberSeq = member.seq;
        return tokenAnswer(call.store.issueToken(member), member);
    }

    private static Map<String, Object> tokenAnswer(Store.Token token, Store.Member member) {
        Map<String, Object> answer = Json.obj("access_token", token.value, "token_type", "Bearer",
                "expires_in", Store.TOKEN_SECONDS);
        if (member != null) {
            answer.put("member_state", member.state);
            answer.put("hash_one_id", Store.hashOneId(member));
        }
        return answer;
    }

    /** A new token for an issued, unrevoked one, even expired; the old one is revoked. */
    private Object refresh(Call call) {
        Store.Member member = call.store.memberOf(call.bearer(), true);
        if (member == null) throw new ApiError(401, "Unauthenticated.");
        call.store.tokens.get(call.bearer()).revoked = true;
        return tokenAnswer(call.store.issueToken(member), null);
    }

    private Object logout(Call call) {
        call.member();
        call.store.tokens.get(call.bearer()).revoked = true;
        call.store.device(call.deviceToken()).memberSeq = null;
        return Json.done("已登出");
    }

    // ---- profile, account, password, terms ----

    static Map<String, Object> profile(Store.Member m) {
        return Json.obj("id", m.id, "member_seq", m.seq, "name", m.name, "account", m.account, "email", m.email,
                "birthday", m.birthday, "sex", m.sex, "id_number", m.idNumber, "member_state", m.state);
    }

    private Object registerProfile(Call call) {
        Store.Member member = call.member();
        member.name = call.required("name");
        member.email = email(call);
        member.birthday = call.param("birthday");
        member.sex = call.param("sex");
        member.idNumber = call.param("id_number");
        member.state = "3";
        return Json.obj("message", "會員資料已完成");
    }

    private Object updateProfile(Call call) {
        Store.Member member = call.member();
        String name = call.required("name");
        String email = email(call);
        member.name = name;
        member.email = email;
        if (call.param("sex") != null) member.sex = call.param("sex");
        return Json.done("會員資料已更新");
    }

    private static String email(Call call) {
        String email = call.required("email");
        if (!email.matches(EMAIL)) throw ApiError.invalid("email", "電子郵件格式錯誤");
        return email;
    }

    private Object updateAccount(Call call) {
        Store.Member member = call.member();
        String account = mobile(call, "account");
        if (call.store.memberByAccount(account) != null) throw ApiError.invalid("account", "此手機號碼已註冊");
        // The code sent to the new number, whatever use type it was sent with.
        boolean verified = call.store.otps.keySet().stream().filter(key -> key.startsWith(account + "#")).toList()
                .stream().anyMatch(key -> call.store.checkOtp(key, call.param("otpCode")));
        if (!verified) throw ApiError.invalid("otpCode", "驗證碼錯誤或已過期");
        member.account = account;
        return Json.done("帳號已更新");
    }

    private Object updatePassword(Call call) {
        Store.Member member = call.member();
        if (!String.valueOf(call.param("oldPassword")).equals(member.password)) throw ApiError.invalid("oldPassword", "舊密碼錯誤");
        member.password = newPassword(call, "newPassword", "newPassword_confirmation");
        return Json.done("密碼已更新");
    }

    private static String newPassword(Call call, String field, String confirmation) {
        String password = call.required(field);
        if (!password.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).{6,12}$")) {
            throw ApiError.invalid(field, "密碼須為 6–12 碼並含大小寫英文與數字");
        }
        if (!password.equals(call.param(confirmation))) throw ApiError.invalid(confirmation, "兩次輸入的密碼不同");
        return password;
    }

    private Object confirmPassword(Call call) {
        Store.Member member = call.member();
        if (!String.valueOf(call.param("password")).equals(member.password)) throw ApiError.invalid("password", "密碼錯誤");
        return Json.done("密碼正確");
    }

    private Object agreeTerms(Call call) {
        Store.Member member = call.member();
        JsonObject terms = call.store.seed.getAsJsonObject("terms");
        if (!Json.str(terms, "memberBenefitsVersion").equals(call.param("memberBenefitsVersion"))
                || !Json.str(terms, "privacyPolicyVersion").equals(call.param("privacyPolicyVersion"))) {
            throw ApiError.invalid("memberBenefitsVersion", "條款版本已更新，請重新閱讀");
        }
        member.benefitsVersion = call.param("memberBenefitsVersion");
        member.privacyVersion = call.param("privacyPolicyVersion");
        return Json.done("已同意");
    }

    private static Store.Member known(Call call, String mobile) {
        Store.Member member = call.store.memberByAccount(mobile);
        if (member == null) throw ApiError.invalid("mobile", "此手機號碼尚未註冊");
        return member;
    }

    private static String hide(String email) {
        if (email == null) return null;
        int at = email.indexOf('@');
        return email.substring(0, Math.min(2, at)) + "***" + email.substring(at);
    }

    // ---- legacy account sign-up and password reset ----

    private Object checkRegister(Call call) {
        Store.Member member = call.store.memberByAccount(mobile(call, "account"));
        return Json.obj("isSignup", member != null, "status", member == null ? null : member.state);
    }

    private Object register(Call call) {
        String account = mobile(call, "account");
        if (call.store.memberByAccount(account) != null) throw ApiError.invalid("account", "此手機號碼已註冊");
        String password = newPassword(call, "password", "password_confirmation");
        otpId(call, account);
        Store.Member member = call.store.addMember(account);
        member.password = password;
        call.store.device(call.deviceToken()).memberSeq = member.seq;
        return tokenAnswer(call.store.issueToken(member), member);
    }

    private Object resetPassword(Call call) {
        Store.Member member = known(call, mobile(call, "account"));
        String password = newPassword(call, "password", "password_confirmation");
        otpId(call, member.account);
        member.password = password;
        return Json.done("密碼已重設");
    }

    /** The otpId must have been handed out for this mobile; it is used up. */
    private static void otpId(Call call, String mobile) {
        if (!mobile.equals(call.store.otpIds.remove(String.valueOf(call.param("otpId"))))) {
            throw ApiError.invalid("otpId", "手機尚未通過驗證");
        }
    }

    private static String mobile(Call call, String field) {
        String mobile = call.required(field);
        if (!mobile.matches(MOBILE)) throw ApiError.invalid(field, "手機號碼格式錯誤");
        return mobile;
    }

    // ---- OTP codes ----

    /** Sends (or resends) the appointment OTP to the mobile. */
    private Object sendOtp(Call call) {
        String mobile = mobile(call, "mobile");
        call.store.issueOtp(mobile);
        return Json.done("驗證碼已發送至 " + mobile.substring(0, 4) + "***" + mobile.substring(7));
    }

    /** A wrong code is 400, the status the app's OTP screen reads as a failed verification. */
    private Object verifyOtp(Call call) {
        String mobile = mobile(call, "mobile");
        if (!call.store.checkOtp(mobile, call.param("mobile_code"))) {
            ApiError error = new ApiError(400, "驗證碼錯誤或已過期");
            error.errors.put("mobile_code", List.of("驗證碼錯誤或已過期"));
            throw error;
        }
        return Json.done("驗證成功");
    }

    /** Checks the member's email (type 1) or phone (type 2) and hands out an otpId. */
    private Object validateIdentity(Call call) {
        Store.Member member = known(call, mobile(call, "mobilePhone"));
        Integer type = call.integer("type");
        String expected = type != null && type == 1 ? member.email : member.account;
        if (type == null || !String.valueOf(expected).equalsIgnoreCase(String.valueOf(call.param("value")))) {
            throw ApiError.invalid("value", "資料與會員資料不符");
        }
        return Json.obj("otpId", call.store.newOtpId(member.account));
    }

    /** useType 1 = sign-up (number not yet registered); others need a member and an otpId. */
    private Object sendSmsOtp(Call call) {
        String mobile = mobile(call, "mobilePhone");
        Integer useType = call.integer("useType");
        if (useType == null) throw ApiError.invalid("useType", "useType 為必填欄位");
        if (useType == 1 && call.store.memberByAccount(mobile) != null) throw ApiError.invalid("mobilePhone", "此手機號碼已註冊");
        if (useType == 2 && !mobile.equals(call.store.otpIds.get(String.valueOf(call.param("otpId"))))) {
            throw ApiError.invalid("otpId", "請先完成身分驗證");
        }
        call.store.issueOtp(mobile + "#" + useType);
        return Json.done("簡訊驗證碼已發送");
    }

    private Object validateSmsOtp(Call call) {
        String mobile = mobile(call, "mobilePhone");
        if (!call.store.checkOtp(mobile + "#" + call.integer("useType"), call.param("otpCode"))) {
            throw ApiError.invalid("otpCode", "驗證碼錯誤或已過期");
        }
        return Json.obj("otpId", call.store.newOtpId(mobile));
    }

    // ---- group apps and devices ----

    private Object groupApps(Call call) {
        String platform = call.param("platform");
        return Json.objects(call.store.seed, "groupApps").stream()
                .filter(app -> platform == null || platform.equals(Json.str(app, "platform")))
                .sorted(Comparator.comparingInt(app -> Json.integer(app, "sort", 0)))
                .collect(Collectors.toList());
    }

    private static Store.Device device(Call call) {
        String token = call.param("device_token") != null ? call.param("device_token") : call.deviceToken();
        if (token.isEmpty()) throw ApiError.invalid("device_token", "device_token 為必填欄位");
        return call.store.device(token);
    }

    private Object putPseudoId(Call call) {
        device(call).pseudoId = call.required("pseudo_id");
        return Json.done("已更新");
    }

    private Object registerDevice(Call call) {
        Store.Member member = call.memberIfAny();
        Store.Device device = device(call);
        if (member != null) device.memberSeq = member.seq;
        return Json.done("裝置已註冊");
    }

    private Object registerId(Call call) {
        device(call).registerId = call.required("register_id");
        return Json.done("已登錄");
    }
}
