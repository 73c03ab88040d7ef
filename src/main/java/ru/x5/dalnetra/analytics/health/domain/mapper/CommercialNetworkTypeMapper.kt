/*
 * Turns a raw network code string into a CommercialNetworkType, ignoring letter case, and returns
 * null for null or unrecognised text.
 */
package ru.x5.dalnetra.analytics.health.domain.mapper

internal object CommercialNetworkTypeMapper {
    private const val TS5 = "TS5"
    private const val TSX = "TSX"
    private const val TSHD = "TSHD"

    operator fun invoke(value: String?): CommercialNetworkType? {
        return when (value?.uppercase()) {
            TS5 -> CommercialNetworkType.TS5
            TSX -> CommercialNetworkType.TSX
            // The text TSHD, not TSCh, is what selects CommercialNetworkType.TSCh.
            TSHD -> CommercialNetworkType.TSCh
            else -> null
        }
    }
}
