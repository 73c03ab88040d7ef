/*
 * Two date presets; of maps a chip id back to its preset, or null otherwise.
 */
package ru.x5.mrm.planogramList.filter.model

enum class DateChip {
    TODAY, YESTERDAY;

    companion object {
        fun of(ordinal: Int): DateChip? {
            return entries.firstOrNull { it.ordinal == ordinal }
        }
    }
}
