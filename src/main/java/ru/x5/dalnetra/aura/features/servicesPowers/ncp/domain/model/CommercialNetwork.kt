/*
 * Maps each commercial network to its lowercase string code.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

enum class CommercialNetwork(val code: String) {
    TSX("tsx"),
    TS5("ts5"),
    TSHD("tshd"),
    ;

    companion object {
        /**
         * Uses an exact, case-sensitive match, so an unknown code gives null.
         */
        fun fromCode(code: String): CommercialNetwork? {
            return entries.firstOrNull { it.code == code }
        }
    }
}
