/*
 * Shows sites both as map markers and as pages in a horizontal pager, and keeps the two in step.
 * The map arrives asynchronously through getMapAsync, and onMapReady stores it and registers this
 * fragment for camera, load and marker callbacks. When the camera stops, the view model is asked
 * for sites near the map centre. Each displaySites emission clears the map, refills the pager and
 * redraws every marker. Marker clicks select a pager page, and MoveCamera events animate the
 * camera and highlight a marker. The activity-level observers are attached only after siteData
 * first emits.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.dalvoza.toyotasmartgo.R
import com.dalvoza.toyotasmartgo.ui.base.BaseViewModel
import com.dalvoza.toyotasmartgo.ui.base.ViewEvent
import com.dalvoza.toyotasmartgo.ui.main.MainActivityViewModel
import com.dalvoza.toyotasmartgo.ui.main.site.info.SiteInfoActivity
import com.dalvoza.toyotasmartgo.ui.util.setPageScalingTransformer
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ImagePagerBinding
import java.util.Calendar

@AndroidEntryPoint
class SiteMapFragment : Hilt_SiteMapFragment<ImagePagerBinding>(),
    OnMapReadyCallback,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnMarkerClickListener {

    /**
     * Stays null until onMapReady runs, so every map call here uses a safe call and does nothing
     * before the map exists.
     */
    private var mMap: GoogleMap? = null
    /**
     * Holds the single car marker, which is removed before each redraw so that only one is shown.
     */
    private var userMarker: Marker? = null
    /**
     * Holds the highlighted marker, while lastMarker keeps the previous one so its icon can be set
     * back to the normal one.
     */
    private var currentMarker: Marker? = null
    private var lastMarker: Marker? = null
    private val activityViewModel by activityViewModels<MainActivityViewModel>()
    private val siteMapViewModel by viewModels<SiteMapViewModel>()
    /**
     * Lazy, so the weekday is read once, on first access in initView. A page click converts the
     * site and opens its detail screen.
     */
    private val sitePagerAdapter by lazy {
        SitePagerAdapter(getDayOfWeek()) { site -> SiteInfoActivity.start(requireContext(), siteMapViewModel.toSiteVo(site)) }
    }
    /**
     * Ensures the activity view model observers are registered once per view. It is reset before
     * the siteData observer is set up, so a recreated view registers again with its new lifecycle
     * owner.
     */
    private var activityViewModelObserver = false

    companion object {

        @JvmStatic
        fun newInstance(): SiteMapFragment = SiteMapFragment().apply {
            arguments = Bundle()
        }
    }

    override fun bindFragmentListener(context: Context) {
        // NO NEED!
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ImagePagerBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        binding?.let {
            // 地圖事件監聽器
            childFragmentManager.findFragmentById(R.id.map).apply {
                (this as? SupportMapFragment)?.getMapAsync(this@SiteMapFragment)
            }
            // 設定分頁內容項目
            it.pager.apply {
                offscreenPageLimit = 1
                adapter = sitePagerAdapter
                setPageScalingTransformer(1.0, R.dimen.dp_32, R.dimen.dp_17)
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        siteMapViewModel.selectSitePage(position)
                    }
                })
            }
            // 移動到目前位置
            it.imageView.setOnClickListener { moveToUserLocation() }
            // 開始觀察店家資料
            activityViewModelObserver = false
            // Only the first emission attaches the activity observers, and later emissions are
            // ignored here.
            siteMapViewModel.siteData.observe(viewLifecycleOwner) {
                if (!activityViewModelObserver) {
                    observeActivityViewModel()
                }
            }
            // 設置分頁及地圖符號
            siteMapViewModel.displaySites.observe(viewLifecycleOwner) { sites ->
                // 清除地圖 Marker
                mMap?.clear()
                // 設定分頁顯示項目
                sitePagerAdapter.submitList(sites)
                // 重新繪製地圖 Marker
                sites!!.map { site ->
                    site.latitude?.toDoubleOrNull()?.let { latitude ->
                        site.longitude?.toDoubleOrNull()?.let { longitude ->
                            val latLng = LatLng(latitude, longitude)
                            // Only sites whose latitude and longitude both parse as doubles get a
                            // marker. Other sites still appear in the pager.
                            val marker = mMap?.addMarker(
                                MarkerOptions()
                                    .position(latLng)
                                    .icon(bitmapDescriptorFromVector(R.drawable.ic_map_marker))
                            )
                            // The title is the key that onMarkerClick passes to findSiteIndex to
                            // find the matching page.
                            marker?.title = site.fullName
                        }
                    }
                }
                // Calling clear() also removed the car marker, so it has to be drawn again.
                drawUserMarker()
            }
        }
    }

    override fun getViewModel(): BaseViewModel = siteMapViewModel

    override fun handleViewEvent(event: ViewEvent) {
        super.handleViewEvent(event)
        // Adds a separate marker at the event position and highlights it. If either coordinate
        // fails to parse, nothing happens.
        if (event is SiteMapViewEvent.MoveCamera) {
            // 移動地圖畫面位置
            val latitude = event.latitude?.toDoubleOrNull()
            val longitude = event.longitude?.toDoubleOrNull()
            if (latitude != null && longitude != null) {
                val latLng = LatLng(latitude, longitude)
                mMap?.animateCamera(CameraUpdateFactory.newLatLng(latLng))
                // 設定 Marker 效果
                val marker = mMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .icon(bitmapDescriptorFromVector(R.drawable.ic_map_marker))
                )
                marker?.title = event.fullName // 店家全名
                updateMarkerIcon(marker)
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap?.setOnCameraIdleListener(this)
        mMap?.setOnCameraMoveStartedListener(this)
        mMap?.setOnMapLoadedCallback(this)
        mMap?.setOnMarkerClickListener(this)
        // 移動到使用者位置
        moveToUserLocation()
    }

    override fun onMapLoaded() {
        // 繪製使用者位置 Marker
        drawUserMarker()
    }

    /**
     * Returns true in every case, which tells the map the click is consumed. A null or negative
     * index leaves the pager and icons unchanged.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        // 選取經銷商清單中的經銷商
        siteMapViewModel.findSiteIndex(marker.title)?.takeIf { it >= 0 }?.let { siteIndex ->
            updateMarkerIcon(marker)
            // Jumps to the page without animation. The pager's page-change callback then reports
            // this position to the view model.
            binding?.pager?.setCurrentItem(siteIndex, false)
        }
        return true
    }

    /**
     * Queries sites around the centre of the map each time camera movement ends.
     */
    override fun onCameraIdle() {
        // 找尋附近的經銷商
        mMap?.cameraPosition?.target?.apply {
            siteMapViewModel.findNearbySites(latitude, longitude)
        }
    }

    override fun onCameraMoveStarted(reason: Int) {
        // Passes true only when the user moved the map by a gesture.
        siteMapViewModel.onCameraMoveStarted(reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
    }

    private fun moveToUserLocation() {
        // 移動地圖到使用者位置
        activityViewModel.userLocation.value.let {
            // Falls back to fixed coordinates when there is no location or it has no latLng.
            // moveCamera jumps there without animation.
            val location = if (it == null || it.latLng == null) {
                LatLng(25.0528247, 121.5311519)
            } else {
                it.latLng!!
            }
            mMap?.moveCamera(CameraUpdateFactory.newLatLng(location))
        }
    }

    /**
     * 取得今天是星期幾（星期一為 1，星期日為 7）
     */
    private fun getDayOfWeek(): Int {
        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar counts Sunday as 1 through Saturday as 7, so Sunday maps to 7, Monday (2) to 1,
        // and Saturday (7) to 6.
        return if (day == 1) 7 else day - 1
    }

    /**
     * 更新 Marker 顯示圖示
     */
    private fun updateMarkerIcon(marker: Marker?) {
        // 更新 Marker 圖示
        lastMarker = currentMarker
        currentMarker = marker
        // The new marker gets the selected icon before the previous one is reset.
        currentMarker?.setIcon(bitmapDescriptorFromVector(R.drawable.ic_map_marker_select))
        try {
            // The previous marker may no longer be valid, for example after the map was cleared.
            // If setting its icon throws IllegalArgumentException, that marker is forgotten.
            lastMarker?.setIcon(bitmapDescriptorFromVector(R.drawable.ic_map_marker))
        } catch (e: IllegalArgumentException) {
            lastMarker = null
        }
    }

    /**
     * 繪製使用者位置
     */
    private fun drawUserMarker() {
        // The car marker is drawn only when both position and bearing are known. Otherwise the
        // existing one is left as it is.
        activityViewModel.userLocation.value?.let {
            val latLng = it.latLng
            val bearing = it.bearing
            if (latLng != null && bearing != null) {
                userMarker?.remove()
                userMarker = mMap?.addMarker(
                    MarkerOptions()
                        .position(latLng)
                        .rotation(bearing)
                        .icon(bitmapDescriptorFromVector(R.drawable.ic_location_car))
                )
            }
        }
    }

    /**
     * 開始觀察頂層的 ViewModel 資料
     */
    private fun observeActivityViewModel() {
        // 觀察經緯度變化
        activityViewModel.userLocation.observe(viewLifecycleOwner) {
            drawUserMarker()
        }
        // 觀察使用者選取的經銷商類別
        activityViewModel.siteType.observe(viewLifecycleOwner) { siteType ->
            siteMapViewModel.updateDisplaySites(siteType)
        }
        // 觀察經銷商關鍵字搜尋
        activityViewModel.siteKeyword.observe(viewLifecycleOwner) { keyword ->
            if (!keyword.isNullOrBlank()) siteMapViewModel.findKeywordSites(keyword)
        }
        // 設定觀察者參數
        activityViewModelObserver = true
    }

    private fun bitmapDescriptorFromVector(vectorResId: Int): BitmapDescriptor? {
        // Rasterises the drawable at its intrinsic size; a 48×48 drawable becomes a 48×48 ARGB
        // bitmap. Returns null if the resource can't be loaded.
        return ContextCompat.getDrawable(requireContext(), vectorResId)?.run {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
            draw(Canvas(bitmap))
            BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }
}
