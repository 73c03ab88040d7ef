package ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property itemId - идентификатор товара, может быть присутствовать или отсутствовать в запросе.
 * @property isItemWithScaleButton - пометка о том что товар имеет весовую кнопку.
 * @property layouts - массив макетов, которые запрашивает данный товар.
 * @property defaultLayout - последний сохраненный на данной кассе для данного товара (в отсутствии сохраненных на кассе данных - базовый макет).
 */
@Serializable
class PriceTagLayoutResponse(
    val itemId: String? = null,
    @SerialName("withScaleButton")
    val isItemWithScaleButton: Boolean = false,
    val layouts: List<LayoutResponse>,
    @SerialName("savedOrDefaultLayout")
    val defaultLayout: LayoutResponse
)
