package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking

/**
 * Результат обработки [AddProductToLocalStocktakingResult].
 */
sealed interface LocalStocktakingDependenciesResolution {
    /**
     * Результат подтвержден
     */
    data class Confirmed(
        val positions: List<LocalStocktakingPosition>
    ) : LocalStocktakingDependenciesResolution

    /**
     * Необходимо подтвердить результат
     */
    data class NeedsConfirmation(
        val result: AddProductToLocalStocktakingResult.HasDependencies
    ) : LocalStocktakingDependenciesResolution

}
