/*
 * Maps each footer button to a fixed integer id and back.
 */
package ru.x5.mrm.markdownIndigo.ui.create.model

private const val CREATE_ID = 0
private const val SCAN_ID = 1
private const val SEND_ID = 2

enum class FooterButtonType(val id: Int) {
    CREATE(CREATE_ID),
    SCAN(SCAN_ID),
    SEND(SEND_ID);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has this id.
         */
        fun of(id: Int) = entries.first { it.id == id }
    }
}
