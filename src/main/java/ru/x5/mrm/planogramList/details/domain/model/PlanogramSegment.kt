package ru.x5.mrm.planogramList.details.domain.model

import ru.x5.mrm.core.model.Attachment

/**
 * Информация о сегменте
 * @param id внутренний ключ сегмента
 * @param number номер сегмента
 * @param attachments файлы сегмента
 * @param positions список информации о позиция на полках(уровня)
 */
class PlanogramSegment(
    val id: String,
    val number: Int,
    val attachments: List<Attachment>,
    val positions: List<PlanogramPosition>,
)
