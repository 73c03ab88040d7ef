/*
 * Defines the footer button kinds, each bound to a fixed integer id, and resolves an id back to
 * its kind.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.model

/**
 * Типы нижней кнопки.
 */
@Deprecated("")
enum class FooterButtonType(val id: Int) {
    APPROVE(APPROVE_ID),
    SCAN(SCAN_ID),
    REJECT(REJECT_ID),
    SAVE(SAVE_ID),
    CANCEL(CANCEL_ID)
    ;

    companion object {
        /**
         * Returns the entry whose id matches; an id outside 0 to 4 makes first throw
         * NoSuchElementException.
         */
        fun of(id: Int) = entries.first { it.id == id }
    }
}

/**
 * Идентификаторы нижних кнопок.
 */
private const val APPROVE_ID: Int = 0
private const val SCAN_ID: Int = 1
private const val REJECT_ID: Int = 2
private const val SAVE_ID: Int = 3
private const val CANCEL_ID: Int = 4
