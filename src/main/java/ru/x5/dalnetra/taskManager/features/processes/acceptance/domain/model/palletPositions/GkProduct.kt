/*
 * Wraps a single plu string in a plain class, so instances compare by identity.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.palletPositions

class GkProduct(
    val plu: String
)
