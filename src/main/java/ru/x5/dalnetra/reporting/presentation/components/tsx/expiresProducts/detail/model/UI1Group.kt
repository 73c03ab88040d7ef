/*
 * Groups keyed by a display code, where fromCode returns the entry whose code matches exactly, or
 * null.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model

enum class UI1Group(val code: String) {
    ALL("Все"), FRESH("Fresh"), FOOD("Food"), NON_FOOD("Non-food");

    companion object {
        fun fromCode(code: String): UI1Group? = entries.firstOrNull { it.code == code }
    }
}
