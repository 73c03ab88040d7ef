/*
 * Maps footer button ids to types; `of` throws NoSuchElementException for unknown ids.
 */
package ru.x5.mrm.markdownIndigo.ui.list.model

private const val SCAN_ID = 0

internal enum class FooterButtonType(val id: Int) {
    SCAN(SCAN_ID)

    ;

    companion object {
        fun of(id: Int) = entries.first { it.id == id }
    }
}
