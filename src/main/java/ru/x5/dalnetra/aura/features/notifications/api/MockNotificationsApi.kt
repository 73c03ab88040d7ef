/*
 * Serves an in-memory set of fourteen generated notifications in place of a remote notifications
 * service. Every instance shares one state flow held in the companion object, which is created on
 * first access with timestamps relative to that moment. Reads take a snapshot of the flow's value,
 * and the two marking methods replace the list through a compare-and-set retry loop. Every call
 * except the count waits three seconds before doing anything.
 */
package ru.x5.dalnetra.aura.features.notifications.api

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration
import ru.x5.dalnetra.aura.features.notifications.model.NotificationDetails
import ru.x5.dalnetra.aura.features.notifications.model.NotificationLayoutData
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsCountResponse
import ru.x5.dalnetra.aura.features.notifications.model.NotificationsResponse
import ru.x5.dalnetra.platform.core.formatting.string.loremIpsum.LoremIpsum

class MockNotificationsApi : NotificationsApi {

    companion object {
        /**
         * Lazy, so the notifications and their relative times are computed once, when a method
         * first reads the flow, and are not regenerated afterwards; later calls see earlier marks.
         */
        private val notifications: MutableStateFlow<List<NotificationDetails>> by lazy {
            MutableStateFlow(generateNotifications())
        }

        /**
         * Builds one notification for each index from 0 to 13, each in a different age band
         * ranging from 42 minutes in the future to five years back, with the band label put before
         * the random title words.
         */
        private fun generateNotifications(): List<NotificationDetails> {
            val now = Clock.System.now()
            val tz = TimeZone.currentSystemDefault()
            val nowDate = now.toLocalDateTime(tz)

            return (0..<14).map { i ->
                val (receivedTime, mockTitle) = when (i % 14) {
                    // A negative minute offset makes instantAgo add time, so this entry is dated
                    // 42 minutes after now.
                    0 -> instantAgo(nowDate, tz, minutes = -42) to "Будущее (42 мин вперед)"
                    1 -> instantAgo(nowDate, tz, minutes = 3) to "< 1ч (3 мин назад)"
                    2 -> instantAgo(nowDate, tz, minutes = 59) to "< 1ч (59 мин назад)"
                    3 -> instantAgo(nowDate, tz, hours = 2) to "< 24ч (2 часа назад)"
                    4 -> instantAgo(nowDate, tz, hours = 23) to "< 24ч (23 часа назад)"
                    5 -> instantAgo(nowDate, tz, hours = 25) to "24-48ч (25 часов назад)"
                    6 -> instantAgo(nowDate, tz, hours = 47) to "24-48ч (47 часов назад)"
                    7 -> instantAgo(nowDate, tz, days = 3) to "В теч. года (3 дня назад)"
                    8 -> instantAgo(nowDate, tz, months = 6) to "В теч. года (6 мес назад)"
                    9 -> instantAgo(nowDate, tz, days = 360) to "В теч. года (360 дней назад)"
                    // Calendar parts come off first, giving one year and one day before today at
                    // the current wall-clock time.
                    10 -> instantAgo(nowDate, tz, days = 1, years = 1) to "> 1 года (1 год 1 день назад)"
                    11 -> instantAgo(nowDate, tz, months = 11, years = 1) to "> 1 года (1 год 11 мес назад)"
                    12 -> instantAgo(nowDate, tz, days = 1, years = 2) to "Неизвестно (2 года 1 день назад)"
                    13 -> instantAgo(nowDate, tz, years = 5) to "Неизвестно (5 лет назад)"
                    else -> instantAgo(nowDate, tz, minutes = -42) to "Будущее (42 мин вперед)"
                }

                // The id is the index as a string, and the received time is the ISO-8601 text of
                // the instant. The title is the band label plus twenty generated words, and the
                // body is ten generated paragraphs.
                NotificationDetails(
                    i.toString(),
                    null,
                    null,
                    receivedTime.toString(),
                    1,
                    "",
                    "",
                    null,
                    null,
                    NotificationLayoutData(
                        mockTitle + " - " + LoremIpsum.generate(20, LoremIpsum.Type.WORDS),
                        null,
                        null,
                        null,
                        LoremIpsum.generate(10, LoremIpsum.Type.PARAGRAPHS),
                    )
                )
            }
        }

        /**
         * Years, months and days are removed from the calendar date while the wall-clock time is
         * kept, and the result is resolved to an instant in tz. Only after that are hours and
         * minutes subtracted as an exact duration, so hours = 25 is exactly 25 hours earlier,
         * while days = 1 keeps the same local time.
         */
        private fun instantAgo(
            nowDate: LocalDateTime,
            tz: TimeZone,
            minutes: Int = 0,
            hours: Int = 0,
            days: Int = 0,
            months: Int = 0,
            years: Int = 0,
        ): Instant {
            val pastDate = nowDate.date.minus(DatePeriod(years, months, days))
            val pastInstant = pastDate.atTime(nowDate.time).toInstant(tz)

            val duration = hours.toDuration(DurationUnit.HOURS) + minutes.toDuration(DurationUnit.MINUTES)
            return pastInstant - duration
        }
    }

    /**
     * A notification counts as unread when its readAt is null. There is no delay here, so
     * markNotificationsViewed can reuse this for its result.
     */
    override suspend fun getNotificationsCount(customId: String): NotificationsCountResponse {
        val count = notifications.value.count { it.readAt == null }
        return NotificationsCountResponse(count)
    }

    /**
     * Ignores the cursor and returns the whole current list as one page, with both cursors null
     * whatever the input.
     */
    override suspend fun getNotifications(cursor: String?, customId: String): NotificationsResponse {
        delay(3000)
        return NotificationsResponse(
            nextCursor = null,
            previousCursor = null,
            notifications = notifications.value
        )
    }

    override suspend fun markNotificationsViewed(
        notificationIds: Set<String>,
        customId: String
    ): NotificationsCountResponse {
        delay(3000)
        val now = Clock.System.now()
        // The new list is built from a snapshot, and compareAndSet stores it only if the flow
        // still holds that snapshot. If another mark changed the list in between, the loop
        // rebuilds from the fresh value, so neither update is lost.
        while (true) {
            val prevValue = notifications.value
            val nextValue = prevValue.map {
                // Every matched id gets the same timestamp, taken once before the loop. Unknown
                // ids are ignored, and entries that were already read have their readAt
                // overwritten.
                if (it.id in notificationIds) it.copy(readAt = now.toString()) else it
            }

            if (notifications.compareAndSet(prevValue, nextValue)) {
                break
            }
        }

        return getNotificationsCount(customId)
    }

    override suspend fun getNotification(notificationId: String, customId: String): NotificationDetails {
        delay(3000)
        // first throws NoSuchElementException when no notification has this id.
        return notifications.value.first { it.id == notificationId }
    }

    override suspend fun markNotificationOpened(notificationId: String, customId: String) {
        delay(3000)
        val now = Clock.System.now()
        while (true) {
            val prevValue = notifications.value
            val nextValue =
                prevValue.map { if (it.id == notificationId) it.copy(readAt = now.toString()) else it }

            if (notifications.compareAndSet(prevValue, nextValue)) {
                break
            }
        }
    }
}
