/*
 * Converts a markable-alcohol position response, which covers the quantities with and without CIS,
 * into its domain model. The four quantities are copied unchanged, and the affordance strings are
 * turned into MarkableAlcoholPositionWithoutCisInfoAffordances values by comparing them with each
 * constant's value.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.MarkableAlcoholPositionWithoutCisInfoResponse
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfo
import ru.x5.aura.mgk.features.incomings.domain.model.markable.MarkableAlcoholPositionWithoutCisInfoAffordances

class MarkableAlcoholPositionWithoutCisInfoMapper :
    Mapper<MarkableAlcoholPositionWithoutCisInfoResponse, MarkableAlcoholPositionWithoutCisInfo> {
    override fun map(t: MarkableAlcoholPositionWithoutCisInfoResponse): MarkableAlcoholPositionWithoutCisInfo {
        return MarkableAlcoholPositionWithoutCisInfo(
            withoutCisTargetQuantity = t.withoutCisTargetQuantity,
            withoutCisCorrectedQuantity = t.withoutCisCorrectedQuantity,
            targetQuantity = t.targetQuantity,
            scannedQuantity = t.scannedQuantity,
            affordances = t.affordances?.mapNotNull { item ->
                MarkableAlcoholPositionWithoutCisInfoAffordances.values().firstOrNull {
                    // Matching ignores case, and mapNotNull drops strings that match no constant.
                    // A null list and a list with no matches both end up empty after orEmpty, so
                    // ["x"] gives [].
                    it.value.equals(item, ignoreCase = true)
                }
            }?.takeIf { it.isNotEmpty() }.orEmpty()
        )
    }
}
