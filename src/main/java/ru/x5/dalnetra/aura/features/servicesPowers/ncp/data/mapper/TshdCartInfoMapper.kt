/*
 * Copies basket totals into domain cart info field by field; totalSum becomes total, while budget
 * and exceeding keep their names.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.mapper

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.TshdBasketInfo
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.TshdCartInfo

internal object TshdCartInfoMapper {
    operator fun invoke(item: TshdBasketInfo): TshdCartInfo = TshdCartInfo(
        total = item.totalSum,
        budget = item.budget,
        exceeding = item.exceeding
    )
}
