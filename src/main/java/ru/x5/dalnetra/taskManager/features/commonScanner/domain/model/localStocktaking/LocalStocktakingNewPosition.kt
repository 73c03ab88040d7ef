/*
 * Holds an article plus an optional counted quantity and dependency flag, both defaulting to null.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

data class LocalStocktakingNewPosition(
    val article: String,
    val countedQuantity: Double? = null,
    val withDependentArticles: Boolean? = null
)
