package ru.x5.dalnetra.aura.common.database.entities

/**
 * Отсканированные посылки/палеты в заказах на расформирование/формирование
 *
 * @param bagId идентификатор заказа на расформирование/формирование
 * @param barcode ШК отправления
 */
data class FivePostReturnToDistributionBagParcelEntity(
    val barcode: String,
    val bagId: String,
    val clientOrderId: String?,
    val createdDate: String,
    val entryMode: String,
    val omniBarcode: String,
    val position: Int
) {
    companion object {
        const val BAG_COLUMN = "bag_id"
    }
}
