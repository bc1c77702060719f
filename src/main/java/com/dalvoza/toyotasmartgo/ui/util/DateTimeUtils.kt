/*
 * Converts between yyyy/MM/dd strings and epoch milliseconds, trims seconds from date-time
 * strings, and builds a Material date picker limited to an optional day range. Day strings and
 * millis are read and written in UTC, the zone the picker uses for its selections, so a picked day
 * converts back to the same string. Failures are logged and turned into null, or into the
 * unchanged input for dateTimeIgnoreSecond.
 */
package com.dalvoza.toyotasmartgo.ui.util

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Returns midnight UTC of the given day in milliseconds, or null for null or unparsable input;
 * because the zone is fixed, one day string maps to one value on every device.
 */
fun convertDateToTimeInMillis(date : String?) : Long?{
    return try {
        val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("UTC")

        if (date != null) {
            val dataTime = format.parse(date)
            dataTime?.time
        } else {
            null
        }
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

/**
 * Inverse of convertDateToTimeInMillis: any instant is cut to its UTC calendar day, so 0 and
 * 86,399,999 ms give the same string.
 */
fun convertTimeInMillisToDate(timeInMillis: Long?) : String?{
    return try {
        if (timeInMillis != null) {
            val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            format.timeZone =  TimeZone.getTimeZone("UTC")
            format.format(timeInMillis)
        } else {
            null
        }
    }catch (e : ParseException){
        e.printStackTrace()
        null
    }
}

fun dateTimeIgnoreSecond(dateTimeString: String?): String? {
    return try {
        if (dateTimeString != null) {
            // Both formats use the default time zone, so parsing and formatting cancel out and
            // only the seconds are dropped, e.g. a value ending 14:05:59 becomes one ending 14:05.
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
            val formatIgnoreSecond = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
            val dataTime = format.parse(dateTimeString)
            formatIgnoreSecond.format(dataTime!!)
        } else {
            null
        }
    }catch (e : ParseException) {
        e.printStackTrace()
        // Unparsable input is returned unchanged
        dateTimeString
    }
}

fun materialDatePicker(
    title: String, value: Long? = null, fromDate: Long? = null, toDate: Long? = null,
    onDatePicker: (String?) -> Unit
): MaterialDatePicker<Long> {

    val datePicker = MaterialDatePicker.Builder.datePicker()
    val calendarConstraints = CalendarConstraints.Builder()

    val constraintsList = ArrayList<CalendarConstraints.DateValidator>()
    if (fromDate != null) {
        // Each bound is truncated to 00:00 UTC, matching how the picker stores days, so a fromDate
        // given at 15:30 UTC still admits its own day.
        val fromDateCal = Calendar.getInstance()
        fromDateCal.timeZone = TimeZone.getTimeZone("UTC")
        fromDateCal.timeInMillis = fromDate
        fromDateCal.set(Calendar.HOUR_OF_DAY, 0)
        fromDateCal.set(Calendar.MINUTE, 0)
        fromDateCal.set(Calendar.SECOND, 0)
        fromDateCal.set(Calendar.MILLISECOND, 0)
        calendarConstraints.setStart(fromDateCal.timeInMillis)
        if (value == null) calendarConstraints.setOpenAt(fromDateCal.timeInMillis)
        constraintsList.add(DateValidatorPointForward.from(fromDateCal.timeInMillis))
    }
    if (toDate != null) {
        val toDateCal = Calendar.getInstance()
        toDateCal.timeZone = TimeZone.getTimeZone("UTC")
        toDateCal.timeInMillis = toDate
        toDateCal.set(Calendar.HOUR_OF_DAY, 0)
        toDateCal.set(Calendar.MINUTE, 0)
        toDateCal.set(Calendar.SECOND, 0)
        toDateCal.set(Calendar.MILLISECOND, 0)
        calendarConstraints.setEnd(toDateCal.timeInMillis)
        constraintsList.add(DateValidatorPointBackward.before(toDateCal.timeInMillis))
    }
    // When neither bound is given the list is empty and no day is ruled out; with both, a day must
    // pass each validator.
    calendarConstraints.setValidator(CompositeDateValidator.allOf(constraintsList))

    val constraints = calendarConstraints.build()
    if (value != null) {
        val valueDateCal = Calendar.getInstance()
        valueDateCal.timeZone = TimeZone.getTimeZone("UTC")
        valueDateCal.timeInMillis = value
        valueDateCal.set(Calendar.HOUR_OF_DAY, 0)
        valueDateCal.set(Calendar.MINUTE, 0)
        valueDateCal.set(Calendar.SECOND, 0)
        valueDateCal.set(Calendar.MILLISECOND, 0)
        datePicker.setSelection(valueDateCal.timeInMillis)
    }

    // Without a month to open at, the builder opens at the selection or the current month if
    // within range, else at the start.
    val picker = datePicker.setCalendarConstraints(constraints)
        .setTitleText(title)
        .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        .build()

    // The selection arrives as midnight UTC millis and is handed back as a yyyy/MM/dd string.
    picker.addOnPositiveButtonClickListener { onDatePicker(convertTimeInMillisToDate(it)) }

    return picker
}

@JvmName("convertDateToTimeInMillisOf")
fun String?.convertDateToTimeInMillis(): Long? = convertDateToTimeInMillis(this)
