package com.dalvoza.toyotasmartgo.ui.util

import android.os.Bundle
import com.google.android.material.datepicker.D_2
import com.google.android.material.datepicker.F_2
import com.google.android.material.datepicker.b_2
import com.google.android.material.datepicker.f_2
import com.google.android.material.datepicker.i_2
import com.google.android.material.datepicker.j_2
import com.google.android.material.datepicker.t_2
import com.google.android.material.datepicker.v_2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun convertDateToTimeInMillis(date : String?) : Long?{
    return try {
        val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        // UTC matches the UTC-midnight values the picker works with. A local zone would move the
        // result to another day.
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
 * Formats in UTC so a picker selection at UTC midnight shows the same calendar day in any device
 * zone. Returns null for null input.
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

/**
 * Both formats use the device zone, so only the seconds are dropped and the hour is not shifted.
 */
fun dateTimeIgnoreSecond(dateTimeString: String?): String? {
    return try {
        if (dateTimeString != null) {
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

/**
 * Builds a picker limited to the UTC days of fromDate and toDate, opened on value if given.
 * onDatePicker receives the chosen day as "yyyy/MM/dd" text.
 */
fun materialDatePicker(
    title: String, value: Long? = null, fromDate: Long? = null, toDate: Long? = null,
    onDatePicker: (String?) -> Unit
): t_2<Long> {

    val datePicker = D_2()
    val calendarConstraints = b_2()

    val constraintsList = ArrayList<Any>()
    if (fromDate != null) {
        val fromDateCal = Calendar.getInstance()
        fromDateCal.timeZone = TimeZone.getTimeZone("UTC")
        fromDateCal.timeInMillis = fromDate
        // Truncates to UTC midnight so the bound falls on the start of that day, whatever the time
        // part of fromDate.
        fromDateCal.set(Calendar.HOUR_OF_DAY, 0)
        fromDateCal.set(Calendar.MINUTE, 0)
        fromDateCal.set(Calendar.SECOND, 0)
        fromDateCal.set(Calendar.MILLISECOND, 0)
        calendarConstraints.a = fromDateCal.timeInMillis
        calendarConstraints.c = fromDateCal.timeInMillis
        constraintsList.add(j_2(fromDateCal.timeInMillis))
    }
    if (toDate != null) {
        val toDateCal = Calendar.getInstance()
        toDateCal.timeZone = TimeZone.getTimeZone("UTC")
        toDateCal.timeInMillis = toDate
        toDateCal.set(Calendar.HOUR_OF_DAY, 0)
        toDateCal.set(Calendar.MINUTE, 0)
        toDateCal.set(Calendar.SECOND, 0)
        toDateCal.set(Calendar.MILLISECOND, 0)
        calendarConstraints.b = toDateCal.timeInMillis
        constraintsList.add(i_2(toDateCal.timeInMillis))
    }
    // With neither bound given, the list is empty.
    calendarConstraints.d = f_2(constraintsList as List<Nothing>, f_2.o)

    val constraints = calendarConstraints.a()
    if (value != null) {
        val valueDateCal = Calendar.getInstance()
        valueDateCal.timeZone = TimeZone.getTimeZone("UTC")
        valueDateCal.timeInMillis = value
        valueDateCal.set(Calendar.HOUR_OF_DAY, 0)
        valueDateCal.set(Calendar.MINUTE, 0)
        valueDateCal.set(Calendar.SECOND, 0)
        valueDateCal.set(Calendar.MILLISECOND, 0)
        datePicker.l = F_2.a(valueDateCal.timeInMillis)
    }

    // Without an explicit month to open at, use the selection or the current month if within range, else the start
    if (constraints.o == null) {
        val start = constraints.l.q
        val end = constraints.m.q
        // Reads back the preset selection. It is null when value was not given.
        val selection = if (datePicker.a().isEmpty()) null else datePicker.a().iterator().next() as Long
        constraints.o = if (selection != null && selection >= start && selection <= end) {
            v_2.d(selection)
        } else {
            val today = F_2.c()
            // Moves to the first day of the current month, so it is compared with the range at
            // month level.
            today.set(Calendar.DAY_OF_MONTH, 1)
            val currentMonth = F_2.b(today)
            val timeInMillis = currentMonth.timeInMillis
            v_2.d(if (start <= timeInMillis && timeInMillis <= end) timeInMillis else start)
        }
    }

    val picker = t_2<Long>()
    val bundle = Bundle()
    bundle.putInt("OVERRIDE_THEME_RES_ID", 0)
    bundle.putParcelable("DATE_SELECTOR_KEY", datePicker)
    bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints)
    bundle.putInt("TITLE_TEXT_RES_ID_KEY", 2131755464)
    bundle.putCharSequence("TITLE_TEXT_KEY", title)
    bundle.putInt("INPUT_MODE_KEY", 0)
    picker.arguments = bundle

    // Converts the chosen millis to "yyyy/MM/dd" before calling onDatePicker.
    picker.l.add { onDatePicker(convertTimeInMillisToDate(it)) }

    return picker
}
