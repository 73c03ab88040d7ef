/*
 * Actions a shipment request allows, parsed from text codes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.request

@Deprecated("")
enum class ShipmentRequestAffordance {
    PRINT,
    RELEASE,
    SPLIT,
    CONFIRM,
    RESET_ERRORS,
    CREATE,
    INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM,
    SHOW_PACKAGE_UOM_DIALOG;

    companion object {
        /**
         * Hyphens become underscores before a case-insensitive match, so "reset-errors" gives
         * RESET_ERRORS; null or unmatched codes give null.
         */
        fun of(code: String?) = code?.let { value ->
            entries.find {
                value.replace("-", "_").uppercase() == it.name.uppercase()
            }
        }
    }
}
