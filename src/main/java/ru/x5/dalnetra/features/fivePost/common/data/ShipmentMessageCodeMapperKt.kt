/*
 * Maps each ShipmentMessageCode to the literal message key string sent on the wire. The when has
 * no else branch, so adding a constant fails compilation until it gets a key here.
 */
package ru.x5.dalnetra.features.fivePost.common.data

import ru.x5.dalnetra.features.fivePost.common.model.ShipmentMessageCode

fun ShipmentMessageCode.toWireCode(): String = when (this) {
    ShipmentMessageCode.IS_FREE_SPACE_EXISTS -> "shelf.is-free-space-exists-question"
    ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_COMPLETELY_FINISHED ->
        "multicode.error.pickup-process-is-not-completely-finished.mobapp"
    // This key matches the multicode one above except for its multiplace prefix, so the two
    // entries must not be swapped.
    ShipmentMessageCode.PICKUP_FOR_MULTIPLACE_NOT_COMPLETELY_FINISHED ->
        "multiplace.error.pickup-process-is-not-completely-finished.mobapp"
    // The first letter of "сonfirm" is the Cyrillic U+0441.
    ShipmentMessageCode.PICKUP_FOR_MULTICODE_NOT_SCANNED_PARCELS_EXIT ->
        "multiplace.multicode.\u0441onfirm-the-cancellation-of-the-pickup-process.mobapp"
    ShipmentMessageCode.PICKUP_FINISHED ->
        "multicode.pickup-process-completed-successfully.mobapp"
    ShipmentMessageCode.WARNING_EXCLUDE_CARGOES ->
        "multicode.warning.exclude-cargoes.mobapp"
}
