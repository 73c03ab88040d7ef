/*
 * A navigation node for the stock zone list with no state of its own, so parceling only writes one
 * int and reads it back.
 */
package ru.x5.mrm.rollcages.manage.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode

/**
 * Экран списка складских зон
 */

class StockZoneListScreen : ComposableNavigationNode {

    @Composable
    override fun Content() {

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this int and discards it; keep the two sides paired so the parcel
        // offset stays aligned.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<StockZoneListScreen> {
        override fun createFromParcel(parcel: Parcel): StockZoneListScreen {
            parcel.readInt()
            return StockZoneListScreen()
        }

        override fun newArray(size: Int): Array<StockZoneListScreen?> {
            return arrayOfNulls(size)
        }
    }
}
