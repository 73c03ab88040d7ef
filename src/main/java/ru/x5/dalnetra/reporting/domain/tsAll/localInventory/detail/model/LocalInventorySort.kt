/*
 * Pairs one sortable field with a SortDirection; neither part can be null.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.localInventory.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class LocalInventorySort(val field: LocalInventoryOrderField, val direction: SortDirection)
