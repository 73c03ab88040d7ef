package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.analytics

/** Значение атрибута `mode` события назначения исполнителя. */
enum class PriceCheckAssigneeMode(val code: String) {
    /**
     * Sent as the code; renaming a constant leaves reported values unchanged.
     */
    AUTO_FIRST_SCAN("auto_first_scan"),
    MANUAL_BY_MANAGER("manual_by_manager"),
    REASSIGNED("reassigned"),
}
