/*
 * Stateless helpers for the UI layer: input validators built on one private regex matcher, suffix
 * formatters, maskers for names, emails, phones and IDs, date and number checks, distance and loan
 * arithmetic, and Android view helpers for spans, insets, paging and saved view state. The email
 * and phone maskers call the validators first and return their input unchanged when it fails, so
 * changing a validator's rules also changes what gets masked. The trailing wrappers re-expose
 * several helpers in extension or plain form under distinct JVM names, so both call styles compile
 * without signature clashes.
 */
package com.dalvoza.toyotasmartgo.ui.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.Patterns
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.dalvoza.toyotasmartgo.R
import java.io.File
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Passes when the string is non-empty and contains at least one ASCII letter or digit somewhere,
 * with any characters around it; "--a--" passes and "--" fails.
 */
fun isPasswordInputValid(pwd: String?) = !pwd.isNullOrEmpty() &&
                                           matchRegex(pwd, "^.*(?=.*[0-9a-zA-Z]).*\$")

/**
 * Requires 6 to 12 word characters (letters, digits, underscore), including at least one uppercase
 * letter, one lowercase letter and one digit; "Abc123" passes, "abc123" fails for lacking
 * uppercase, and "Abc12!" fails because ! is not a word character.
 */
fun isPasswordValid(pwd: String?) = !pwd.isNullOrBlank() &&
                                    matchRegex(pwd, "(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=^[^\\W]*\$).{6,12}")

/**
 * Hashes the UTF-8 bytes of the string, so equal text always yields the same 64-character
 * lowercase hex digest.
 */
fun String.hashSHA256(): String {
    val messageDigest = MessageDigest.getInstance("SHA-256")
    val hash = messageDigest.digest(toByteArray(StandardCharsets.UTF_8))
    val hexString = StringBuilder()

    for (i in hash.indices) {
        // %02x formats a negative Byte in its unsigned form, so -1 becomes ff, and every byte is
        // exactly two characters wide.
        var hex = "%02x".format(hash[i])
        hexString.append(hex)
    }

    return hexString.toString()
}

/**
 * Checks only presence and a maximum of 20 characters; allowed characters are checked by
 * isUserNameFormatValid.
 */
fun isUserNameValid(userName: String?) = !userName.isNullOrBlank() &&
                                         userName.length <= 20

/**
 * The regex repeats the length check; together they accept exactly six ASCII digits, such as
 * "012345".
 */
fun isOtpValid(otp: String?) = !otp.isNullOrEmpty() &&
                               otp.length == 6 &&
                               matchRegex(otp, "^[0-9]{6}\$")

/**
 * Accepts ten characters: an uppercase letter, then an uppercase letter or a digit, then eight
 * digits, e.g. "A123456789" or "AB12345678".
 */
fun isIdNumberValid(idNumber: String?) = !idNumber.isNullOrBlank() &&
                                         matchRegex(idNumber, "^[A-Z][0-9A-Z][0-9]{8}\$")

/**
 * Requires exactly ten digits starting with 09, e.g. "0912345678"; maskPhone and hidePartialPhone
 * both depend on this check.
 */
fun isMobileValid(mobile: String?) = !mobile.isNullOrEmpty() &&
                                     mobile.startsWith("09") &&
                                     matchRegex(mobile, "^[0-9]{10}\$")

fun isEmailValid(email: String?) = !email.isNullOrBlank() &&
                                   Patterns.EMAIL_ADDRESS.matcher(email).matches()

/**
 * Allows only the listed character range plus underscore, ASCII letters, space and dot; the
 * pattern's * would accept an empty string, but the empty check in front rejects it.
 */
fun isUserNameFormatValid(userName: String?) = !userName.isNullOrEmpty() &&
                                               matchRegex(userName, "^[一-龥_a-zA-Z .]*\$")

/**
 * Compiles the pattern on every call and uses matches(), so each regex must match the whole input,
 * not just a part of it.
 */
private fun matchRegex(input: String, regex: String): Boolean =
    Pattern.compile(regex).matcher(input).matches()

/**
 * Replaces the last three characters with ***, so "abcdefg" becomes "abcd***"; input of three
 * characters or fewer comes back unmasked.
 */
private fun maskLastThree(input: String?): String {
    if (input.isNullOrEmpty()) return ""
    return if (input.length <= 3) {
        input
    } else {
        input.replaceRange(input.length - 3, input.length, "***")
    }
}

/**
 * Null or empty input yields an empty string rather than a bare unit, and the suffix helpers below
 * follow the same rule.
 */
fun String?.addLoanUnit(): String {
    return if (this.isNullOrEmpty()) "" else "$this 期"
}

fun String?.addTaiwaneseDollar(): String {
    return if (this.isNullOrEmpty()) "" else "$this 元"
}

fun String?.addTaiwaneseDollarPerMonth(): String {
    return if (this.isNullOrEmpty()) "" else "$this 元/月"
}

fun String?.addTaiwaneseTenThousandDollar(): String {
    return if (this.isNullOrEmpty()) "" else "$this 萬"
}

fun String?.addPercentage(): String {
    return if (this.isNullOrEmpty()) "" else "$this %"
}

/**
 * Removes every occurrence of the unit that addTaiwaneseTenThousandDollar appends, but not the
 * space before it, so the result keeps a trailing space.
 */
fun String?.removeTaiwaneseTenThousandDollar(): String {
    return if (this.isNullOrEmpty()) "" else this.replace("萬", "")
}

fun Int?.toStringOrDash(): String {
    return this?.toString() ?: "-"
}

/**
 * Parses the string as a Double and formats it with grouping and no decimals under DecimalFormat's
 * default half-even rounding, so "1234567.6" becomes "1,234,568"; null or unparsable input gives
 * "".
 */
fun String?.addThousandsSeparator(): String {
    val decimalFormat = DecimalFormat("#,###")
    return this?.toDoubleOrNull()?.let { decimalFormat.format(it) } ?: ""
}

/**
 * A null receiver returns an empty builder with no spans.
 */
fun String?.priceSpan(context: Context, addThousandsSeparator: Boolean = false): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        this@priceSpan?.let {
            append(if (addThousandsSeparator) it.addThousandsSeparator() else it)
            // Both spans run from 0 to length, which is read after the append, so they cover
            // exactly the appended text; with SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at
            // either edge is not styled.
            setSpan(
                TextAppearanceSpan(context, R.style.H3),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(context.getColor(R.color.yellow_primary_500)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

fun isDateValid(input: String?): Boolean {
    if (input.isNullOrBlank()) return false
    return try {
        // Fewer than three parts, or a non-numeric part, throws, and the catch turns that into
        // false; any parts after the third are ignored.
        val parts = input.split("-")
        val year = parts[0].toInt()
        val month = parts[1].toInt()
        val day = parts[2].toInt()

        if (year < 1900) return false
        if (month !in 1..12) return false

        val maxDays = when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11          -> 30
            // Gregorian leap rule: year 2000 gets 29 days because it is divisible by 400, while
            // 1900 gets 28 because it is divisible by 100 but not by 400.
            2 -> if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) 29 else 28
            else -> 31
        }

        // This is the value of the try expression; the early returns above leave the function
        // directly with false.
        day in 1..maxDays
    } catch (e: Exception) {
        false
    }
}

/**
 * Accepts whole years from 1900 up to the device's current calendar year inclusive; non-numeric
 * text throws and is caught as false.
 */
fun isYearValid(year: String?): Boolean {
    if (year.isNullOrBlank()) return false
    try {
        if (year.toInt() < 1900 || year.toInt() > Calendar.getInstance().get(Calendar.YEAR)) {
            return false
        }
    } catch (_: Exception) {
        return false
    }
    return true
}

fun isMonthValid(month: String?): Boolean {
    if (month.isNullOrBlank()) return false
    try {
        if (month.toInt() !in 1..12) {
            return false
        }
    } catch (_: Exception) {
        return false
    }
    return true
}

/**
 * Unlike isDateValid, this ignores per-month limits, so 31 passes whatever the month.
 */
fun isDayValid(day: String?): Boolean {
    if (day.isNullOrBlank()) return false
    try {
        if (day.toInt() !in 1..31) {
            return false
        }
    } catch (_: Exception) {
        return false
    }
    return true
}

fun deg2Rad(deg: Double): Double = deg * Math.PI / 180

// Haversine distance in kilometres
fun calculateDistance(
    latFrom: Double,
    lonFrom: Double,
    latTo: Double,
    lonTo: Double,
): Double {
    // This is an Int; multiplying it by the Double c at the end gives a Double result.
    val earthRadius = 6371 // earth radius
    val latDistance = deg2Rad(latTo - latFrom)
    val lonDistance = deg2Rad(lonTo - lonFrom)
    // a is the squared half-chord between the points and c the central angle in radians; points
    // one degree of latitude apart give c ≈ 0.01745 and a distance of about 111.2 km.
    val a = sin(latDistance / 2) * sin(latDistance / 2) +
            (cos(deg2Rad(latFrom)) * cos(deg2Rad(latTo)) *
             sin(lonDistance / 2) * sin(lonDistance / 2))
    val c = 2 * atan2(sqrt(a), sqrt(1 - a))
    return earthRadius * c
}

/**
 * A null message is sent as empty text, and the chooser has no title.
 */
fun shareMessage(context: Context, message: String?) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, message ?: "")
    }
    context.startActivity(Intent.createChooser(intent, null))
}

/**
 * Only http and https URIs become a VIEW intent carrying this URI; any other scheme, including a
 * null one, returns null.
 */
fun Uri.parseInAppIntent(context: Context): Intent? {
    return when (scheme) {
        "http", "https" -> {
            Intent().apply {
                action = Intent.ACTION_VIEW
                data = this@parseInAppIntent
            }
        }
        else -> null
    }
}

/**
 * Pairs with saveChildViewStates: every child reads from one shared array keyed by view ID, so
 * children need distinct IDs or their states overwrite each other.
 */
fun ViewGroup.restoreChildViewStates(childViewStates: SparseArray<Parcelable>) {
    children.forEach {
        it.restoreHierarchyState(childViewStates)
    }
}

fun ViewGroup.saveChildViewStates(): SparseArray<Parcelable> {
    val container = SparseArray<Parcelable>()
    children.forEach {
        it.saveHierarchyState(container)
    }
    return container
}

/**
 * Removes .dev and .test anywhere in the string, not only at the end, so "a.dev.b" becomes "a.b".
 */
fun String?.removePackageSuffix(): String? {
    return this?.replace(".dev", "")?.replace(".test", "")
}

/**
 * Compares day-of-year and year in the default time zone, so two timestamps one minute apart
 * across local midnight count as different days.
 */
fun isDifferentDay(timeStamp1: Long, timeStamp2: Long): Boolean {
    val date1 = Calendar.getInstance().apply { this.timeInMillis = timeStamp1 }
    val date2 = Calendar.getInstance().apply { this.timeInMillis = timeStamp2 }
    return (date1[Calendar.DAY_OF_YEAR] != date2[Calendar.DAY_OF_YEAR]) || (date1[Calendar.YEAR] != date2[Calendar.YEAR])
}

/**
 * Converts a value given in ten-thousands to a whole number, so "1.5" gives 15000; the fraction is
 * truncated toward zero, and unparsable text gives 0.
 */
fun String?.toTenThousand(): Int {
    return if (this.isNullOrEmpty()) {
        0
    } else {
        try {
            (toDouble() * 10000).toInt()
        } catch (e: Exception) { 0 }
    }
}

/**
 * Compounds the monthly rate over the whole financed amount for the full term, then splits the
 * total evenly across the months; rate 0.12 means 12% a year. With principal 1,000,000, down
 * payment 200,000, rate 0.12 and 12 months: 800000 × 1.01^12 ≈ 901,460, and 901,460 / 12 gives
 * 75,121.
 */
fun calculateMonthlyLoan(
    loanPrincipal: Int,
    downPayment: Int,
    interestRate: Double,
    loanPeriod: Int
): Int {
    val loanAmount = loanPrincipal - downPayment
    // A zero period counts as one month so the division below never divides by zero.
    val effectivePeriod = if (loanPeriod == 0) 1 else loanPeriod
    val raise = (1 + interestRate / 12.0).pow(effectivePeriod.toDouble())
    // The division is done in Double, so the fraction is kept until the final toInt truncates it.
    return (loanAmount * raise / effectivePeriod).toInt()
}

/**
 * Scales the centred page (position 0) at 1 and shrinks neighbours toward ratio; with ratio 0.8,
 * pages at positions 1 and -1 scale to 0.8, and a page at 0.5 scales to 0.9.
 */
fun ViewPager2.setPageScalingTransformer(ratio: Double,
                                         marginRes: Int = 0,
                                         offsetRes: Int = 0,
                                         onPageChanged: ((View, Float) -> Unit)? = null) {
    setPageTransformer { page, position ->
        val pageMarginPx = if (marginRes != 0) resources.getDimension(marginRes) else 0f
        val offsetPx = if (offsetRes != 0) resources.getDimension(offsetRes) else 0f
        // Pulls neighbouring pages toward the centre so their edges show; a 16px margin plus a
        // 24px offset moves the page at position 1 left by 40px.
        page.translationX = -(pageMarginPx + offsetPx) * position
        // Pivoting on the edge nearest the centre page keeps that edge in place while the page
        // shrinks away from it.
        if (position < 0) {
            page.pivotX = page.width.toFloat()
            page.pivotY = (page.height / 2).toFloat()
        } else {
            page.pivotX = 0f
            page.pivotY = (page.height / 2).toFloat()
        }
        val scaleFactor = if (position < 0) {
            1 + (1 - ratio) * position
        } else {
            1 + (ratio - 1) * position
        }
        page.scaleX = scaleFactor.toFloat()
        page.scaleY = scaleFactor.toFloat()
        // The callback runs after scale and translation are set, so it can read or override them.
        onPageChanged?.invoke(page, position)
    }
}

/**
 * Keeps only the first and last characters, so "abcd" becomes "a**d"; a two-character name keeps
 * only its first character ("ab" becomes "a*"), and a single character is returned as is.
 */
fun maskName(name: String?): String {
    if (name.isNullOrEmpty()) return ""
    return when {
        name.length <= 1 -> name
        name.length == 2 -> name.replaceRange(1, name.length, "*")
        else -> name.replaceRange(1, name.length - 1, "*".repeat(name.length - 2))
    }
}

/**
 * Invalid addresses are returned unmasked; otherwise only the local part is masked, so a local
 * part "abcdef" becomes "abc***" while everything from @ onward is kept.
 */
fun maskEmail(email: String?): String {
    if (email.isNullOrEmpty()) return ""
    if (!isEmailValid(email)) return email

    val atIndex = email.indexOf("@")
    if (atIndex == -1) return email

    val localPart = email.substring(0, atIndex)
    val domain = email.substring(atIndex)

    val maskedLocal = maskLastThree(localPart)
    return maskedLocal + domain
}

fun maskPhone(phone: String?): String {
    if (phone.isNullOrEmpty()) return ""
    if (!isMobileValid(phone)) return phone
    if (phone.length < 10) return phone
    // For a valid ten-digit number this hides indices 4 to 6, so "0912345678" becomes
    // "0912***678".
    return phone.replaceRange(phone.length - 6, phone.length - 3, "***")
}

/**
 * Gives the same result as maskPhone for valid numbers: the first four and last three digits are
 * kept. Invalid input, or any exception, returns the input unchanged.
 */
fun hidePartialPhone(phone: String?): String? =
    runCatching { if (isMobileValid(phone)) phone?.substring(0, 4) + "***" + phone?.substring(7,10) else phone }.getOrElse { phone }

/**
 * Applies the same layout to ID numbers, so "A123456789" becomes "A123***789"; invalid IDs come
 * back unchanged.
 */
fun hidePartialId(id: String?): String? =
    runCatching { if (isIdNumberValid(id)) id?.substring(0, 4) + "***" + id?.substring(7,10) else id }.getOrElse { id }

fun formatDouble(value: Double): String {
    // %f prints six decimals, and trailing zeros and then a trailing dot are trimmed, so 2.50
    // gives "2.5" and 10.0 gives "10"; digits past the sixth decimal are rounded away.
    return String.format("%f", value).trimEnd('0').trimEnd('.')
}

fun roundOffDecimal(number: Double?): Double {
    if(number == null) return 0.0
    val df = DecimalFormat("#.##")
    // FLOOR truncates toward negative infinity at two decimals, so 3.149 gives 3.14 and -1.231
    // gives -1.24.
    df.roundingMode = RoundingMode.FLOOR
    return df.format(number).toDouble()
}

/**
 * Converts dp to pixels using the display density, so 16 at density 2.0 gives 32.0.
 */
fun Int.toPx(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), context.resources.displayMetrics
    )
}

/**
 * Fractional pixel sizes are truncated, not rounded.
 */
fun dimensionToInt(context: Context, dimenRes: Int): Int = context.resources.getDimension(dimenRes).toInt()

/**
 * Depth-first search that enters each subdirectory before checking later entries and returns the
 * first regular file whose name matches; directory names never match. listFiles gives no
 * guaranteed order, so when names repeat, which file is found may vary.
 */
fun findFile(directory: File, fileName: String): File? {
    val files = directory.listFiles() ?: return null
    for (file in files) {
        if (file.isDirectory) {
            val foundFile = findFile(file, fileName)
            if (foundFile != null) return foundFile
        } else if (file.name == fileName) {
            return file
        }
    }
    return null
}

fun getCurrentDateTime(): String {
    // Produces a fourteen-digit local timestamp, from year down to seconds, with no separators.
    val sdf = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
    val currentDateTime = Calendar.getInstance().time
    return sdf.format(currentDateTime)
}

fun adjustEdgeToEdge(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Runs on each insets dispatch: top and bottom padding follow the system bars, left and
        // right are reset to 0, and the insets are passed on unconsumed.
        view.setPadding(0, systemBars.top, 0, systemBars.bottom)
        insets
    }
}

// Extension and plain forms of the functions above, as their callers use them.
@JvmName("adjustEdgeToEdgeOf")
fun View.adjustEdgeToEdge() = adjustEdgeToEdge(this)

@JvmName("formatDoubleOf")
fun Double.formatDouble(): String = formatDouble(this)

/**
 * Uses the default of no thousands separator.
 */
fun priceSpan(price: String?, context: Context): SpannableStringBuilder = price.priceSpan(context)

@JvmName("parseInAppIntentOf")
fun parseInAppIntent(uri: Uri, context: Context): Intent? = uri.parseInAppIntent(context)
