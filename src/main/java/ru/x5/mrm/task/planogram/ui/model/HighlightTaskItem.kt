/*
 * Holds a PLU and a position id, and either may be null.
 */
package ru.x5.mrm.task.planogram.ui.model

data class HighlightTaskItem(val plu: String?, val positionId: String?)
