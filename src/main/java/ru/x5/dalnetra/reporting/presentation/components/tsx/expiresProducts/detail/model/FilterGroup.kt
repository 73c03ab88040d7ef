/*
 * Filter options, each carrying a Russian display label as its code. fromCode finds an option by
 * an exact, case-sensitive match on that label and returns null when none matches.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model

enum class FilterGroup(val code: String) {
    READY_TO_MARKDOWN("По регламенту маркдаун"),
    ALL_EXPIRES("Все истекающие сроки годности");

    companion object {
        fun fromCode(code: String): FilterGroup? {
            return FilterGroup.entries.firstOrNull { it.code == code }
        }
    }
}
