/*
 * Pairs a stocktaking document number with its local numeric identifier.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

data class LocalStocktaking(
    val documentNumber: String,
    val localId: Long
)
