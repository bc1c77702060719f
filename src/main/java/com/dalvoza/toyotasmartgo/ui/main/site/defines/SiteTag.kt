/*
 * Defines a closed set of parcelable site tags, each carrying optional text, an optional string
 * resource and an icon resource. Each subclass takes these as constructor parameters with its own
 * defaults and forwards them to the base constructor, so code holding a SiteTag can read value,
 * stringId and iconId without checking the subtype. Parcelize builds each subclass's parcel code
 * from its constructor properties.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.defines

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dalvoza.toyotasmartgo.R
import kotlinx.parcelize.Parcelize

/**
 * The base properties are set only through subclass constructors; a null stringId means the tag
 * has no string resource.
 */
sealed class SiteTag(val value: String?, @StringRes val stringId: Int?, @DrawableRes val iconId: Int) : Parcelable {
  /**
   * Service and ShowRoom give text no default, so callers must always pass it, even if null.
   */
  @Parcelize
  data class Service(
    val text: String?,
    @StringRes val string: Int? = R.string.meta_tag_service,
    @DrawableRes val icon: Int = R.drawable.ic_meta_service
  ) : SiteTag(value = text, stringId = string, iconId = icon)

  @Parcelize
  data class ShowRoom(
    val text: String?,
    @StringRes val string: Int? = R.string.meta_tag_showroom,
    @DrawableRes val icon: Int = R.drawable.ic_meta_showroom
  ) : SiteTag(value = text, stringId = string, iconId = icon)

  /**
   * A default text lets this tag be built with no arguments, as in Charging().
   */
  @Parcelize
  data class Charging(
    val text: String? = "",
    @StringRes val string: Int? = R.string.meta_tag_charging,
    @DrawableRes val icon: Int = R.drawable.ic_meta_charging
  ) : SiteTag(value = text, stringId = string, iconId = icon)

  @Parcelize
  data class AED(
    val text: String? = "",
    @StringRes val string: Int? = R.string.meta_tag_aed,
    @DrawableRes val icon: Int = R.drawable.ic_meta_aed
  ) : SiteTag(value = text, stringId = string, iconId = icon)

  /**
   * HeightLimit alone defaults stringId to null, leaving its required text as the only label data.
   */
  @Parcelize
  data class HeightLimit(
    val text: String?,
    @StringRes val string: Int? = null,
    @DrawableRes val icon: Int = R.drawable.ic_meta_height_limit
  ) : SiteTag(value = text, stringId = string, iconId = icon)

  @Parcelize
  data class Metal(
    val text: String? = "",
    @StringRes val string: Int? = R.string.meta_tag_metal,
    @DrawableRes val icon: Int = R.drawable.ic_meta_metal
  ) : SiteTag(value = text, stringId = string, iconId = icon)

  @Parcelize
  data class Morning(
    val text: String? = "",
    @StringRes val string: Int? = R.string.meta_tag_morning,
    @DrawableRes val icon: Int = R.drawable.ic_meta_morning
  ) : SiteTag(value = text, stringId = string, iconId = icon)

  /**
   * Night follows the same defaults pattern as Morning, differing only in its resources.
   */
  @Parcelize
  data class Night(
    val text: String? = "",
    @StringRes val string: Int? = R.string.meta_tag_night,
    @DrawableRes val icon: Int = R.drawable.ic_meta_night
  ) : SiteTag(value = text, stringId = string, iconId = icon)
}
