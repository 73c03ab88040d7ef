/*
 * Converts a raw commercial-network code to the domain enum, case-insensitively; null or
 * unrecognised codes give null.
 */
package ru.x5.dalnetra.aura.common.features.store.data.mapper

import ru.x5.dalnetra.aura.common.features.store.domain.model.CommercialNetworkType

internal object CommercialNetworkTypeMapper {
    private const val TS5 = "TS5"
    private const val TSX = "TSX"
    private const val TSCH = "TSCH"

    operator fun invoke(value: String?): CommercialNetworkType? {
        return when (value?.uppercase()) {
            TS5 -> CommercialNetworkType.TS5
            TSX -> CommercialNetworkType.TSX
            // The uppercased input "TSCH" maps to the mixed-case entry TSCh.
            TSCH -> CommercialNetworkType.TSCh
            else -> null
        }
    }
}
