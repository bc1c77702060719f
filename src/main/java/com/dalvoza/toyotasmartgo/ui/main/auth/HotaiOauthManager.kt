package com.dalvoza.toyotasmartgo.ui.main.auth

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * The PKCE pair of the member login redirect: a random verifier, and its S256 challenge.
 */
object HotaiOauthManager {

    private const val VERIFIER_CHARACTERS =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"

    private val random = SecureRandom()

    /** A verifier of [length] characters drawn from the unreserved URL characters. */
    fun codeVerifier(length: Int): String =
        (1..length).map { VERIFIER_CHARACTERS[random.nextInt(VERIFIER_CHARACTERS.length)] }.joinToString("")

    /** The S256 challenge: SHA-256 of the verifier, base64url without padding. */
    fun codechallenge(codeVerifier: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
