/*
 * Builds the home screen as a fixed sequence of Epoxy models from one HomeEntity: a banner
 * carousel, quick-match buttons, shortcut services, trending videos, brand cars and car types,
 * with dividers between them. Each call to setData runs buildModels again, which creates fresh
 * adapters and listeners from the current entity. Every click from the inner adapters and model
 * listeners goes to the one AdapterCallback given at construction, so the hosting screen handles
 * all navigation.
 */
package com.dalvoza.toyotasmartgo.ui.main.home

import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.domain.entity.home.HomeEntity
import com.dalvoza.toyotasmartgo.ui.main.home.banner.BannerModelView_
import com.dalvoza.toyotasmartgo.ui.main.home.banner.BannerPagerAdapter
import com.dalvoza.toyotasmartgo.ui.main.home.brand.BrandModelView
import com.dalvoza.toyotasmartgo.ui.main.home.brand.BrandModelView_
import com.dalvoza.toyotasmartgo.ui.main.home.brand.GrListAdapter
import com.dalvoza.toyotasmartgo.ui.main.home.car_type.CarTypeAdapter
import com.dalvoza.toyotasmartgo.ui.main.home.car_type.CarTypeModelView_
import com.dalvoza.toyotasmartgo.ui.main.home.quick_match.QuickMatchModelView
import com.dalvoza.toyotasmartgo.ui.main.home.quick_match.QuickMatchModelView_
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.ServiceType
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.ShortcutServiceModelView
import com.dalvoza.toyotasmartgo.ui.main.home.shortcut_service.ShortcutServiceModelView_
import com.dalvoza.toyotasmartgo.ui.main.home.trending_video.TrendingVideoModelView_
import com.dalvoza.toyotasmartgo.ui.main.home.trending_video.TrendingVideoPagerAdapter
import com.dalvoza.toyotasmartgo.ui.util.dimensionToInt
import java.util.concurrent.atomic.AtomicInteger

class HomeEpoxyController(val context: Context,
                          val callback: AdapterCallback) : TypedEpoxyController<HomeEntity>() {

    /**
     * Receives every user action from the home list; code and name may be null, as the quick-match
     * button passes both as null.
     */
    interface AdapterCallback {
        fun onSpecifiedCarModelClicked(code: String?, name: String?)
        fun onPurchasableCarModelClicked()
        fun onCarModelClicked(code: String?, name: String?)
        fun onShortcutServiceClicked(serviceType: ServiceType)
        fun onBannerClicked(position: Int?, url: String?, linkType: HomeEntity.Banner.LinkType?)
        fun onVideoClicked(videoId: String?, videoTitle: String?)
    }

    override fun buildModels(entity: HomeEntity?) {
        // Starts at 0 on every build, so each model gets its position in the fixed order as its
        // id.
        val id = AtomicInteger()

        // A null entity or a null banner list becomes an empty list, which hides the carousel at
        // the addIf below.
        val mBannerList = entity?.banners ?: emptyList()
        //首頁上方廣告輪播
        BannerModelView_().run {
            bannerAdapter(
                    BannerPagerAdapter { position, url, linkType ->
                        callback.onBannerClicked(position, url, linkType)
                    }.apply { submitList(mBannerList) }
            )
            topSpacing(dimensionToInt(context, R.dimen.spacing_default))
            // The id is taken before addIf, so the banner uses id 0 even when it is skipped, and
            // every later model keeps the same id whether or not the banner shows.
            id(id.getAndIncrement())
            addIf(mBannerList.isNotEmpty(), this@HomeEpoxyController)
        }

        //快速查詢車型、線上訂車
        QuickMatchModelView_().run {
            listener(object : QuickMatchModelView.Listener {
                override fun onMatchCarModelClicked() {
                    // Uses the same callback as the car-type list, but with no code or name, so no
                    // car type is preselected.
                    callback.onCarModelClicked(null, null)
                }

                override fun onOnlineOrderCarModelClicked() {
                    callback.onPurchasableCarModelClicked()
                }
            })
            topSpacing(dimensionToInt(context, R.dimen.spacing_default))
            id(id.getAndIncrement())
            addTo(this@HomeEpoxyController)
        }

        //首頁快捷服務
        ShortcutServiceModelView_().run {
            listener(object : ShortcutServiceModelView.Listener {
                override fun onShortcutServiceClicked(serviceType: ServiceType) {
                    callback.onShortcutServiceClicked(serviceType)
                }
            })
            topSpacing(dimensionToInt(context, R.dimen.spacing_small))
            id(id.getAndIncrement())
            addTo(this@HomeEpoxyController)
        }

        //分隔線
        DividerModelView_().run {
            topSpacing(dimensionToInt(context, R.dimen.spacing_default))
            id(id.getAndIncrement())
            addTo(this@HomeEpoxyController)
        }

        val mVideosList = entity?.videos ?: emptyList()
        //熱門影音
        TrendingVideoModelView_().run {
            videoAdapter(
                    TrendingVideoPagerAdapter { videoId, videoTitle ->
                        callback.onVideoClicked(videoId, videoTitle)
                    }.apply { submitList(mVideosList) }
            )
            topSpacing(dimensionToInt(context, R.dimen.spacing_normal))
            id(id.getAndIncrement())
            // The video carousel is left out when there are no videos, but the divider after it is
            // always added.
            addIf(mVideosList.isNotEmpty(), this@HomeEpoxyController)
        }

        //分隔線
        DividerModelView_().run {
            topSpacing(dimensionToInt(context, R.dimen.spacing_large))
            id(id.getAndIncrement())
            addTo(this@HomeEpoxyController)
        }

        //品牌車款
        val mCarBrandsBz = entity?.brandBz
        val mGrBrands = entity?.brandGr
        // The description joins name, engine name and price range, so name "A", engine "E" and
        // price 100 to 200 give "A,E,100-200". Any missing field appears as the text "null" in the
        // string template.
        val mGrListAdapter = GrListAdapter { carBrand ->
            val description = "${carBrand?.name},${carBrand?.engineName},${carBrand?.price?.min}-${carBrand?.price?.max}"
            callback.onSpecifiedCarModelClicked(carBrand?.code, description)
        }.apply {
            submitList(mGrBrands)
        }

        BrandModelView_().run {
            bzData(mCarBrandsBz)
            grListAdapter(mGrListAdapter)
            listener(object : BrandModelView.Listener {
                override fun onBzCarClicked(brand: HomeEntity.CarBrand?) {

                    // Calling toString on a null name gives the text "null", so the callback
                    // receives a non-null description.
                    val description = brand?.name.toString()
                    callback.onSpecifiedCarModelClicked(brand?.code, description)
                }
            })
            topSpacing(dimensionToInt(context, R.dimen.spacing_xlarge))
            id(id.getAndIncrement())
            addTo(this@HomeEpoxyController)
        }

        //分隔線
        DividerModelView_().run {
            topSpacing(dimensionToInt(context, R.dimen.spacing_large))
            id(id.getAndIncrement())
            addTo(this@HomeEpoxyController)
        }

        //首頁車種
        val mCarTypesList = entity?.carTypes ?: emptyList()
        // The entity's list is copied into a new mutable list, so adding the extra item does not
        // change the entity.
        val mList = mCarTypesList.toMutableList()
        // An empty CarType is appended after the real ones, so the list always has at least one
        // item. As a result, the addIf on the car-type model always adds it, even when the entity
        // has no car types.
        mList.add(HomeEntity.CarType())
        CarTypeModelView_().run {
            carTypesAdapter(
                    CarTypeAdapter { code, name ->
                        callback.onCarModelClicked(code, name)
                    }.apply { submitList(mList) }

            )
            topSpacing(dimensionToInt(context, R.dimen.spacing_normal))
            id(id.getAndIncrement())
            addIf(mList.isNotEmpty(), this@HomeEpoxyController)
        }

    }
}
