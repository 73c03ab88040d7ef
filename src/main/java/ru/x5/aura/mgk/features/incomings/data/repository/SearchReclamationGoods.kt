/*
 * Builds a goods search request from the filter values and runs it against one reclamation pallet.
 * It uses the repository's API, and every returned item is mapped with the repository's goods
 * mapper. It does not switch dispatcher itself; the repository calls it inside its IO context.
 */
package ru.x5.aura.mgk.features.incomings.data.repository

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.ReclamationSearchGoodsRequest
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem

/**
 * Ищет товары рекламации на паллете и преобразует ответ в доменную модель.
 */
internal suspend fun searchReclamationGoods(
    limit: Int,
    itemIds: List<String>,
    name: String?,
    groups: List<String>?,
    unit: UomCode?,
    repository: ReclamationRepositoryImpl,
    reclamationId: Long,
    palletId: Long,
): List<ReclamationGoodsItem> {
    // Arguments are positional, so their order must follow the request constructor; the unit is
    // sent by enum name, or null when absent.
    val request = ReclamationSearchGoodsRequest(
        limit,
        itemIds,
        name,
        groups,
        unit?.name
    )
    return with(repository) {
        reclamationsApi
            .searchReclamationGoodsItems(reclamationId, palletId, request)
            .map(goodsItemResponseMapper::map)
    }
}
