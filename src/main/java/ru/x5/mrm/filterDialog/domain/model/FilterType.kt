/*
 * Two filter categories keyed by id; of() throws for unknown ids.
 */
package ru.x5.mrm.filterDialog.domain.model

enum class FilterType(val id: Int) {
    EMPLOYEES(0), DEPARTMENTS(1);

    companion object {
        fun of(id: Int): FilterType {
            return entries.first { id == it.id }
        }
    }
}
