/*
 * Maps the domain detail model to its UI model while keeping item order: each category becomes one
 * item, so an empty item list gives an empty UI list.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailCategoryModel
import ru.x5.dalnetra.reporting.domain.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailItemUI
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailUI

public fun ApelsinCardTS5DetailModel.toUI(): ApelsinCardTS5DetailUI =
    ApelsinCardTS5DetailUI(items = items.map { it.toUI() })

/**
 * Name, value and color each become a String through the imported toUi extension.
 */
public fun ApelsinCardTS5DetailCategoryModel.toUI(): ApelsinCardTS5DetailItemUI =
    ApelsinCardTS5DetailItemUI(
        name = name.toUi(),
        value = value.toUi(),
        color = color.toUi()
    )
