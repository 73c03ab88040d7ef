/*
 * Lists the final outcomes of one price-tag scan, and scanFinished sends the chosen constant's
 * code as the outcome attribute.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics

/**
 * Финальный исход одного сканирования ценника (атрибут `outcome`).
 */
enum class PriceCheckScanOutcome(val code: String) {
    APPLIED("applied"),
    NOT_IN_TASK("not_in_task"),
    GK_FAILED("gk_failed"),
    WRITE_FAILED("write_failed"),
    WRITE_INVALID_REQUEST("write_invalid_request"),
    WRITE_FORBIDDEN("write_forbidden"),
}
