package app.network

import android.app.Application
import app.api.auth.AuthApi
import app.session.EncryptedPreferenceStore
import com.dalvoza.toyotasmartgo.data.network.NetworkManager
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import dagger.internal.DoubleCheck
import handler.ErrorHandlerImpl
import java.net.InetAddress
import java.net.InetSocketAddress
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkLayerTest {
    private lateinit var server: HttpServer
    private val calls = mutableListOf<String>()
    // The server's tokens: true = valid, false = expired (it can still be refreshed).
    private val tokens = mutableMapOf("t1" to true, "t0" to false)
    private lateinit var pref: EncryptedPreferenceStore

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange -> answer(exchange) }
        server.start()
        pref = EncryptedPreferenceStore(RuntimeEnvironment.getApplication(), GsonBuilder().create())
    }

    @After
    fun tearDown() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val authorization = exchange.requestHeaders.getFirst("Authorization")
        calls += "$path $authorization ${exchange.requestHeaders.getFirst("AuthorizationRequired")}"
        val token = authorization?.removePrefix("Bearer ")
        val (code, body) = when {
            path == "/member/token/refresh" && token in tokens -> {
                tokens[token!!] = false
                tokens["t2"] = true
                200 to """{"data":{"access_token":"t2","token_type":"Bearer"}}"""
            }
            tokens[token] != true -> 401 to """{"message":"token expired"}"""
            else -> 200 to """{"data":{"id":"not a number","name":"Lin","member_seq":"7"}}"""
        }
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // Built as ServiceProvider builds it: Gson (case 1), OkHttp (9), the RxJava 3 adapter (11) behind
    // AuthCallAdapterFactory, and Retrofit (8).
    private fun api(): AuthApi {
        val gson = GsonBuilder().registerTypeAdapterFactory(NetworkManager.SkipParsingErrorTypeAdapterFactory()).create()
        val client = OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(pref)).build()
        lateinit var retrofit: Retrofit
        val authApi = DoubleCheck.lazy(Provider { retrofit.create(AuthApi::class.java) })
        retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/").client(client)
            .addCallAdapterFactory(AuthCallAdapterFactory(RxJava3CallAdapterFactory.create(), ErrorHandlerImpl(gson), pref, authApi))
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        return retrofit.create(AuthApi::class.java)
    }

    @Test
    fun requestCarriesTheStoredTokenAndReadsTheData() {
        pref.setMembershipToken("t1")
        val profile = api().getUserProfile().blockingGet().data!!
        assertEquals("Lin", profile.name)
        // A value of the wrong type reads as null instead of failing the answer.
        assertNull(profile.id)
        assertEquals(listOf("/member/profile Bearer t1 null"), calls)
    }

    @Test
    fun unauthorizedAnswerRefreshesTheTokenAndRetriesWithTheNewOne() {
        pref.setMembershipToken("t0")
        assertEquals("Lin", api().getUserProfile().blockingGet().data!!.name)
        assertEquals(listOf("/member/profile Bearer t0 null", "/member/token/refresh Bearer t0 null", "/member/profile Bearer t2 null"), calls)
        assertEquals("t2", pref.preferences.getString("membershipToken", null))
    }

    @Test
    fun refusedRefreshEndsInTheFirstUnauthorizedAnswer() {
        pref.setMembershipToken("unknown")
        val error = assertThrows(HttpException::class.java) { api().getUserProfile().blockingGet() }
        assertEquals(401, error.code())
        assertEquals("/member/profile", error.response()!!.raw().request.url.encodedPath)
        assertEquals(listOf("/member/profile Bearer unknown null", "/member/token/refresh Bearer unknown null"), calls)
    }
}
