/*
 * Enumerates the four reasons available for cancelling a marked product.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedProduct

enum class CancelReason {
    UNDER_DELIVERY,
    BROKEN_DM,
    DOUBLED_DM,
    SCAN_LATER
}
