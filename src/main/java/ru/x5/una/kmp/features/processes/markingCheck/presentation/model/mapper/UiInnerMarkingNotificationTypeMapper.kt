/*
 * Converts a raw notification type string into the UI enum, and returns null for anything other
 * than the three known values.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation.model.mapper

import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiInnerMarkingNotificationType

object UiInnerMarkingNotificationTypeMapper : (String) -> UiInnerMarkingNotificationType? {

    override operator fun invoke(typeNotification: String): UiInnerMarkingNotificationType? {
        // Matching is exact and case-sensitive, so "Danger" yields null.
        return when (typeNotification) {
            DANGER_TYPE -> UiInnerMarkingNotificationType.DANGER
            WARNING_TYPE -> UiInnerMarkingNotificationType.WARNING
            OK_TYPE -> UiInnerMarkingNotificationType.OK
            else -> null
        }
    }
}
