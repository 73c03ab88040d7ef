/*
 * Constants naming the screens of the shipment request user interface.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui

enum class Screens {
    REQUEST_LIST,
    CREATION,
    RECIPIENT_SELECTOR,
    DETAIL,
    POSITION,
    DEFECT_SELECTOR,
    INCOMING_SELECTOR,
}
