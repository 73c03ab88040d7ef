/*
 * Pairs a poultry order field with a sort direction.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.poultry.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class PoultrySort(val field: PoultryOrderField, val direction: SortDirection)
