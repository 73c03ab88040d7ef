package ru.x5.dalnetra.reporting.data.tsAll.localInventory.widget.model

import kotlinx.serialization.Serializable

/**
 * Корневой ответ по локальной инвентаризации.
 *
 * @property code Код результата, пришедший в теле.
 * @property message Сообщение с сервера по текущему ответу.
 * @property result Тело ответа.
 */
@Serializable
data class LocalInventoryResponse(
    val code: Int? = null,
    val message: String? = null,
    val result: LocalInventoryResultResponse? = null
)
