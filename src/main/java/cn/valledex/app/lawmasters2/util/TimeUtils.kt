package cn.valledex.app.lawmasters2.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss") turned into milliseconds and display texts.
 */
object TimeUtils {
    private const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"

    fun timeFormatToMs(time: String?): Long = timeFormatToMs(time, SERVER_FORMAT)

    fun timeFormatToMs(time: String?, format: String): Long {
        if (time.isNullOrEmpty()) return 0
        return try {
            SimpleDateFormat(format, Locale.CHINA).parse(time)?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }

    fun formatTime(ms: Long, format: String): String = SimpleDateFormat(format, Locale.CHINA).format(Date(ms))

    fun timeFormatToFormat(time: String?, format: String): String = formatTime(timeFormatToMs(time), format)

    fun formatYearMonthTime(ms: Long, format: String = "yyyy.MM"): String = formatTime(ms, format)

    /**
     * The seven days (yyyy-MM-dd) of the week, Monday first, that holds the given instant.
     */
    fun getAllWeekDayDateByMillis(ms: Long): List<String> {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = ms
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        return (0 until 7).map {
            val day = formatTime(calendar.timeInMillis, "yyyy-MM-dd")
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            day
        }
    }

    /**
     * A countdown as minutes and seconds, e.g. 14分59秒.
     */
    fun formatOrderTime(ms: Long): String {
        val seconds = ms / 1000
        return String.format(Locale.CHINA, "%02d分%02d秒", seconds / 60, seconds % 60)
    }

    /**
     * The quiz's total time, e.g. 1分05秒.
     */
    fun formatTestTime(ms: Long): String {
        val seconds = ms / 1000
        return if (seconds >= 60) String.format(Locale.CHINA, "%d分%02d秒", seconds / 60, seconds % 60) else "${seconds}秒"
    }

    /**
     * The date (yyyy-MM-dd) the given number of days from today.
     */
    fun getTimeAfterDay(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, days)
        return formatTime(calendar.timeInMillis, "yyyy-MM-dd")
    }
}
