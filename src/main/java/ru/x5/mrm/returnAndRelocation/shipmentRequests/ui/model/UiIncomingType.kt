/*
 * Lists three incoming kinds; EXTERNAL_RECYCLABLE is a constant separate from EXTERNAL.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model

enum class UiIncomingType {
    EXTERNAL,
    INTERNAL,
    EXTERNAL_RECYCLABLE,
}
