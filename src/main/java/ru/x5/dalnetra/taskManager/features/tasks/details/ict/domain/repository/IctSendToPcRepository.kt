package ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.SendAttachmentToPcResult

/**
 * Отправка файлов ИКТ-задачи на ПК.
 */
interface IctSendToPcRepository {

    /**
     * Отправляет файл на PC.
     *
     * @param sapId код магазина
     * @param correlationId идентификатор корреляции
     * @param fileName имя исходного файла
     * @param fileType тип файла
     * @param mimeType MIME-тип файла
     * @param fileBytes содержимое файла
     */
    suspend fun sendFileToPc(
        sapId: String,
        correlationId: String,
        fileName: String,
        fileType: String,
        mimeType: String,
        fileBytes: ByteArray
    ): SendAttachmentToPcResult

}
