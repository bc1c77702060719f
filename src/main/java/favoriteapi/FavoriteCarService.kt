/*
 * Declares Retrofit calls on the favorites resource: list, fetch one, edit, add and delete. Each
 * returns an RxJava Single of the server's ApiResult wrapper, which runs the request when
 * subscribed. Each call carries the same AuthorizationRequired header.
 */
package favoriteapi

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.favorite.AddFavoriteCarCollectionDto
import com.dalvoza.toyotasmartgo.data.dto.favorite.AddFavoriteCarRequest
import com.dalvoza.toyotasmartgo.data.dto.favorite.EditFavoriteCarCollectionDto
import com.dalvoza.toyotasmartgo.data.dto.favorite.EditFavoriteCarRequest
import com.dalvoza.toyotasmartgo.data.dto.favorite.FavoriteCarDetailDto
import com.dalvoza.toyotasmartgo.data.dto.favorite.FavoriteCarDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The favourite-car calls of the server; all of them need the member's token.
 */
interface FavoriteCarService {

    @Headers("AuthorizationRequired: 1")
    @GET("favorites")
    fun getFavoriteCarCollection(): Single<ApiResult<List<FavoriteCarDto?>>>

    /**
     * A null id makes Retrofit throw before any request is sent, because path values must not be
     * null. The same holds for the edit and delete calls.
     */
    @Headers("AuthorizationRequired: 1")
    @GET("favorites/{id}")
    fun getFavoriteCar(@Path("id") id: String?): Single<ApiResult<FavoriteCarDetailDto>>

    @Headers("AuthorizationRequired: 1")
    @PUT("favorites/{id}")
    fun editFavoriteCar(
        @Path("id") id: String?,
        @Body request: EditFavoriteCarRequest
    ): Single<ApiResult<EditFavoriteCarCollectionDto>>

    @Headers("AuthorizationRequired: 1")
    @POST("favorites")
    fun addFavoriteCar(@Body request: AddFavoriteCarRequest): Single<ApiResult<AddFavoriteCarCollectionDto>>

    /**
     * The answer's data is typed Any?, so a caller learns only whether the delete succeeded.
     */
    @Headers("AuthorizationRequired: 1")
    @DELETE("favorites/{id}")
    fun deleteFavoriteCar(@Path("id") id: String?): Single<ApiResult<Any?>>
}
