/*
 * Translates a domain shelf-life action into the matching UI action, one to one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelfLifeAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiExpirationAction

public object UiExpirationActionMapper {
    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * ShelfLifeAction; a new value must be mapped here.
     */
    public operator fun invoke(shelfLifeAction: ShelfLifeAction): UiExpirationAction = when (shelfLifeAction) {
        ShelfLifeAction.DISCOUNT -> UiExpirationAction.DISCOUNT
        ShelfLifeAction.MARKDOWN -> UiExpirationAction.MARKDOWN
        ShelfLifeAction.WRITE_OFF -> UiExpirationAction.WRITE_OFF
    }
}
