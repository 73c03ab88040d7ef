/*
 * Maps an integer id to one of two radio button choices: edit or delete.
 */
package ru.x5.mrm.base.bottomSheet.editShift.model

private const val EDIT_ID: Int = 0
private const val DELETE_ID: Int = 1

enum class RadioButtonType(val id: Int) {
    EDIT(EDIT_ID),
    DELETE(DELETE_ID);

    companion object {
        fun of(id: Int): RadioButtonType {
            // Throws NoSuchElementException when no entry has the id, e.g. of(2).
            return entries.first { it.id == id }
        }
    }
}
