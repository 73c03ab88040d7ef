/*
 * Maps a basket type string to its enum constant by exact match on each constant's stored string.
 */
package ru.x5.mrm.domain.basket

private const val MARKDOWN_TYPE = "markdown"

private const val WRITE_OFF_TYPE = "write_off"

enum class BasketType(val type: String) {
    MARKDOWN(MARKDOWN_TYPE),
    WRITE_OFF(WRITE_OFF_TYPE);

    companion object {
        /**
         * Throws NoSuchElementException when no constant's string equals the input.
         */
        fun of(type: String) = entries.first { it.type == type }
    }
}
