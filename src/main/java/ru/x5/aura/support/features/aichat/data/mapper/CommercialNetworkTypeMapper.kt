/*
 * Maps a store's network code string, ignoring case, to a CommercialNetworkType, and returns null
 * for a null or unrecognised code.
 */
package ru.x5.aura.support.features.aichat.data.mapper

import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType

internal object CommercialNetworkTypeMapper {

    private const val TS5 = "TS5"
    private const val TSX = "TSX"
    private const val TSHD = "TSHD"

    operator fun invoke(value: String?): CommercialNetworkType? = when (value?.uppercase()) {
        TS5 -> CommercialNetworkType.TS5
        TSX -> CommercialNetworkType.TSX
        // The TSHD code maps to the TSCh enum constant.
        TSHD -> CommercialNetworkType.TSCh
        else -> null
    }
}
