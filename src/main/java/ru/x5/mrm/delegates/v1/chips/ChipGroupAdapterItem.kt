/*
 * Describes one row of plain chips for chipGroupAdapterDelegate: the chip entries plus the text
 * style, background color and margins shared by all of them.
 */
package ru.x5.mrm.delegates.v1.chips

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.resources.R

/**
 * Модель. Айтем адаптера [chipGroupAdapterDelegate]
 *
 * Содержит список моделей [ChipItem]
 *
 */
data class ChipGroupAdapterItem(
    val items: List<ChipItem>,
    @StyleRes val textAppearance: Int = R.style.BaseTextMainV1,
    @ColorRes val chipColor: Int = R.color.greenLightV1,
    val margins: Margins? = null
) : AdapterItem {

    /**
     * This is a type-only match, so any two chip-group rows count as the same item and the diff
     * updates them in place.
     */
    override fun areItemsTheSame(newItem: AdapterItem) = newItem is ChipGroupAdapterItem

    /**
     * Data-class equality compares the whole chip list and every setting, so any difference
     * rebinds the row and rebuilds all of its chips.
     */
    override fun areContentsTheSame(newItem: AdapterItem) = newItem == this
}
