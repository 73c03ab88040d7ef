package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.data.mapper.autoAdaptation

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.data.model.LocalInventoryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation.TopTaskProductAutoAdaptation

internal fun TopTaskProductAutoAdaptation.toLocalInventoryPosition(): LocalInventoryPosition {
    // Every position is sent with quantity 0 and dependent articles; only plu varies per product.
    return LocalInventoryPosition(
        article = plu.toInt(),
        quantity = 0f,
        withDependentArticles = true
    )
}
