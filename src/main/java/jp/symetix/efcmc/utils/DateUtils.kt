package jp.symetix.efcmc.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    enum class FormatType(val pattern: String) {
        TYPE_SERVER("yyyy-MM-dd HH:mm:ss"),
        TYPE_31("M/d HH:mm"),
        TYPE_15("yyyy/MM/dd a hh:mm")
    }

    private fun formatter(type: FormatType) = SimpleDateFormat(type.pattern, Locale.US)

    /** date in from's format as to's format; the text unchanged when it does not parse. */
    fun changeDateFormat(date: String, from: FormatType, to: FormatType): String {
        val parsed = runCatching { formatter(from).parse(date) }.getOrNull() ?: return date
        return formatter(to).format(parsed)
    }

    fun parse(date: String?, type: FormatType): Date? =
        date?.let { runCatching { formatter(type).parse(it) }.getOrNull() }

    /** timestamp in epoch seconds. */
    fun getDateTimeFromTimeStamp(timestamp: String, format: FormatType): String {
        val seconds = timestamp.toLongOrNull() ?: return ""
        return formatter(format).format(Date(seconds * 1000))
    }

    /** Writes the AM/PM marker of a formatted time in capitals, whatever the locale wrote. */
    fun setDateAM(dateTime: String): String =
        dateTime.replace("am", "AM").replace("pm", "PM")
}
