/*
 * Names the shipment screens; each name is a Koin scope qualifier.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui

enum class Screens {
    SHIPMENT_DOCUMENT_LIST,
    SHIPMENT_DOCUMENT_DETAILS,
    SHIPMENT_POSITION,
    SHIPMENT_POSITION_SCAN_ADD,
    SHIPMENT_POSITION_SCAN_DELETE,
}
