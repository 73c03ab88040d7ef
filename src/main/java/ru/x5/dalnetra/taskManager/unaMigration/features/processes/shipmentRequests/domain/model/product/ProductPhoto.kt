package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.product

/**
 * Информация о фото товара в заявке на отправку.
 *
 * @property plu          Код товара (PLU).
 * @property thumbnail    Ссылка на миниатюру.
 * @property fullSize     Ссылка на фото товара в полном размере.
 */
@Deprecated("")
data class ProductPhoto(
    val plu: String,
    val thumbnail: String?,
    val fullSize: String?
)
