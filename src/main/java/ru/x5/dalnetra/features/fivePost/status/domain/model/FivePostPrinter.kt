/*
 * Describes a printer by its name, one of the Type kinds and a default flag.
 */
package ru.x5.dalnetra.features.fivePost.status.domain.model

data class FivePostPrinter(val name: String, val type: Type, val isDefaultPrinter: Boolean) {
    enum class Type {
        SYSTEM, MOBILE, THERMO
    }
}
