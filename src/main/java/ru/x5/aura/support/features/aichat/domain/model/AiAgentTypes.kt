/*
 * Lists agent types, each with its string representation.
 */
package ru.x5.aura.support.features.aichat.domain.model

enum class AiAgentTypes(val representation: String) {
    Ixi("IXI"),
    Bz("BZ_AI"),
    Router("ROUTER");

    companion object {
        fun getOrNull(value: String): AiAgentTypes? {
            // Matching is exact and case-sensitive: "BZ_AI" yields Bz, while "Bz" yields null.
            return entries.firstOrNull { it.representation == value }
        }
    }
}
