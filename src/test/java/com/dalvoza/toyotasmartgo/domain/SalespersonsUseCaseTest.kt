package com.dalvoza.toyotasmartgo.domain

import app.api.ApiClientHolder
import app.session.DefaultFactories
import com.dalvoza.toyotasmartgo.domain.entity.sales.SalesPersonEntity
import com.dalvoza.toyotasmartgo.domain.use_case.sales.GetSalespersonsUseCase
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import handler.ErrorHandlerImpl
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiErrorException
import result.ApiFailure
import result.ApiSuccess
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import salesapi.SalesApi
import salesdata.SalesRepositoryImpl

/** A use case through its repository and Retrofit API against a server on this machine. */
class SalespersonsUseCaseTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var query: String? = null

    private fun answer(status: Int, body: String): GetSalespersonsUseCase {
        server.createContext("/salespersons") { exchange ->
            query = exchange.requestURI.query
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        val gson = Gson()
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .client(OkHttpClient())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
        val repository = SalesRepositoryImpl(ApiClientHolder(retrofit.create(SalesApi::class.java)), DefaultFactories())
        return GetSalespersonsUseCase(repository, ErrorHandlerImpl(gson))
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun salespeopleOfABranchAreMappedToEntities() {
        val useCase = answer(200, """{"data":[{"type":"A","section_code":"S1","sales_no":"007","name":"Lin","text":"hi"}]}""")

        val result = useCase.invoke(GetSalespersonsUseCase.Param("D1", "B2")).blockingGet()

        assertEquals("dealerCode=D1&branchCode=B2", query)
        assertEquals(listOf(SalesPersonEntity("A", "S1", "007", "Lin", "hi")), (result as ApiSuccess).data)
    }

    @Test
    fun anErrorAnswerBecomesTheApiErrorTheScreensRead() {
        val useCase = answer(422, """{"message":"bad branch","errors":{"branchCode":["unknown"]}}""")

        val result = useCase.invoke(GetSalespersonsUseCase.Param("D1", "X")).blockingGet()

        val error = (result as ApiFailure).error
        assertTrue(error is ApiErrorException)
        error as ApiErrorException
        assertEquals(422, error.code)
        assertEquals("bad branch", error.errorMessage)
        assertEquals(mapOf("branchCode" to listOf("unknown")), error.errors)
    }
}
