/*
 * Matches an action string exactly and case-sensitively to one of three ShelfLifeAction values,
 * where the text WRITE-OFF, with a hyphen, maps to WRITE_OFF. Any other string, including an empty
 * one, yields null, and the batch mappers skip that batch.
 */
package ru.x5.una.features.expirationDates.data.productList.mapper

import ru.x5.una.kmp.features.expirationDates.domain.model.ShelfLifeAction

private const val MARKDOWN = "MARKDOWN"
private const val DISCOUNT = "DISCOUNT"
private const val WRITE_OFF = "WRITE-OFF"

object ShelfLifeActionMapper :
    Function1<String, ShelfLifeAction?> {
    override fun invoke(action: String): ShelfLifeAction? {
        return when(action) {
            MARKDOWN -> ShelfLifeAction.MARKDOWN
            DISCOUNT -> ShelfLifeAction.DISCOUNT
            WRITE_OFF -> ShelfLifeAction.WRITE_OFF
            else -> {
                null
            }
        }
    }
}
