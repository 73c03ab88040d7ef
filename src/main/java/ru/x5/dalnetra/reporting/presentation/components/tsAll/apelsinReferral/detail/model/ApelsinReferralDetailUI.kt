/*
 * Holds the mapped detail rows, and defaults to an empty list.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.model

data class ApelsinReferralDetailUI(
    val data: List<ApelsinReferralDetailItemUI> = listOf(),
)
