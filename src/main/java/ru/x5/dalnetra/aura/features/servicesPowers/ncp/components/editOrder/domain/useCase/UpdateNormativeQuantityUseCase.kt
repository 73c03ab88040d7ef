/*
 * Sets a product's quantity in a normative auto order and returns the budget info fetched after
 * the update.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.useCase

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.repository.NormativeAutoOrderRepository
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.BudgetInfo

class UpdateNormativeQuantityUseCase(
    private val repository: NormativeAutoOrderRepository,
) {
    suspend operator fun invoke(budgetId: String, plu: String, newQuantity: Int): BudgetInfo {
        // Negative quantities become zero, so -3 is sent as 0, while zero and positive values pass
        // unchanged.
        repository.updateProductQuantity(budgetId, plu, newQuantity.coerceAtLeast(0))
        return repository.fetchBudgetInfo(budgetId)
    }
}
