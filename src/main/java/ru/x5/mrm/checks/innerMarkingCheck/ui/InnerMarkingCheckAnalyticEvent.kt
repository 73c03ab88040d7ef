/*
 * Analytics event names for the inner-marking check, each with its reported text.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui

enum class InnerMarkingCheckAnalyticEvent(
    val eventName: String
) {
    OPEN_SCREEN("Проверка внутренней маркировки"),
    SCAN_ERROR("Ошибка сканирования внутренней маркировки:")
}
