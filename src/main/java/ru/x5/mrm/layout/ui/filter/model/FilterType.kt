/*
 * Maps numeric filter ids to filter kinds; of throws NoSuchElementException when no entry has the
 * id.
 */
package ru.x5.mrm.layout.ui.filter.model

private const val CATEGORIES_ID = 0

enum class FilterType(
    val id: Int,
) {
    CATEGORIES(id = 0),
    ;

    companion object {
        fun of(id: Int) = entries.first { it.id == id }
    }
}
