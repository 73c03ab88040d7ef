/*
 * Adds the product behind an article to a local stocktaking by running five steps in a fixed
 * order: find positions, check restrictions, resolve dependent positions, get or create the
 * stocktaking, then add the positions. Steps 2 and 3 can stop the flow early by returning a result
 * that needs a user decision. The confirmation flags and dependency choices carried in params let
 * later calls get past those checks. invoke returns failures as results instead of letting
 * exceptions escape.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingParams
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingResult
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingDependenciesResolution
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.PositionsDuplicatedException

/**
 * Оркестрирует добавление товара по артикулу в локальную инвентаризацию: поиск позиций,
 * проверку ограничений и зависимостей, добавление позиций в инвентаризацию.
 */
class AddProductToLocalStocktakingUseCase(
    private val findLocalStocktakingPositions: FindLocalStocktakingPositionsUseCase,
    private val checkLocalStocktakingRestrictions: CheckLocalStocktakingRestrictionsUseCase,
    private val resolveLocalStocktakingDependencies: ResolveLocalStocktakingDependenciesUseCase,
    private val getOrCreateLocalStocktaking: GetOrCreateLocalStocktakingUseCase,
    private val addPositionsToLocalStocktaking: AddPositionsToLocalStocktakingUseCase,
) {
    suspend operator fun invoke(params: AddProductToLocalStocktakingParams): AddProductToLocalStocktakingResult {
        // A blank article, whether empty or whitespace only, returns Empty before any step runs.
        if (params.article.isBlank()) return AddProductToLocalStocktakingResult.Empty
        return try {
            addProduct(params)
        } catch (e: PositionsDuplicatedException) {
            AddProductToLocalStocktakingResult.Duplicates(
                e.allPositionsDuplicates, e.duplicatePluList
            )
        } catch (throwable: Throwable) {
            // The message may be null, so Error can carry null text.
            AddProductToLocalStocktakingResult.Error(throwable.message)
        }
    }

    @Throws(GkHttpClientException.ClientRequestHttpClientException::class)
    private suspend fun addProduct(params: AddProductToLocalStocktakingParams): AddProductToLocalStocktakingResult {
        // 1. Поиск позиций по параметрам.
        val found = findLocalStocktakingPositions(params)
        // The empty-list check must stay ahead of the restriction check, which would otherwise
        // report AllNotAllowed for an empty list.
        if (found.isEmpty()) return AddProductToLocalStocktakingResult.Empty

        // 2. Ограничения: запрещённый товар, предупреждение, лимит 500.
        checkLocalStocktakingRestrictions(
            foundPositions = found,
            confirmWarningPositions = params.confirmWarningPositions,
            confirmExceedLimit = params.confirmExceedLimit,
        )?.let { return it }

        // 3. Зависимые позиции.
        val confirmed = when (
            val resolution = resolveLocalStocktakingDependencies(found, params.includeDependenciesByType)
        ) {
            is LocalStocktakingDependenciesResolution.NeedsConfirmation -> return resolution.result
            is LocalStocktakingDependenciesResolution.Confirmed -> resolution.positions
        }
        // Dependency resolution can leave nothing to add, which is also reported as Empty.
        if (confirmed.isEmpty()) return AddProductToLocalStocktakingResult.Empty

        // 4. Получение или создание инвентаризации и добавление позиций.
        val stocktaking = getOrCreateLocalStocktaking()
        // The stocktaking is fetched or created only after every check has passed, so a rejected
        // scan never creates one.
        return addPositionsToLocalStocktaking(
            stocktaking, params.article, confirmed, params.includeDependenciesByType
        )
    }
}
