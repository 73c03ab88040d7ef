/*
 * Codes for shipment messages: free space, unfinished multi-code or multi-place pickups, pickup
 * finished, and a cargo-exclusion warning.
 */
package ru.x5.mrm.fivepost.data.model

enum class ShipmentMessageCode {
    IS_FREE_SPACE_EXISTS ,
    PICKUP_FOR_MULTICODE_NOT_COMPLETELY_FINISHED,
    PICKUP_FOR_MULTIPLACE_NOT_COMPLETELY_FINISHED,
    PICKUP_FOR_MULTICODE_NOT_SCANNED_PARCELS_EXIT,
    PICKUP_FINISHED,
    WARNING_EXCLUDE_CARGOES
}
