/*
 * Models a counted quantity as either an Auto or a Manual nullable Float value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components

sealed interface CountedQuantity {

    val value: Float?

    class Auto(override val value: Float?) : CountedQuantity

    class Manual(override val value: Float?) : CountedQuantity
}
