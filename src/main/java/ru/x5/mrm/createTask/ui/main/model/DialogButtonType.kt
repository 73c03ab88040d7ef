/*
 * Maps attachment dialog button ids to types; of(1) gives ADD_PHOTO, while an unknown id makes
 * first throw NoSuchElementException.
 */
package ru.x5.mrm.createTask.ui.main.model

private const val ADD_FILE_ID = 0
private const val ADD_PHOTO_ID = 1

enum class DialogButtonType(val id: Int) {
    ADD_FILE(ADD_FILE_ID),
    ADD_PHOTO(ADD_PHOTO_ID);

    companion object {
        fun of(id: Int): DialogButtonType = DialogButtonType.values().first { it.id == id }
    }
}
