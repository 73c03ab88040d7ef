/*
 * Carries the request values for adding a product, identified by its article, to a local
 * stocktaking.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

/**
 * Only article is required; every other field defaults to an empty collection or false, so a
 * minimal call sets no confirmations, inclusions or exclusions.
 */
data class AddProductToLocalStocktakingParams(
    val article: String,
    val includeDependenciesByType: Map<ManufactoryType, Boolean> = emptyMap(),
    val confirmWarningPositions: Boolean = false,
    val confirmExceedLimit: Boolean = false,
    val excludeDuplicatePlus: Set<String> = emptySet(),
    val excludeNotAllowed: Boolean = false
)
