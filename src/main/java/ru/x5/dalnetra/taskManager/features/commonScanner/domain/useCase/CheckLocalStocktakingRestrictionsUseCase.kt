/*
 * Decides whether found positions can go into a local stocktaking without asking the user: it
 * returns a result that needs a decision, or null to go ahead. The checks run in order: forbidden
 * positions, then warnings unless confirmed, then the size limit unless confirmed. The first check
 * that triggers decides the result.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingResult
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.InventoryRestriction
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktakingPosition

/**
 * The limit is inclusive: exactly 500 allowed positions already triggers ExceedLimit.
 */
private const val ADD_LIMIT_WARNING = 500

/**
 * Проверяет ограничения инвентаризации для найденных позиций: запрещённый товар,
 * предупреждение, лимит 500. Если что-то требует решения пользователя — возвращает нужный
 * [AddProductToLocalStocktakingResult], иначе null.
 */
class CheckLocalStocktakingRestrictionsUseCase {
    operator fun invoke(
        foundPositions: List<LocalStocktakingPosition>,
        confirmWarningPositions: Boolean,
        confirmExceedLimit: Boolean,
    ): AddProductToLocalStocktakingResult? {
        // The limit is checked only when no position is forbidden and any warnings are absent or
        // confirmed.
        checkInventoryAllowed(foundPositions, confirmWarningPositions)?.let { return it }
        if (!confirmExceedLimit) {
            // Only positions whose isAllowed() is true are counted; for example, 500 such
            // positions give ExceedLimit(500), while 499 give null.
            val count = foundPositions.count { it.localInventoryAllowed.isAllowed() }
            if (count >= ADD_LIMIT_WARNING) {
                return AddProductToLocalStocktakingResult.ExceedLimit(count)
            }
        }
        return null
    }

    private fun checkInventoryAllowed(
        foundPositions: List<LocalStocktakingPosition>,
        confirmWarningPositions: Boolean,
    ): AddProductToLocalStocktakingResult? {
        val notAllowed = foundPositions.filter { it.localInventoryAllowed.isForbidden() }
        // When every position is forbidden the result is AllNotAllowed; an empty input also ends
        // here, because 0 equals 0.
        if (notAllowed.size == foundPositions.size) {
            return AddProductToLocalStocktakingResult.AllNotAllowed(notAllowed)
        }
        if (notAllowed.isNotEmpty()) {
            // With 3 found and 1 forbidden, the result lists only that 1 position.
            return AddProductToLocalStocktakingResult.SomeNotAllowed(notAllowed)
        }
        val withWarning = foundPositions
            .filter { it.localInventoryAllowed.inventoryRestriction == InventoryRestriction.ALLOWED_WITH_WARNING }
        // confirmWarningPositions only lifts warnings; it never overrides forbidden positions,
        // which were handled above.
        if (withWarning.isNotEmpty() && !confirmWarningPositions) {
            return AddProductToLocalStocktakingResult.AllowedWithWarning(withWarning)
        }
        return null
    }
}
