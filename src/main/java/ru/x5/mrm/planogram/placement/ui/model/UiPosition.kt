/*
 * One shelf position for a PLU, with its face size and selection flag.
 */
package ru.x5.mrm.planogram.placement.ui.model

class UiPosition(
    val id: String,
    val plu: String,
    val faceWidth: Int,
    val faceHeight: Int,
    val number: Int,
    val isSelected: Boolean
)
