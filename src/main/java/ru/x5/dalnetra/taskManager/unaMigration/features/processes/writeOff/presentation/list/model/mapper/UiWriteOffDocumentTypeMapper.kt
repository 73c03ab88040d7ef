package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocumentType

/**
 * Маппер для преобразования модели [WriteOffDocumentType] в [UiWriteOffDocumentType].
 *
 * Этот объект используется для адаптации типа документа списания под формат,
 * пригодный для отображения в пользовательском интерфейсе.
 */
internal object UiWriteOffDocumentTypeMapper {

    /**
     * Преобразует [WriteOffDocumentType] в [UiWriteOffDocumentType].
     *
     * @param writeOffDocumentType Исходный тип документа списания (доменная модель)
     * @return Модель типа документа для UI
     */
    operator fun invoke(writeOffDocumentType: WriteOffDocumentType): UiWriteOffDocumentType {
        // This mapper is only reached with a non-null type, because the document mapper keeps a
        // missing type as null. An empty name therefore means the type exists but has no name.
        return UiWriteOffDocumentType(
            // Тип документа
            type = writeOffDocumentType.type,
            // Название типа документа, если оно отсутствует — используется пустая строка
            name = writeOffDocumentType.name ?: ""
        )
    }
}
