package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.Serializable

/**
 * All three fields are required; a missing key fails decoding.
 */
@Serializable
class ColorPrintJobErrorResponse(
    val code: String, //код ошибки;
    val text: String, //текст ошибки;
    val itemIds: List<String> //массив строк ID товаров, для которых возникла ошибка;
)
