/*
 * Converts a domain cafe front-margin category into its display row, turning both values into
 * strings through the shared no-data toUi conversion.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.detail.model.CafeFrontMarginCategory
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.detail.model.CafeFrontMarginCategoryUI

fun CafeFrontMarginCategory.toUI() = CafeFrontMarginCategoryUI(
    ui4 = ui4.toUi(),
    marginPct = marginPct.toUi(),
)
