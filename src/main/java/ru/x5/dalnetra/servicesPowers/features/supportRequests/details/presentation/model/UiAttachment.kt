package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model

import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.UiAttachmentFile

/**
 * Объект из раздела "Вложения"
 */
sealed interface UiAttachment {

    /**
     * UI-элемент, описывающий фото, которое является вложением к заявке
     * @property path путь к фото
     */
    data class Photo(
        val path: String
    ) : UiAttachment

    /**
     * UI-элемент, описывающий файл, который является вложением к заявке
     * @property file файл
     */
    data class File(
        val file: UiAttachmentFile
    ) : UiAttachment
}
