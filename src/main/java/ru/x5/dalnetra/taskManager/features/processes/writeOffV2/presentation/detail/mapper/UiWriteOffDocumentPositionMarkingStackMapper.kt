package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.mapper

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffDocumentPositionMarkingStack
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiWriteOffDocumentPositionMarkingStack

/**
 * Маппер для преобразования domain модели WriteOffDocumentPositionMarkingStack в UI модель.
 *
 * WriteOffDocumentPositionMarkingStack содержит строковые поля для дат (productionDate, expirationDate),
 * а UiWriteOffDocumentPositionMarkingStack использует типизированный LocalDate из kotlinx.datetime.
 */
fun WriteOffDocumentPositionMarkingStack.toUiMarkingStack(
    unit: ProductUnit?
): UiWriteOffDocumentPositionMarkingStack =
    UiWriteOffDocumentPositionMarkingStack(
        productionDate = productionDate?.parseDateTime(),
        expirationDate = expirationDate?.parseDateTime(),
        addedWithDM = addedWithDM,
        countedQuantity = countedQuantity,
        productUnit = unit ?: ProductUnit.ST
    )

/**
 * Парсит строку в LocalDate по формату dd_MM_yyyy; при ошибке разбора возвращает null.
 */
private fun String.parseDateTime(): kotlinx.datetime.LocalDate? {
    // Every exception is caught, so one bad date string never stops the whole marking stack from
    // being mapped.
    return try {
        LocalDateTimeFormat.dd_MM_yyyy.parse(this)
    } catch (_: Exception) {
        // A string that fails to parse becomes null, just like a missing date, so the UI model
        // cannot tell an absent date from a malformed one.
        null
    }
}
