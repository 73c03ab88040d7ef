/*
 * Describes one table cell: its text, optional style, padding, background color, and its weight,
 * which defaults to 1.
 */
package ru.x5.mrm.delegates.table

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

import ru.x5.mrm.core.model.Margins

data class DataTableRowItem(
    val name: String? = null,
    @StyleRes val style: Int? = null,
    val weight: Float = 1f,
    val margins: Margins? = null,
    @ColorRes val backgroundColor: Int? = null,
)
