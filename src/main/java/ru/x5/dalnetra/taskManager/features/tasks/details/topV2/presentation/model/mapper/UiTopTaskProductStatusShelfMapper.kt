/*
 * Translates domain shelf statuses into the two UI shelf statuses.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTaskProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiProductStatusShelf

internal fun TopTaskProductStatusShelf.toUiTopTaskProductStatusShelf(): UiProductStatusShelf? {
    return when (this) {
        TopTaskProductStatusShelf.CHECK_THE_SHELF -> UiProductStatusShelf.NOT_PROCESSED
        // Every other domain status, including any added later, yields null, which makes
        // toUiProduct drop that product.
        TopTaskProductStatusShelf.CHECK_THE_AVAILABILITY_IN_STOCK -> UiProductStatusShelf.CHECK_THE_AVAILABILITY
        else -> null
    }
}
