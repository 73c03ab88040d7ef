/*
 * Carries a Layout and an optional LayoutTarget, null unless given, as a Parcelable screen result.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutTarget
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout

@Parcelize
data class LayoutListScreenResult(
    val layout: Layout,
    val layoutTarget: LayoutTarget? = null
) : Parcelable
