/*
 * Classifies where an item sits: warehouse, sales area or unknown.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

enum class ItemLocationType {

    WAREHOUSE,
    SALES_AREA,
    UNKNOWN;

    companion object {
        fun of(code: String?): ItemLocationType {
            // Names are matched ignoring case, and null or unmatched codes fall back to UNKNOWN.
            return entries.firstOrNull { it.name.equals(code, true) } ?: UNKNOWN
        }
    }

}
