/*
 * Parcelable screen arguments with the same fields and defaults as LayoutDialogListData, but as a
 * plain class, so it gets no generated equals or copy.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.x5.mrm.print.pricetag.domain.model.PriceTagLayout
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

@Parcelize
class LayoutListScreenParameters(
    val target: LayoutTarget = LayoutTarget.Queue,
    val layoutList: List<PriceTagLayout> = emptyList(),
    val selectedLayout: Layout? = null,
    val isPrintSettingsAvailable: Boolean = false,
): Parcelable
