/*
 * Each close reason carries the lowercase string that analytics records, and names match values
 * one to one.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics

/** Причина закрытия экрана `Detail`. */
internal enum class IcqDetailCloseReason(val value: String) {
    BACK("back"),
    STARTED("started"),
    REJECTED("rejected"),
    HOST("host")
}
