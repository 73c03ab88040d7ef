/*
 * Enumerates the eight states an inventory can be in, including an UNKNOWN value.
 */
package ru.x5.mrm.inventory.local.v2.data.model

enum class DataLocalInventoryState {
    OPEN,
    STARTED,
    CLOSED,
    AUTO_CLOSED,
    COUNTED,
    BOOKED,
    REOPENED,
    UNKNOWN
}
