/*
 * Turns the notification type string from the domain product into a display severity, returning
 * null for any string it does not recognise.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.model.UiInnerMarkingNotificationType

private const val DANGER_TYPE = "danger"
private const val WARNING_TYPE = "warning"
private const val OK_TYPE = "ok"

internal object UiInnerMarkingNotificationTypeMapper {

    /**
     * The match is exact and case-sensitive, so "Danger" or an empty string gives null.
     * UiMarkingProductMapper then falls back to OK.
     */
    operator fun invoke(typeNotification: String): UiInnerMarkingNotificationType? {
        return when (typeNotification) {
            DANGER_TYPE -> UiInnerMarkingNotificationType.DANGER
            WARNING_TYPE -> UiInnerMarkingNotificationType.WARNING
            OK_TYPE -> UiInnerMarkingNotificationType.OK
            else -> null
        }
    }
}
