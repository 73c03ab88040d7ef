/*
 * Serializable response with optional "config" and "data" sections; a key missing from the input
 * decodes to null.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.widget.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MeatTsxResultResponse(

    @SerialName(value = "config")
    val config: MeatTsxConfigResponse? = null,

    @SerialName(value = "data")
    val data: MeatTsxDataResponse? = null

)
