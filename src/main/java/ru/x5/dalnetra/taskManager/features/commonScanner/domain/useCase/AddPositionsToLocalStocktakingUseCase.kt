/*
 * Adds a scanned article and its found positions to a local stocktaking document. It first reads
 * the document's positions by local id, and returns AlreadyExists without writing if the article
 * is among them. Otherwise it builds new positions from the found ones and reworks those whose
 * dependent articles are partly in the document already. It then sends them with addPositions and
 * re-reads the document by number to return Success.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingResult
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktaking
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingNewPosition
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingPosition
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.ManufactoryType
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.LocalStocktakingRepository

class AddPositionsToLocalStocktakingUseCase(
    private val localStocktakingRepository: LocalStocktakingRepository
) {
    @Throws(GkHttpClientException.ClientRequestHttpClientException::class)
    suspend operator fun invoke(
        stocktaking: LocalStocktaking,
        article: String,
        foundPositions: List<LocalStocktakingPosition>,
        includeDependenciesByType: Map<ManufactoryType, Boolean>
    ): AddProductToLocalStocktakingResult {
        val allPositions = localStocktakingRepository.getPositions(stocktaking.localId)
        // Only the scanned article is compared, by itemId, against the document's positions.
        val positionOfCurrentItemInDocument = allPositions.firstOrNull { it.itemId == article }
        return if (positionOfCurrentItemInDocument != null) {
            AddProductToLocalStocktakingResult.AlreadyExists(
                stocktaking = stocktaking,
                positions = listOf(positionOfCurrentItemInDocument),
            )
        } else {
            // Each new position starts with no counted quantity. Its withDependentArticles flag is
            // looked up by the position's own manufactory type and is null when the map has no
            // entry for that type.
            val newPositionsToAdd = foundPositions.map {
                LocalStocktakingNewPosition(
                    article = it.itemId,
                    countedQuantity = null,
                    withDependentArticles = includeDependenciesByType[it.ownManufactoryType]
                )
            }
            val itemsToAdd = extractDependencies(foundPositions, newPositionsToAdd, allPositions)
            val addedItems = localStocktakingRepository.addPositions(
                stocktaking.localId,
                itemsToAdd
            )
            // The document is re-read so the returned stocktaking reflects the added positions.
            val updatedStocktaking =
                localStocktakingRepository.getDocument(stocktaking.documentNumber)
            AddProductToLocalStocktakingResult.Success(
                updatedStocktaking, addedItems
            )
        }
    }

    private fun extractDependencies(
        positionsToAdd: List<LocalStocktakingPosition>,
        newPositionsToAdd: List<LocalStocktakingNewPosition>,
        existingPositions: List<LocalStocktakingPosition>
    ): List<LocalStocktakingNewPosition> {
        // These are the ids already in the document; dependents with these ids are never added
        // again.
        val duplicateIds = existingPositions.map { it.itemId }.toSet()
        // A position is extracted only if isNotRequiredDependencies is true for its type, it asked
        // for dependents, and at least one of its dependents is already in the document.
        val needExtractPositions = positionsToAdd.filter { item ->
            item.ownManufactoryType.isNotRequiredDependencies() &&
                    newPositionsToAdd.firstOrNull { it.article == item.itemId }?.withDependentArticles == true &&
                    item.dependentItems.orEmpty().any { duplicateIds.contains(it) }

        }
        // Example: extracted A has dependents B and C, and B already exists. The result is one new
        // position C, with no quantity and no dependents. toSet drops repeats shared by several
        // extracted positions.
        val dependenciesItemsToAdd = needExtractPositions.flatMap {
            it.dependentItems.orEmpty().filter { id -> !duplicateIds.contains(id) }
        }.map {
            LocalStocktakingNewPosition(it, null, false)
        }.toSet()
        // The returned list holds untouched positions first, then extracted positions with
        // dependents switched off, then the separate dependent positions.
        val extractIds = needExtractPositions.map { it.itemId }.toSet()
        // Extracted positions are sent without their dependencies, which are added as separate positions
        return newPositionsToAdd.filter { it.article !in extractIds }.plus(
            newPositionsToAdd.filter { it.article in extractIds }.map { it.copy(withDependentArticles = false) }
        ).plus(dependenciesItemsToAdd)
    }
}
