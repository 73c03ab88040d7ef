/*
 * Maps a position affordance string to its enum value by comparing it in lower case against eight
 * known names. Any other string becomes UNKNOWN, so new server values do not break parsing.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data.model.mapper

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionAffordance

/**
 * These must stay lower case because the input is lowercased before comparison; an upper-case
 * constant would never match.
 */
private const val UPDATE_VETERINARY_CERTIFICATE_DATES = "update-veterinary-certificate-dates"
private const val ADD_BOTTLING_DATES = "add-bottling-dates"
private const val REMOVE_BOTTLING_DATES = "remove-bottling-dates"
private const val INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM = "input-quantity-only-by-package-uom"
private const val ADD_ALCOHOL_STAMP = "add-alcohol-stamp"
private const val REMOVE_ALCOHOL_STAMP = "remove-alcohol-stamp"
private const val ADD_ALCOHOL_SET_STAMP = "add-alcohol-set-stamp"
private const val REMOVE_ALCOHOL_SET_STAMP = "remove-alcohol-set-stamp"

object DataShipmentPositionAffordanceMapper : (String) -> DataShipmentPositionAffordance {
    /**
     * For example, "ADD-BOTTLING-DATES" still maps to ADD_BOTTLING_DATES. UNKNOWN entries stay in
     * the resulting list, and DataShipmentPositionMapper's type choice reacts only to the two
     * bottling-date values.
     */
    override fun invoke(affordance: String) = when (affordance.lowercase()) {
        UPDATE_VETERINARY_CERTIFICATE_DATES ->
            DataShipmentPositionAffordance.UPDATE_VETERINARY_CERTIFICATE_DATES
        ADD_BOTTLING_DATES ->
            DataShipmentPositionAffordance.ADD_BOTTLING_DATES
        REMOVE_BOTTLING_DATES ->
            DataShipmentPositionAffordance.REMOVE_BOTTLING_DATES
        INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM ->
            DataShipmentPositionAffordance.INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM
        ADD_ALCOHOL_STAMP ->
            DataShipmentPositionAffordance.ADD_ALCOHOL_STAMP
        REMOVE_ALCOHOL_STAMP ->
            DataShipmentPositionAffordance.REMOVE_ALCOHOL_STAMP
        ADD_ALCOHOL_SET_STAMP ->
            DataShipmentPositionAffordance.ADD_ALCOHOL_SET_STAMP
        REMOVE_ALCOHOL_SET_STAMP ->
            DataShipmentPositionAffordance.REMOVE_ALCOHOL_SET_STAMP
        else -> DataShipmentPositionAffordance.UNKNOWN
    }
}
