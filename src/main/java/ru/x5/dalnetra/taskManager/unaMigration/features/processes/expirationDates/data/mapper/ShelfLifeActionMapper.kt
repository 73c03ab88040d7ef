/*
 * Maps action text to ShelfLifeAction by exact, case-sensitive match. Any other text gives null,
 * which the product mappers use to drop a batch.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model.ShelfLifeAction

private const val DISCOUNT = "DISCOUNT"

private const val MARKDOWN = "MARKDOWN"

/**
 * The text is hyphenated, unlike the enum constant WRITE_OFF.
 */
private const val WRITE_OFF = "WRITE-OFF"

object ShelfLifeActionMapper {
    operator fun invoke(action: String): ShelfLifeAction? {
        return when (action) {
            MARKDOWN -> ShelfLifeAction.MARKDOWN
            DISCOUNT -> ShelfLifeAction.DISCOUNT
            WRITE_OFF -> ShelfLifeAction.WRITE_OFF
            else -> null
        }
    }
}
