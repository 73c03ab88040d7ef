/*
 * Maps lowercase string codes to the three commercial network constants.
 */
package ru.x5.dalnetra.aura.features.configuration.domain.model

enum class CommercialNetwork(val code: String) {
    TSX("tsx"),
    TS5("ts5"),
    TSHD("tshd");

    companion object {
        fun fromCode(code: String): CommercialNetwork? {
            // Matching is exact and case-sensitive, so an unknown code returns null.
            return entries.find { it.code == code }
        }
    }
}
