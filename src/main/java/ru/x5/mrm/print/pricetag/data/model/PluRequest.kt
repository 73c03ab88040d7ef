package ru.x5.mrm.print.pricetag.data.model

import kotlinx.serialization.Serializable

/**
 * Запрос печати ценника по PLU
 * @property plu - PLU
 */
@Serializable
class PluRequest(
    val plu: String
)
