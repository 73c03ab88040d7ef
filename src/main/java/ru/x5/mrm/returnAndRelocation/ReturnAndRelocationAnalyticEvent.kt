/*
 * Analytics events for this screen, each with its display name kept in eventName.
 */
package ru.x5.mrm.returnAndRelocation

enum class ReturnAndRelocationAnalyticEvent(val eventName: String) {
    OPEN_SCREEN("Открытие экрана \"Возврат и перемещение\"")
}
