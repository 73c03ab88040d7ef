/*
 * Maps footer buttons to fixed integer ids and back.
 */
package ru.x5.mrm.markdownIndigo.ui.edit.model

private const val APPROVE_ID = 0
private const val SCAN_ID = 1
private const val REJECT_ID = 2
private const val SAVE_ID = 3
private const val CANCEL_ID = 4

enum class FooterButtonType(val id: Int) {
    APPROVE(APPROVE_ID),
    SCAN(SCAN_ID),
    REJECT(REJECT_ID),
    SAVE(SAVE_ID),
    CANCEL(CANCEL_ID);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the given id, for example of(5).
         */
        fun of(id: Int) = FooterButtonType.entries.first { type -> type.id == id }
    }
}
