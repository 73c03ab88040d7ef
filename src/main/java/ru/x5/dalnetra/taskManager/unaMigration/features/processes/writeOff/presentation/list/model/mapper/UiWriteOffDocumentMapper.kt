package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.mapper

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocument

/**
 * Маппер для преобразования модели [WriteOffDocument] в модель [UiWriteOffDocument].
 *
 * Этот объект содержит логику преобразования данных списания в формат, подходящий для отображения в UI.
 */
internal object UiWriteOffDocumentMapper {

    /**
     * Преобразует модель [WriteOffDocument] в [UiWriteOffDocument].
     *
     * @param document Исходная модель списания (доменная модель)
     * @return Модель, готовая для отображения в пользовательском интерфейсе
     */
    operator fun invoke(document: WriteOffDocument): UiWriteOffDocument {
        // A missing id becomes 0L, so every document without an id gets the same id 0 in the list.
        // A missing type or reason stays null and is not replaced with a default.
        return UiWriteOffDocument(
            id = document.id ?: 0L,
            number = document.number,
            name = document.name,
            type = document.writeOffDocumentType?.let { UiWriteOffDocumentTypeMapper(it) },
            reason = document.reason?.let { UiWriteOffReasonMapper(it) },
            creationDateTime = try {
                // The catch below takes any exception from parsing, not only a format mismatch, so
                // one bad date can never stop the whole document from being mapped.
                document.creationDateTime?.let { parseDateTime(it) }
            } catch (e: Exception) {
                null // Если произошла ошибка при парсинге даты — устанавливаем null
            },
            sumOfAllPositions = document.sumOfAllPositions,
            sumOfAllPositionsAtCost = document.sumOfAllPositionsAtCost,
            canBeDeleted = document.canBeDeleted,
            canBeUpdated = document.canBeUpdated,
            canBeEdited = document.canBeEdited,
            canBeReleased = document.canBeReleased,
            positionsCount = document.positionsCount
        )
    }
}

/**
 * Парсит строку даты и времени в формате [LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss]
 * и возвращает объект [LocalDateTime].
 *
 * @param dateTimeStr Строка с датой и временем
 * @return Распарсенный объект [LocalDateTime]
 */
private fun parseDateTime(
    dateTimeStr: String
): LocalDateTime {
    // The string must match the dd_MM_yyyy_hh_mm_ss pattern; any exception thrown here is caught
    // by the caller.
    return LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss.parse(dateTimeStr)
}
