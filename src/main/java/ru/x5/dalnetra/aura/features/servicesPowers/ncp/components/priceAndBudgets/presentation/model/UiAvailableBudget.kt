/*
 * Display-ready available budget: the money fields are preformatted strings, and the nullable
 * fields stay null when the source has no value.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.priceAndBudgets.presentation.model

import kotlinx.datetime.LocalDate

data class UiAvailableBudget(
    val id: String,
    val date: LocalDate?,
    val monthName: String?,
    val amount: String,
    val cost: String,
    val over: String?
)
