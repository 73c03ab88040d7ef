/*
 * Serializable reclamation types, each holding the string matched by lookup and a Russian label
 * for display.
 */
package ru.x5.aura.mgk.features.incomings.domain.model

import kotlinx.serialization.Serializable

@Serializable
enum class ReclamationType(val type: String, val displayName: String) {
    QUALITY("QUALITY", "Качество"),
    QUANTITY("QUANTITY", "Количество");

    companion object {

        // Unknown or missing types fall back to QUANTITY
        fun getTypeByName(name: String?) = ReclamationType.entries.firstOrNull { it.type == name } ?: ReclamationType.QUANTITY
    }
}
