/*
 * The active sort, one column with its direction; toSortOrder matches columns by field only.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class PromoSortUi(val field: PromoOrderFieldUi, val direction: UISortOrder)
