/*
 * One selectable status row: id, optional label, colour value and whether it is checked.
 */
package ru.x5.mrm.markdownIndigo.ui.filter.model

class ApplicationState(
    val id : Int,
    val name : String?,
    val color : Int,
    val isSelected : Boolean = false
)
