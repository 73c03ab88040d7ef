/*
 * Wraps the table rows; NpcDetailDomainToTableUI always passes a non-null list.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model

data class NpcDetailTableUI(
    val items: List<NpcDetailItemUI>?,
)
