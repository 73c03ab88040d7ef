/*
 * Sealed set of outcomes for adding a product to a local stocktaking, so a when over it can be
 * checked for exhaustiveness. Only Success and AlreadyExists carry the stocktaking itself; the
 * other cases carry positions, string lists, a count or an optional message.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

sealed interface AddProductToLocalStocktakingResult {
    data class Success(
        val stocktaking: LocalStocktaking,
        val positions: List<LocalStocktakingPosition>
    ) : AddProductToLocalStocktakingResult

    /**
     * Bundles the positions with the dependencyPlus strings, a ManufactoryType and an autoConfirm
     * flag.
     */
    data class HasDependencies(
        val type: ManufactoryType,
        val positions: List<LocalStocktakingPosition>,
        val dependencyPlus: List<String>,
        val autoConfirm: Boolean
    ) : AddProductToLocalStocktakingResult

    data class Duplicates(val allDuplicates: Boolean, val duplicatePlus: List<String>) :
        AddProductToLocalStocktakingResult

    data class ExceedLimit(val count: Int) : AddProductToLocalStocktakingResult
    /**
     * A data object with no payload, so every Empty result is the same instance.
     */
    data object Empty : AddProductToLocalStocktakingResult
    /**
     * Has the same fields as Success, so only the case type tells the two apart.
     */
    data class AlreadyExists(
        val stocktaking: LocalStocktaking,
        val positions: List<LocalStocktakingPosition>
    ) : AddProductToLocalStocktakingResult

    data class SomeNotAllowed(val positions: List<LocalStocktakingPosition>) :
        AddProductToLocalStocktakingResult
    data class AllNotAllowed(val positions: List<LocalStocktakingPosition>) :
        AddProductToLocalStocktakingResult
    data class AllowedWithWarning(val positions: List<LocalStocktakingPosition>) :
        AddProductToLocalStocktakingResult
    /**
     * The message is nullable, so handlers must cope with an Error that has no text.
     */
    data class Error(val message: String?) : AddProductToLocalStocktakingResult
}
