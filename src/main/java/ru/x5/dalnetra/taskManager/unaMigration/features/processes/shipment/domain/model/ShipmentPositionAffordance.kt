/*
 * Deprecated set of actions a shipment position may offer, such as adding or removing alcohol
 * stamps or bottling dates, with UNKNOWN as the default value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

@Deprecated("")
enum class ShipmentPositionAffordance {
    /**
     * Update veterinary certificate dates button
     */
    UPDATE_VETERINARY_CERTIFICATE_DATES,
    ADD_ALCOHOL_STAMP,
    REMOVE_ALCOHOL_STAMP,
    ADD_ALCOHOL_SET_STAMP,
    REMOVE_ALCOHOL_SET_STAMP,
    ADD_BOTTLING_DATES,
    REMOVE_BOTTLING_DATES,
    INPUT_QUANTITY_ONLY_BY_PACKAGE_UOM,

    /**
     * Default value
     */
    UNKNOWN
}
