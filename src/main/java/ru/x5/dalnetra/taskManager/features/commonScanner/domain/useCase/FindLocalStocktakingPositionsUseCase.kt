/*
 * Finds the stocktaking positions for one article, then narrows them with two optional filters
 * taken from the params. The first filter uses the duplicate exclusion set and the second checks
 * local-inventory permission, in that order.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingParams
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingPosition
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.LocalStocktakingRepository

class FindLocalStocktakingPositionsUseCase(
    private val localStocktakingRepository: LocalStocktakingRepository
) {

    suspend operator fun invoke(
        params: AddProductToLocalStocktakingParams
    ): List<LocalStocktakingPosition> {
        // The lookup takes a single-article list and passes null for the active stocktaking
        // argument.
        var foundPositions = localStocktakingRepository.findPositions(
            articles = listOf(params.article),
            activeLocalStocktaking = null
        )

        if (params.excludeDuplicatePlus.isNotEmpty()) {
            // A position is dropped if its own item id is in the exclusion set, or if its type
            // requires dependencies and any of its dependent items is in the set; null dependents
            // count as none. Example: with exclusion {A}, a position B of such a type with
            // dependents [A] is removed.
            foundPositions = foundPositions.filterNot { position ->
                position.itemId in params.excludeDuplicatePlus ||
                    (position.ownManufactoryType.isRequiredDependencies() &&
                        position.dependentItems.orEmpty().any { it in params.excludeDuplicatePlus })
            }
        }

        // This filter runs only when the flag is set and only after the duplicate filter; without
        // the flag, positions that are not allowed are kept.
        if (params.excludeNotAllowed) {
            foundPositions = foundPositions.filter { position ->
                position.localInventoryAllowed.isAllowed()
            }
        }

        return foundPositions
    }
}
