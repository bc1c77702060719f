/*
 * Contract for adding and removing the member's favourite cars, each call returning a Single.
 */
package com.dalvoza.toyotasmartgo.domain.repository

import com.dalvoza.toyotasmartgo.data.dto.favorite.AddFavoriteCarRequest
import com.dalvoza.toyotasmartgo.domain.entity.favorite.AddFavoriteCarCollectionEntity
import io.reactivex.rxjava3.core.Single

/**
 * The member's favourite cars; its implementation is `app.favorite.FavoriteCarDetailDependencies`.
 */
interface FavoriteCarRepository {
    fun addFavoriteCar(request: AddFavoriteCarRequest): Single<AddFavoriteCarCollectionEntity>

    /**
     * carId is nullable, and success carries only Unit, so the caller learns nothing beyond the
     * call having finished.
     */
    fun deleteFavoriteCar(carId: String?): Single<Unit>
}
