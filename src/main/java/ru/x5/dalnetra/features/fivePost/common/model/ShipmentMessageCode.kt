/*
 * Lists six fixed message codes that carry no fields or behaviour.
 */
package ru.x5.dalnetra.features.fivePost.common.model

enum class ShipmentMessageCode {
    IS_FREE_SPACE_EXISTS,
    PICKUP_FOR_MULTICODE_NOT_COMPLETELY_FINISHED,
    PICKUP_FOR_MULTIPLACE_NOT_COMPLETELY_FINISHED,
    PICKUP_FOR_MULTICODE_NOT_SCANNED_PARCELS_EXIT,
    PICKUP_FINISHED,
    WARNING_EXCLUDE_CARGOES,
}
