/*
 * One shelf's number and selection flag, unselected unless stated.
 */
package ru.x5.mrm.task.planogram.v2.ui.model

data class UiPlanogramShelf(val number: Int, val selected: Boolean = false)
