package com.dalvoza.toyotasmartgo.data

import com.dalvoza.toyotasmartgo.data.dto.auth.RefreshTokenDto
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class DtoJsonTest {
    @Test
    fun refreshTokenReadsItsJsonNames() {
        val dto = Gson().fromJson(
            """{"access_token":"a1","token_type":"Bearer","expires_in":3600}""",
            RefreshTokenDto::class.java,
        )
        assertEquals(RefreshTokenDto("a1", "Bearer", 3600), dto)
    }
}
