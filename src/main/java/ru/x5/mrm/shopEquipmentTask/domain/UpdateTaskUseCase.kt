package ru.x5.mrm.shopEquipmentTask.domain

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import ru.x5.mrm.core.ktx.getContentInBase64FromUri
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.shopEquipmentTask.data.AttachmentRequest
import ru.x5.mrm.shopEquipmentTask.data.EquipmentTaskRepository
import ru.x5.mrm.shopEquipmentTask.data.ItemRequest

/**
 * Вариант использования «Обновить задачу».
 *
 * @property context Экземпляр [Context] приложения
 * @property equipmentTaskRepository Репозиторий заданий
 */
class UpdateTaskUseCase(
    private val context: Context,
    private val equipmentTaskRepository: EquipmentTaskRepository
) {

    /**
     * Изменить статус задачи.
     *
     * @param taskId Идентификатор задачи
     * @param newState Новый [StateType] задачи
     * @param isForce Признак принудительного изменения статуса
     */
    suspend fun updateState(
        taskId: String,
        newState: StateType,
        isForce: Boolean? = null
    ) {
        // A null isForce is passed on as null, not as false.
        equipmentTaskRepository.updateState(taskId, newState, isForce)
    }

    /**
     * Изменить статус ДТО.
     *
     * @param taskId Идентификатор задачи
     * @param dtoState Новый статус ДТО
     */
    suspend fun updateDtoState(taskId: String, dtoState: EquipmentTaskState) {
        equipmentTaskRepository.updateDtoState(taskId, dtoState.id)
    }

    /**
     * Изменить статус продуктовой позиции.
     *
     * @param taskId Идентификатор задачи
     * @param itemId Идентификатор позиции
     * @param itemState Новый статус продуктовой позиции
     */
    suspend fun updateItemStatus(
        taskId: String,
        itemId: String,
        itemState: EquipmentTaskItemState
    ) {
        // Changes only this one item, sent as a one-element list.
        equipmentTaskRepository.updateItems(taskId, arrayListOf(ItemRequest(itemId, itemState.id)))
    }

    /**
     * Обновить продуктовые позиции.
     *
     * @param taskId Идентификатор задания
     * @param subState Текущий подстатус задания
     * @param gkProducts Информация по продуктам из [GkProduct]
     * @param barCodeList Список отсканированных штрихкодов
     * @param productList Список продуктовых позиций в задании
     *
     * @return [PostScanData]
     * */
    suspend fun updateItems(
        taskId: String,
        subState: SubStateTask,
        gkProducts: List<GkProduct>,
        barCodeList: List<String>,
        productList: List<EquipmentTaskProduct>,
    ): PostScanData {
        // The helper builds both the scan result and the item requests from the same inputs. The
        // result is returned only after the repository call completes without throwing.
        val (postScanData, itemsData) = EquipmentTaskProductHelper(
            barCodeList,
            gkProducts,
            productList,
            subState
        )

        equipmentTaskRepository.updateItems(taskId, itemsData)
        return postScanData
    }

    /**
     * Прикрепить вложения к заданию.
     *
     * @param taskId Идентификатор задания
     * @param photoPaths Список полных путей к фотографиям
     */
    suspend fun updateAttachments(
        taskId: String,
        photoPaths: List<String>
    ) {
        // Each path is read and encoded in full before anything is sent. An empty list still calls
        // the repository with no attachments.
        val attachments = photoPaths.map { photoPath ->
            val file = File(photoPath)
            val uri = Uri.fromFile(file)
            val fileName = file.name ?: ""
            val data = context.getContentInBase64FromUri(uri)
            // With no extension, or one the platform can't map, the type falls back to image/jpeg.
            // For example, "a.png" gives "data:image/png;base64,...".
            val mimeType = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(photoPath))
                ?: UNDEFINED_IMAGE_MIME_TYPE
            AttachmentRequest(
                name = fileName,
                data = "data:$mimeType;base64,$data"
            )
        }

        equipmentTaskRepository.updateAttachments(taskId, attachments)
    }

    /**
     * Удалить вложения из задания.
     *
     * @param taskId Идентификатор задания
     * @param urls Список URL вложений
     */
    suspend fun deleteAttachments(
        taskId: String,
        urls: List<String>
    ) {
        // Each URL must contain "attachments". Otherwise indexOf returns -1 and substring throws.
        // For example, ".../files/attachments/7.jpg" becomes "attachments/7.jpg".
        val attachments = urls.map { url ->
            val start = url.indexOf("attachments")
            url.substring(start)
        }
        equipmentTaskRepository.deleteAttachments(taskId, attachments)
    }

    companion object {
        /**
         * Дефолтный тип изображения.
         * Используется, если тип не удалось определить по расширению файла.
         */
        private const val UNDEFINED_IMAGE_MIME_TYPE = "image/jpeg"
    }

}
