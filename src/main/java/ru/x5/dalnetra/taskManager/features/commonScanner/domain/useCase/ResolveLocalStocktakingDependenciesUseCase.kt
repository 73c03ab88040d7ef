/*
 * Decides whether found positions can be added as they are or need a user decision about their
 * dependent items. checkDependencies looks for the first manufactory type with dependents that has
 * no entry in the map. If it finds one, a confirmation request is returned; otherwise the
 * positions are confirmed.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingResult
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingDependenciesResolution
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingPosition
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.ManufactoryType

class ResolveLocalStocktakingDependenciesUseCase {

    operator fun invoke(
        foundPositions: List<LocalStocktakingPosition>,
        includeDependenciesByType: Map<ManufactoryType, Boolean>
    ): LocalStocktakingDependenciesResolution {
        return checkDependencies(
            foundPositions = foundPositions,
            includeDependenciesByType = includeDependenciesByType
        )?.let { hasDependencies ->
            LocalStocktakingDependenciesResolution.NeedsConfirmation(hasDependencies)
        } ?: run {
            // A position is removed only when its type is mapped to false, requires dependencies
            // and has dependents. Types mapped to true or absent from the map keep their
            // positions.
            LocalStocktakingDependenciesResolution.Confirmed(
                positions = foundPositions.filterNot { position ->
                    includeDependenciesByType[position.ownManufactoryType] == false &&
                        position.ownManufactoryType.isRequiredDependencies() &&
                        position.dependentItems.orEmpty().isNotEmpty()
                }
            )
        }
    }

    private fun checkDependencies(
        foundPositions: List<LocalStocktakingPosition>,
        includeDependenciesByType: Map<ManufactoryType, Boolean>
    ): AddProductToLocalStocktakingResult.HasDependencies? {
        // Only positions with non-empty dependents whose type does not ignore dependencies are
        // grouped. groupBy keeps first-seen order, so types are asked about in the order they
        // first appear.
        val positionsByType = foundPositions
            .filterNot { it.ownManufactoryType.isIgnoreDependencies() }
            .filter { !it.dependentItems.isNullOrEmpty() }
            .groupBy { it.ownManufactoryType }

        for (type in positionsByType.keys) {
            // A type mapped to true or false counts as decided, and only a missing entry triggers
            // a request. Example: with map {X: true} and groups X and Y, the request is for Y.
            if (includeDependenciesByType[type] == null) {
                val positions = positionsByType[type].orEmpty()
                // dependencyPlus joins every dependent item of that type's positions, duplicates
                // included. autoConfirm is true only if all those positions auto-add dependencies.
                return AddProductToLocalStocktakingResult.HasDependencies(
                    type = type,
                    positions = positions,
                    dependencyPlus = positions.flatMap { it.dependentItems.orEmpty() },
                    autoConfirm = positions.all { it.isAutoAddDependencies }
                )
            }
        }
        return null
    }
}
