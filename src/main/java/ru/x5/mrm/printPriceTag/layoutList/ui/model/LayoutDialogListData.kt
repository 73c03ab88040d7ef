/*
 * Parcelable inputs for the layout list: the target, any preloaded layouts, the current selection
 * and whether print settings can be opened. The defaults give a Queue target with nothing
 * preloaded, which makes the view model fetch the list.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

@Parcelize
data class LayoutDialogListData(
    val target: LayoutTarget = LayoutTarget.Queue,
    val layoutList: List<PriceTagLayout> = emptyList(),
    val selectedLayout: Layout? = null,
    val isPrintSettingsAvailable: Boolean = false,
): Parcelable
