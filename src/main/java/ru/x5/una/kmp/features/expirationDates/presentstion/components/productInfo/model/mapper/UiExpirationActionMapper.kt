/*
 * Converts a domain shelf-life action into its UI counterpart one to one by name. The when has no
 * else branch, so any new ShelfLifeAction value fails to compile here until it is mapped.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.mapper

import ru.x5.una.kmp.features.expirationDates.domain.model.ShelfLifeAction
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationAction

internal object UiExpirationActionMapper : (ShelfLifeAction) -> UiExpirationAction {
    override operator fun invoke(shelfLifeAction: ShelfLifeAction): UiExpirationAction =
        when (shelfLifeAction) {
            ShelfLifeAction.DISCOUNT -> UiExpirationAction.DISCOUNT
            ShelfLifeAction.WRITE_OFF -> UiExpirationAction.WRITE_OFF
            ShelfLifeAction.MARKDOWN -> UiExpirationAction.MARKDOWN
        }
}
