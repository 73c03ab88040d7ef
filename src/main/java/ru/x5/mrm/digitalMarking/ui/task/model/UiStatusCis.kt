/*
 * UI copy of one StatusCis position. As a plain class, its instances compare by reference rather
 * than by value.
 */
package ru.x5.mrm.digitalMarking.ui.task.model

class UiStatusCis(
    val plu: String,
    val name: String,
    val availableForSaleFact: Int,
    val availableForSalePlan: Int,
    val prohibitedForSaleFact: Int,
    val prohibitedForSalePlan: Int,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
)
