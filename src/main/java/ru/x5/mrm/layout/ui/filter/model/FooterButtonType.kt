/*
 * Maps footer button ids, 0 for close and 1 for apply, to entries; of throws
 * NoSuchElementException for any other id.
 */
package ru.x5.mrm.layout.ui.filter.model

private const val CLOSE_ID = 0
private const val APPLY_ID = 1

enum class FooterButtonType(
    val id: Int,
) {
    CLOSE(id = 0),
    APPLY(id = 1),
    ;

    companion object {
        fun of(id: Int) = entries.first { it.id == id }
    }
}
