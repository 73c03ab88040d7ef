package ru.x5.dalnetra.reporting.data.ts5.oos.detail.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.common.PaginationDetailResponse

/**
 * Вся "начинка" под ключом "result".
 *
 * Внутри:
 * - data: список категорий (OosCategoryDataResponse)
 * - total: итоговая строка (OosTotalResponse)
 * - pagination: информация о пагинации
 */
@Serializable
data class OosCategoryDetailResultResponse(
    @SerialName("data")
    val data: List<OosCategoryDataResponse>? = null,

    @SerialName("total")
    val total: OosTotalResponse? = null,

    @SerialName("pagination")
    val pagination: PaginationDetailResponse? = null
)
