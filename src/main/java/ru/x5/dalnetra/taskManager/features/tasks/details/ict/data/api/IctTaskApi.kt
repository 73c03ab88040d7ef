package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api

import kotlinx.io.files.Path
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.request.ChangeSubtaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.request.ChangeTaskStateRequest
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.FileUploadResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.IctTaskResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.api.response.StateChangeResponse

/**
 * Every call except downloadFile takes the store sapId first and then taskId. Subtask variants add
 * subtaskId right after taskId.
 */
interface IctTaskApi {

    /**
     * Загружает файл к основной задаче
     *
     * @param sapId SAP ID магазина
     * @param taskId ID задачи
     * @param fileData Бинарные данные файла
     * @param fileName Имя файла
     * @param mimeType MIME тип файла
     * @return Ответ на загрузку файла
     */
    suspend fun uploadTaskAttachment(
        sapId: String,
        taskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): FileUploadResponse

    /**
     * Загружает файл к подзадаче
     *
     * @param sapId SAP ID магазина
     * @param taskId ID основной задачи
     * @param subtaskId ID подзадачи
     * @param fileData Бинарные данные файла
     * @param fileName Имя файла
     * @param mimeType MIME тип файла
     * @return Ответ на загрузку файла
     */
    suspend fun uploadSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileData: ByteArray,
        fileName: String,
        mimeType: String,
    ): FileUploadResponse

    /**
     * Удаляет файл из основной задачи
     *
     * @param sapId SAP ID магазина
     * @param taskId ID задачи
     * @param fileId ID файла для удаления
     */
    suspend fun deleteTaskAttachment(
        sapId: String,
        taskId: String,
        fileId: String,
    )

    /**
     * Удаляет файл из подзадачи
     *
     * @param sapId SAP ID магазина
     * @param taskId ID основной задачи
     * @param subtaskId ID подзадачи
     * @param fileId ID файла для удаления
     */
    suspend fun deleteSubtaskAttachment(
        sapId: String,
        taskId: String,
        subtaskId: String,
        fileId: String,
    )

    /**
     * Изменяет статус подзадачи ICT
     *
     * @param sapId SAP ID магазина
     * @param taskId ID основной задачи
     * @param subtaskId ID подзадачи
     * @param request Запрос с новым статусом
     * @return Ответ с новым статусом
     */
    suspend fun changeSubtaskState(
        sapId: String,
        taskId: String,
        subtaskId: String,
        request: ChangeSubtaskStateRequest,
    ): StateChangeResponse

    /**
     * Изменяет статус основной задачи ICT
     *
     * @param sapId SAP ID магазина
     * @param taskId ID задачи
     * @param request Запрос с новым статусом
     * @return Ответ с новым статусом
     */
    suspend fun changeTaskState(
        sapId: String,
        taskId: String,
        request: ChangeTaskStateRequest,
    ): StateChangeResponse

    /**
     * Получает задачу ICT по ID
     *
     * @param sapId SAP ID магазина
     * @param taskId ID задачи
     * @return Информация о задаче
     */
    suspend fun getTask(
        sapId: String,
        taskId: String,
    ): IctTaskResponse

    /**
     * Принудительно обновляет задачу ICT
     *
     * @param sapId SAP ID магазина
     * @param taskId ID задачи
     * @return Обновленная информация о задаче
     */
    suspend fun refreshTask(
        sapId: String,
        taskId: String,
    ): IctTaskResponse

    /**
     * Unlike the other calls, this takes a ready URL instead of sapId and taskId, and returns
     * nothing.
     */
    suspend fun downloadFile(
        downloadUrl: String,
        targetFile: Path,
    )
}
