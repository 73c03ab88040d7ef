package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.autoAdaptation.TopTaskProductAutoAdaptation

/**
 * The date is taken at call time, not from the product.
 */
fun TopTask.Product.toTopTaskProductAutoAdaptation(): TopTaskProductAutoAdaptation =
    TopTaskProductAutoAdaptation(
        date = LocalDateTime.now(),
        plu = plu,
    )
