/*
 * Declares one Retrofit GET for the location announcement, delivered as a Single of the server's
 * ApiResult wrapper.
 */
package announcementapi

import com.dalvoza.toyotasmartgo.data.dto.ApiResult
import com.dalvoza.toyotasmartgo.data.dto.location_announcement.GetLocationAnnouncementDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface LocationAnnouncementApi {

    @GET("announcements/location")
    fun getLocationAnnouncement(): Single<ApiResult<GetLocationAnnouncementDto>>
}
