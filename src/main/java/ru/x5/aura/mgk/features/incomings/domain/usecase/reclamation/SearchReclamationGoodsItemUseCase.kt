/*
 * Searches goods that can be placed on a reclamation pallet by forwarding the item ids, the result
 * limit and the optional name, group and unit criteria to the reclamation repository. Item ids and
 * limit are mandatory; the optional filters default to null.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class SearchReclamationGoodsItemUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long,
        itemIds: List<String>,
        limit: Int,
        name: String? = null,
        groups: List<String>? = null,
        unit: UomCode? = null,
    ): List<ReclamationGoodsItem> {
        // Arguments are passed by name, so the differing order here, with limit last, is harmless.
        return reclamationRepository.searchReclamationGoods(
            reclamationId = reclamationId,
            palletId = palletId,
            itemIds = itemIds,
            name = name,
            groups = groups,
            unit = unit,
            limit = limit,
        )
    }
}
