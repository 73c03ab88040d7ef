/*
 * Holds a decoded basket total-cost reply: a name plus its budget entries.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.Serializable

@Serializable
class BasketTotalCostResponse(
    val name: String,
    val budgets: List<TotalCostBudgetDto>
)
