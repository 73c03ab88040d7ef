/*
 * Shelf life units keyed by id; of returns null for a null or unknown id.
 */
package ru.x5.mrm.core.model

enum class ShelfLifeUnit(val id: Int) {
    DAY(DAY_ID), MONTH(MONTH_ID), YEAR(YEAR_ID);

    companion object {
        fun of(id: Int?) = entries
            .firstOrNull { it.id == id }
    }

}
