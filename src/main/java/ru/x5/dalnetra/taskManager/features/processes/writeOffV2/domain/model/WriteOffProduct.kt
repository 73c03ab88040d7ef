package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * One product line of a write-off. With kotlinx.serialization, a missing key takes its default:
 * optional values decode as null, and the three action lists decode as empty rather than null.
 * Barcodes and stacks stay nullable, so they need null checks.
 */
@Serializable
data class WriteOffProduct(
    val positionType: WriteOffDocumentPositionType,
    val plu: String,
    val photo: Photos?,
    val name: String,
    val categoryUi4Code: String,
    val categoryUi4Name: String,
    val unit: ProductUnit,

    //Указан в позиции списания
    val positionId: Long? = null,

    //Количество к списанию
    val quantity: Float? = null,

    //Максимально доступное количество к списанию
    val allowedWriteOffQuantity: Float? = null,

    //Сообщение о запрете списания позиции
    val writeOffNotAllowedMessage: String? = null,

    //Остаток
    val stock: Float? = null,

    //Вес нетто
    val netWeight: Float? = null,

    //Размер спиртового набора
    val sizeOfAlcoholSet: Int? = null,

    //Дефект в позиции
    val defectName: String? = null,

    val isInLocalInventory: Boolean = false,

    val x5InternalMark: Boolean? = null,

    //Срок годности
    val shelfLife: Int? = null,

    val barcodes: List<String>? = null,

    val stacks: List<WriteOffDocumentPositionMarkingStack>? = null,
    val positionActions: List<WriteOffDocumentPositionAction> = emptyList(),
    val markingActions: List<WriteOffDocumentPositionMarkingAction> = emptyList(),
    val alcoholActions: List<WriteOffDocumentPositionAlcoholAction> = emptyList()
)
