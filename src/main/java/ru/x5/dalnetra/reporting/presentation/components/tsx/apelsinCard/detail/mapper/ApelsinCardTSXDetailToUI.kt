/*
 * Converts the detail domain model into its display form: the whole model maps its category list
 * item by item, and each category turns its name, value and color into strings through toUi from
 * the noData package.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailCategoryModel
import ru.x5.dalnetra.reporting.domain.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailItemUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailUI

fun ApelsinCardTSXDetailModel.toUI(): ApelsinCardTSXDetailUI {
    // map keeps the order and count of categories, so an empty category list gives an empty items
    // list.
    return ApelsinCardTSXDetailUI(items = items.map { it.toUI() })
}

fun ApelsinCardTSXDetailCategoryModel.toUI(): ApelsinCardTSXDetailItemUI {
    return ApelsinCardTSXDetailItemUI(name = name.toUi(), value = value.toUi(), color = color.toUi())
}
