/*
 * Maps footer button ids to their types; of throws when no type has the id.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model

enum class CreateDefectButtonType(val id: Int) {
    ADD_PHOTO(0),
    SAVE(1);

    companion object {
        fun of(id: Int) = values().first { it.id == id }
    }
}
