/*
 * Holds a named list of budgets and derives their total cost.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

data class CartBudget(
    val name: String,
    val budgets: List<TotalCostBudget>,
) {
    /**
     * Summed anew on every read, so an empty list gives 0.0.
     */
    val totalCost: Double
        get() = budgets.sumOf { it.cost }
}
