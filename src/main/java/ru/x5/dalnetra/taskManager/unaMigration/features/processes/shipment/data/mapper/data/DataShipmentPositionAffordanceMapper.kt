/*
 * Turns a position affordance string into DataShipmentPositionAffordance, ignoring letter case.
 * DataShipmentPositionMapper relies on the bottling-date values to classify a position as
 * non-excisable alcohol. Renaming or dropping those constants therefore changes position types as
 * well as the affordance list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.data

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model.DataShipmentPositionAffordance

/**
 * The input is lowercased before the when, so each constant must be written in lowercase to match.
 */
private const val ADD_BOTTLING_DATES = "add-bottling-dates"
private const val REMOVE_BOTTLING_DATES = "remove-bottling-dates"
private const val ADD_ALCOHOL_STAMP = "add-alcohol-stamp"
private const val REMOVE_ALCOHOL_STAMP = "remove-alcohol-stamp"
private const val ADD_ALCOHOL_SET_STAMP = "add-alcohol-set-stamp"
private const val REMOVE_ALCOHOL_SET_STAMP = "remove-alcohol-set-stamp"
private const val UPDATE_VETERINARY_CERTIFICATE_DATES = "update-veterinary-certificate-dates"
private const val INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM = "input-quantity-only-by-package-uom"

@Deprecated("")
internal object DataShipmentPositionAffordanceMapper {

    operator fun invoke(affordance: String): DataShipmentPositionAffordance {
        return when (affordance.lowercase()) {
            ADD_BOTTLING_DATES -> DataShipmentPositionAffordance.ADD_BOTTLING_DATES
            REMOVE_BOTTLING_DATES -> DataShipmentPositionAffordance.REMOVE_BOTTLING_DATES
            ADD_ALCOHOL_STAMP -> DataShipmentPositionAffordance.ADD_ALCOHOL_STAMP
            REMOVE_ALCOHOL_STAMP -> DataShipmentPositionAffordance.REMOVE_ALCOHOL_STAMP
            ADD_ALCOHOL_SET_STAMP -> DataShipmentPositionAffordance.ADD_ALCOHOL_SET_STAMP
            REMOVE_ALCOHOL_SET_STAMP -> DataShipmentPositionAffordance.REMOVE_ALCOHOL_SET_STAMP
            UPDATE_VETERINARY_CERTIFICATE_DATES -> DataShipmentPositionAffordance.UPDATE_VETERINARY_CERTIFICATE_DATES
            INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM -> DataShipmentPositionAffordance.INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM
            else -> {
                // Unrecognised actions map to UNKNOWN instead of throwing, so the affordance list
                // keeps one entry per response string.
                DataShipmentPositionAffordance.UNKNOWN
            }
        }
    }
}
