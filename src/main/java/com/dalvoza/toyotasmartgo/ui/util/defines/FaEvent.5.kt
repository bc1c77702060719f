package com.dalvoza.toyotasmartgo.ui.util.defines

import com.dalvoza.toyotasmartgo.ui.main.ToStringHelper
import app.result.Pair2

// This excerpt is part 5 of a longer class. It declares the home screen event
// types, which report their names and parameters. The other parts of the class
// declare the members listed below.
//   abstract val eventParameter: List<Pair2>?
sealed class FaEvent {
  abstract val eventName: String

  data class HomeGAZOORacing(val parameter: String?) : FaEvent() {
    private val FA_KEY_NAME = "CarName"
    private val FA_KEY_ENGINE = "EngineType"
    private val FA_KEY_PRICE = "Price"
    /**
     * Fields are positional, so a comma inside a value shifts every later field. A null parameter
     * gives an empty list. For example, "A,B" yields CarName=A, EngineType=B and a null Price, and
     * a fourth field is dropped.
     */
    private val spiltParam = parameter?.split(",") ?: emptyList()

    override val eventName: String
      get() = "Home_GAZOORacing"

    /**
     * The list is rebuilt on every read, and missing positions become null values rather than
     * errors.
     */
    override val eventParameter: List<Pair2>?
      get() =
          listOf(
              Pair2(FA_KEY_NAME, spiltParam.getOrNull(0)),
              Pair2(FA_KEY_ENGINE, spiltParam.getOrNull(1)),
              Pair2(FA_KEY_PRICE, spiltParam.getOrNull(2)))
  }

  data class HomeBeyondZero(val name: String) : FaEvent() {
    private val FA_KEY_NAME = "CarName"

    override val eventName: String
      get() = "Home_BeyondZero"

    override val eventParameter: List<Pair2>?
      get() = ToStringHelper.singleParameter(FA_KEY_NAME, name)
  }

  data class HomeExploreVehicle(val name: String) : FaEvent() {
    private val FA_KEY_NAME = "CarModel"

    override val eventName: String
      get() = "Home_ExploreVehicle"

    override val eventParameter: List<Pair2>?
      get() = ToStringHelper.singleParameter(FA_KEY_NAME, name)
  }

  object HomeNotification : FaEvent() {
    override val eventName: String
      get() = "Home_Notification"

    override val eventParameter: List<Pair2>?
      get() = null
  }

  data class HomeNewestVideos(val videoName: String?) : FaEvent() {
    private val FA_KEY_VIDEO = "VideoName"

    override val eventName: String
      get() = "Home_NewestVideos"

    override val eventParameter: List<Pair2>?
      get() = ToStringHelper.singleParameter(FA_KEY_VIDEO, videoName)
  }

  /**
   * The subclass-supplied name becomes the event name. The flag is sent as the text "true" or
   * "false".
   */
  sealed class HomeNotificationDetection(val name: String, val isAuthorized: Boolean) : FaEvent() {
    private val FA_KEY_AUTHORIZED = "isAuthorized"

    override val eventName: String
      get() = name

    override val eventParameter: List<Pair2>?
      get() = ToStringHelper.singleParameter(FA_KEY_AUTHORIZED, isAuthorized.toString())

    /**
     * The enabled state is reported under the isAuthorized key.
     */
    data class NotificationState(val isEnabled: Boolean) :
        HomeNotificationDetection("Home_NotificationDetection", isEnabled)
  }

  /**
   * Coordinates are sent as given, longitude first.
   */
  data class HomeGPSUpdate(val lon: String, val lat: String) : FaEvent() {
    private val FA_KEY_LON = "lon"
    private val FA_KEY_LAT = "lat"

    override val eventName: String
      get() = "Home_GPS_Screen"

    override val eventParameter: List<Pair2>?
      get() = listOf(Pair2(FA_KEY_LON, lon), Pair2(FA_KEY_LAT, lat))
  }

  /**
   * Each subclass only supplies a fixed event name and sends no parameters.
   */
  sealed class HomeClickAction(val name: String) : FaEvent() {
    override val eventName: String
      get() = name

    override val eventParameter: List<Pair2>?
      get() = null

    object HomeBuy : HomeClickAction("Home_Buy")

    object HomeReservation : HomeClickAction("Home_Reservation")

    object HomeMatch : HomeClickAction("Home_Match")

    object HomeCloudSales : HomeClickAction("Home_CloudSales")

    object HomeChargeMaps : HomeClickAction("Home_ChargeMaps")

    object HomeExchanges : HomeClickAction("Home_Exchanges")

    object HomeOffers : HomeClickAction("Home_Offers")
  }
}
