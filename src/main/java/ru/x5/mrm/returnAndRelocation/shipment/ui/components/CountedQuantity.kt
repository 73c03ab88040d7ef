/*
 * Quantity value, possibly null, tagged as counted automatically or manually.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components

sealed interface CountedQuantity {
    val value: Float?

    class Auto(override val value: Float?) : CountedQuantity

    class Manual(override val value: Float?) : CountedQuantity
}
