/*
 * Navigation screen for one arrival, keyed by its id, backed by a view model over the pallets
 * overview events and state, returning a PalletOverviewScreenResult, and parcelable so it can be
 * recreated.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewRouteEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIState
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.una.base.navigation.VMScreen

class PalletsOverviewScreen(
    private val arrivalId: Long
) : VMScreen<PalletsOverviewUIEvent, PalletsOverviewUIState, PalletsOverviewRouteEvent>(),
    ResultScreen<PalletOverviewScreenResult> {

    /**
     * Only arrivalId is written, so it is the sole state restored; createFromParcel must read it
     * back with the matching readLong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(arrivalId)
    }

    companion object CREATOR : Parcelable.Creator<PalletsOverviewScreen> {
        override fun createFromParcel(parcel: Parcel) = PalletsOverviewScreen(parcel.readLong())
        override fun newArray(size: Int): Array<PalletsOverviewScreen?> = arrayOfNulls(size)
    }
}
