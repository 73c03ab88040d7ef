package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

/**
 * Представление позиции заявки на перемещение. Предназначен для отображения в пользовательском интерфейсе.
 * @property plu артикул товара
 * @property isVeterinaryRisk Ветеринарный надзор
 * @property isEGAIS ЕГАИС
 * @property isHonestSign Маркировка "Честный знак"
 */
data class UiShipmentRequestPosition(
    val id: Long? = null,
    val plu: String,
    val name: String? = null,
    val unit: ProductUnit,
    val photoUrl: String? = null,
    val quantityInShipmentRequest: Float,
    val quantity: Float? = null,
    val stock: Float? = null,
    val productionDateTime: LocalDateTime? = null,
    val expirationDateTime: LocalDateTime? = null,
    val defect: UiDefect? = null,
    val canBeUpdated: Boolean = false,
    val canBeDeleted: Boolean = false,
    val defectCanBeChanged: Boolean = false,
    val expirationDateCanBeEdited: Boolean = false,
    val expirationTimeCanBeEdited: Boolean = false,
    val inputByUom: Boolean = false,
    var revealed: Boolean = false,
    val isVeterinaryRisk: Boolean = false,
    val isEGAIS: Boolean = false,
    val isHonestSign: Boolean = false,
)
