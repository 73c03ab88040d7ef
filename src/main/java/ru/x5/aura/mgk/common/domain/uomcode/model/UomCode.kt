/*
 * Serializable unit codes, with lookup by exact name and a list of all entries except UNKNOWN.
 */
package ru.x5.aura.mgk.common.domain.uomcode.model

import kotlinx.serialization.Serializable

@Serializable
enum class UomCode {
    ST, KG, UP, UNKNOWN;

    companion object {
        /**
         * Matching is case-sensitive; null or unmatched codes give UNKNOWN.
         */
        fun getValueByCode(code: String?) = UomCode.entries.find { it.name == code } ?: UNKNOWN

        fun getUsefulValues() = UomCode.entries.filter { it != UNKNOWN }
    }
}
