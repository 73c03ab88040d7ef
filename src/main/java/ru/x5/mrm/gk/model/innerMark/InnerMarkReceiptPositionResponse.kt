package ru.x5.mrm.gk.model.innerMark

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoded from JSON: SerialName values must match the wire keys, while unannotated properties use
 * their own names as keys. Only article rejects a null value.
 */
@Serializable
class InnerMarkReceiptPositionResponse(

    /**
     * Артикул
     */
    val article: String,

    /**
     * Наименование товара
     */
    @SerialName("itemName")
    val name: String?,

    /**
     * Количество по документу
     */
    val requiredQuantity: Float?,

    /**
     * Количество, отмеченное маркировкой
     */
    val markedQuantity: Float?,

    /**
     * Единица измерения
     */
    @SerialName("uomName")
    val unit: String?,

    /**
     * Дата срока годности
     */
    @SerialName("shelfLifeDateTime")
    val expirationDate: String?,

    /**
     * Дата производства
     */
    val productionDate: String?,

    /**
     * Срок годности
     */
    val shelfLife: Int?,

    /**
     * Штрихкод
     */
    val barcode: String?
)
