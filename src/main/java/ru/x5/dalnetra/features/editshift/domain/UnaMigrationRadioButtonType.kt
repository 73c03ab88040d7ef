/*
 * Lists the two radio choices, edit and delete, each with an integer id.
 */
package ru.x5.dalnetra.features.editshift.domain

private const val EDIT_ID = 0

private const val DELETE_ID = 1

enum class UnaMigrationRadioButtonType(val id: Int) {
    EDIT(EDIT_ID),
    DELETE(DELETE_ID),
}
