/*
 * Asks the server for positions matching the given articles, name, merchandise groups and unit
 * within a claim. Each result is mapped to a domain search position.
 */
package ru.x5.aura.mgk.features.goodsreturn.data.repository

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.SearchPositionRequest
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnSearchPosition

internal suspend fun GoodsReturnRepositoryImpl.searchPositions(
    claimId: Long,
    articles: List<String>,
    name: String?,
    merchandiseGroups: List<String>,
    uomCode: UomCode?,
    limit: Int
): List<GoodsReturnSearchPosition> {
    // UNKNOWN is sent as null, the same as passing no unit. Any other unit is sent as its enum
    // constant name.
    val response = goodsReturnApi.searchPositions(
        claimId,
        SearchPositionRequest(
            limit,
            articles,
            name,
            merchandiseGroups,
            uomCode?.takeIf { it != UomCode.UNKNOWN }?.name
        )
    )
    // Results keep the order of the response.
    return response.map { searchPositionResponseMapper.map(it) }
}
