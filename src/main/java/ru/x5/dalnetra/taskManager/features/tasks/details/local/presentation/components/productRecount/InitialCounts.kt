/*
 * Holds the unit and pack counts read when the recount screen first loads its product.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount

data class InitialCounts(
    val countedQuantityUnits: Double? = null, val countedQuantityPacks: Int? = null,
)
