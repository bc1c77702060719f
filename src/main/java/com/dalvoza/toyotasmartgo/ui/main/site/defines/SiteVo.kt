/*
 * Holds one site's data as a Parcelable value, with nested Parcelable types for show cars, cloud
 * salespeople and per-weekday service times. SiteVo.writeToParcel flattens the fields in a fixed
 * order. Before the Boolean, Double and list fields it writes a marker: 0 for null, or 1 followed
 * by the value. CREATOR.createFromParcel reads the fields back in exactly that order. Service
 * times and tags go through writeParcelable, which records each item's class. Show cars and
 * salespeople are written inline and rebuilt through their own CREATOR, so writer and reader must
 * use the same style for each list.
 */
package com.dalvoza.toyotasmartgo.ui.main.site.defines

import android.os.Parcel
import android.os.Parcelable
import com.dalvoza.toyotasmartgo.R

/**
 * Every field is nullable. String fields carry null through writeString/readString themselves,
 * while the Boolean, Double and list fields each get an explicit presence marker in the parcel.
 */
data class SiteVo(
    val isExhibition: Boolean?,
    val fullName: String?,
    val address: String?,
    val phone: String?,
    val serviceTime: List<ServiceTime>?,
    val tags: List<SiteTag>?,
    val latitude: Double?,
    val longitude: Double?,
    val coverImage: String?,
    // 展示車款
    val showCars: List<ShowCar>?,
    val cloudSalesperson: List<CloudSalesperson>?
) : Parcelable {

    // 展示車款
    data class ShowCar(
        val no: String? = null,
        val name: String? = null,
        val image: String? = null
    ) : Parcelable {

        /**
         * Writes the three strings with no presence marker and no class name. createFromParcel
         * reads them in the same no, name, image order, so reordering either side would silently
         * swap field values.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(no)
            parcel.writeString(name)
            parcel.writeString(image)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Android framework can find it as the class's static creator. SiteVo
         * also calls it directly for the inline entries it writes.
         */
        companion object CREATOR : Parcelable.Creator<ShowCar> {
            override fun createFromParcel(parcel: Parcel): ShowCar {
                return ShowCar(parcel.readString(), parcel.readString(), parcel.readString())
            }

            /**
             * Returns an array of the requested size filled with nulls, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<ShowCar?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 雲端業務員
    data class CloudSalesperson(
        val name: String? = null,
        val title: String? = null,
        val photo: String? = null
    ) : Parcelable {

        /**
         * Same inline layout as ShowCar, in name, title, photo order, with no marker and no class
         * name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(title)
            parcel.writeString(photo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CloudSalesperson> {
            override fun createFromParcel(parcel: Parcel): CloudSalesperson {
                return CloudSalesperson(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<CloudSalesperson?> {
                return arrayOfNulls(size)
            }
        }
    }

    // 服務時間
    sealed class ServiceTime(
        val time: String?,
        val prefixStringId: Int
    ) : Parcelable {

        /**
         * Each weekday subclass pairs an opening-hours string with a string resource id that
         * defaults to that weekday's label. The base class exposes them as time and
         * prefixStringId.
         */
        data class Monday(
            val value: String?,
            val stringId: Int = R.string.service_time_week_monday
        ) : ServiceTime(value, stringId) {

            /**
             * Writes value and then stringId, so an id passed in place of the default survives the
             * round trip instead of being reset to the weekday label.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
                parcel.writeInt(stringId)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * SiteVo writes service times with writeParcelable, so reading needs this creator on
             * each concrete subclass. The sealed base declares none, so only the subclasses can be
             * rebuilt.
             */
            companion object CREATOR : Parcelable.Creator<Monday> {
                override fun createFromParcel(parcel: Parcel): Monday {
                    return Monday(parcel.readString(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Monday?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same layout as Monday: value string, then resource id int.
         */
        data class Tuesday(
            val value: String?,
            val stringId: Int = R.string.service_time_week_tuesday
        ) : ServiceTime(value, stringId) {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
                parcel.writeInt(stringId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Tuesday> {
                override fun createFromParcel(parcel: Parcel): Tuesday {
                    return Tuesday(parcel.readString(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Tuesday?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same layout as Monday: value string, then resource id int.
         */
        data class Wednesday(
            val value: String?,
            val stringId: Int = R.string.service_time_week_wednesday
        ) : ServiceTime(value, stringId) {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
                parcel.writeInt(stringId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Wednesday> {
                override fun createFromParcel(parcel: Parcel): Wednesday {
                    return Wednesday(parcel.readString(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Wednesday?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Thursday(
            val value: String?,
            val stringId: Int = R.string.service_time_week_thursday
        ) : ServiceTime(value, stringId) {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
                parcel.writeInt(stringId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Thursday> {
                override fun createFromParcel(parcel: Parcel): Thursday {
                    return Thursday(parcel.readString(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Thursday?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same layout as Monday: value string, then resource id int.
         */
        data class Friday(
            val value: String?,
            val stringId: Int = R.string.service_time_week_friday
        ) : ServiceTime(value, stringId) {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
                parcel.writeInt(stringId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Friday> {
                override fun createFromParcel(parcel: Parcel): Friday {
                    return Friday(parcel.readString(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Friday?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Saturday(
            val value: String?,
            val stringId: Int = R.string.service_time_week_saturday
        ) : ServiceTime(value, stringId) {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
                parcel.writeInt(stringId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Saturday> {
                override fun createFromParcel(parcel: Parcel): Saturday {
                    return Saturday(parcel.readString(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Saturday?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Same layout as Monday: value string, then resource id int.
         */
        data class Sunday(
            val value: String?,
            val stringId: Int = R.string.service_time_week_sunday
        ) : ServiceTime(value, stringId) {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(value)
                parcel.writeInt(stringId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Sunday> {
                override fun createFromParcel(parcel: Parcel): Sunday {
                    return Sunday(parcel.readString(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Sunday?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A Parcel has no field names, so createFromParcel must consume these writes in the same
     * order. One skipped or extra int shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // isExhibition takes one int when null and two ints when set. true is written as 1, 1;
        // false as 1, 0; null as 0.
        if (isExhibition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExhibition) 1 else 0)
        }
        parcel.writeString(fullName)
        parcel.writeString(address)
        parcel.writeString(phone)
        // A list is written as marker, size, then its items. Two service times become 1, 2, then
        // two parcelables, each prefixed with its class name. An empty list still writes 1, 0, so
        // it reads back as empty rather than null.
        if (serviceTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceTime.size)
            serviceTime.forEach {
                // writeParcelable records the concrete subclass name, which lets the reader
                // rebuild a Monday or a Sunday without a separate type tag.
                parcel.writeParcelable(it, flags)
            }
        }
        if (tags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            tags.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // The marker lets a missing coordinate read back as null instead of 0.0. For example,
        // latitude 25.0 is written as int 1 followed by double 25.0.
        if (latitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(longitude)
        }
        parcel.writeString(coverImage)
        if (showCars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showCars.size)
            showCars.forEach {
                // Cars are written inline without a class name, so the reader must call
                // ShowCar.CREATOR directly instead of readParcelable.
                it.writeToParcel(parcel, flags)
            }
        }
        if (cloudSalesperson == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cloudSalesperson.size)
            cloudSalesperson.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SiteVo> {
        /**
         * The unchecked cast below turns each list built with nullable element types into the
         * non-null element type the constructor takes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SiteVo {
            return SiteVo(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Read only after the marker was 1, so the count always follows the marker, as
                    // on the write side.
                    val count = parcel.readInt()
                    ArrayList<ServiceTime?>(count).apply {
                        repeat(count) {
                            // The SiteVo class loader is passed so the weekday subclass name
                            // recorded by writeParcelable can be loaded and its CREATOR found.
                            add(parcel.readParcelable<ServiceTime>(SiteVo::class.java.classLoader))
                        }
                    } as List<ServiceTime>
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    ArrayList<SiteTag?>(count).apply {
                        repeat(count) {
                            // Tags are read the same way, resolving each item's recorded
                            // Parcelable class through the same loader.
                            add(parcel.readParcelable<SiteTag>(SiteVo::class.java.classLoader))
                        }
                    } as List<SiteTag>
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Read only when the marker was 1, mirroring the latitude write. Longitude
                    // follows with the same pattern.
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    ArrayList<ShowCar>(count).apply {
                        repeat(count) {
                            // Calls the creator directly to match the inline write. Each call
                            // consumes exactly three strings.
                            add(ShowCar.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val count = parcel.readInt()
                    ArrayList<CloudSalesperson>(count).apply {
                        repeat(count) {
                            // Mirrors the inline salesperson write and consumes three strings per
                            // entry, in the same order as the ShowCar reads.
                            add(CloudSalesperson.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        /**
         * Returns a null-filled array of the given size for typed array reads of SiteVo.
         */
        override fun newArray(size: Int): Array<SiteVo?> {
            return arrayOfNulls(size)
        }
    }
}
