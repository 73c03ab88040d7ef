/*
 * Received-time display cases: the text cases carry strings already formatted by the mapper,
 * MinutesAgo carries a count of at least one, and the two year cases carry nothing.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.model

sealed interface UiNotificationReceivedTime {

    data class MinutesAgo(val minutes: Long) : UiNotificationReceivedTime
    data class TodayTime(val formattedString: String) : UiNotificationReceivedTime
    data class Yesterday(val formattedString: String) : UiNotificationReceivedTime
    data class DateOnly(val formattedString: String) : UiNotificationReceivedTime
    object OneYearAgo : UiNotificationReceivedTime
    object OverTwoYearsAgo : UiNotificationReceivedTime
    data class Future(val formattedString: String) : UiNotificationReceivedTime
}
