/*
 * Assigns each network type a fixed collection id; because the when is exhaustive, it will not
 * compile if a new constant lacks an id.
 */
package ru.x5.aura.support.features.aichat.data.mapper

import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType

/**
 * Приводит тип коммерческой сети к идентификатору коллекции.
 */
fun CommercialNetworkType.toCollectionId(): Int {
    return when (this) {
        CommercialNetworkType.TS5 -> 7
        CommercialNetworkType.TSX -> 8
        CommercialNetworkType.TSCh -> 6
    }
}
