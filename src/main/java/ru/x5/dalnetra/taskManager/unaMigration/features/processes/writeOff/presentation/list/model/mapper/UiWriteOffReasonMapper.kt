package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffReason
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffReason

/**
 * Маппер для преобразования модели [WriteOffReason] в модель [UiWriteOffReason].
 *
 * Используется для адаптации причины списания под формат, пригодный для отображения в пользовательском интерфейсе.
 */
internal object UiWriteOffReasonMapper {

    /**
     * Преобразует [WriteOffReason] в [UiWriteOffReason].
     *
     * @param reason Исходная причина списания (доменная модель)
     * @return Модель причины списания для UI
     */
    operator fun invoke(reason: WriteOffReason): UiWriteOffReason {
        // This mapper is only reached with a non-null reason, because the document mapper keeps a
        // missing reason as null. An empty name means the reason came without a name.
        return UiWriteOffReason(
            // Код причины списания
            code = reason.code,
            // Название причины списания, если оно отсутствует — используется пустая строка
            name = reason.name ?: ""
        )
    }
}
