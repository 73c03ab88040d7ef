/*
 * Converts a domain marking stack into its UI form: the production and expiration date strings are
 * parsed into LocalDate, and a missing unit falls back to ST.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.mapper

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingStack
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiWriteOffDocumentPositionMarkingStack

object UiWriteOffDocumentPositionMarkingStackMapper {
    operator fun invoke(
        stack: WriteOffDocumentPositionMarkingStack,
        unit: ProductUnit?,
    ): UiWriteOffDocumentPositionMarkingStack {
        return with(stack) {
            UiWriteOffDocumentPositionMarkingStack(
                productionDate = stack.productionDate?.let { parseDateTime(it) },
                expirationDate = stack.expirationDate?.let { parseDateTime(it) },
                addedWithDM = stack.addedWithDM,
                countedQuantity = stack.countedQuantity,
                productUnit = unit ?: ProductUnit.ST,
            )
        }
    }

    // Returns null when the string is not a dd.MM.yyyy date
    private fun parseDateTime(dateTimeStr: String): LocalDate? = try {
        LocalDateTimeFormat.dd_MM_yyyy.parse(dateTimeStr)
    } catch (ignored: Exception) {
        // Any exception thrown by the parse, of any type, is caught and turned into null.
        null
    }
}
