/*
 * Defines a view-model screen for adding a scanned write-off position that also returns a result,
 * and makes it Parcelable by writing only its screen data. The companion creator rebuilds the
 * screen by reading that data back with the data's own creator, so writing and reading must keep
 * the same parcel layout.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState
import ru.x5.una.base.navigation.VMScreen

data class WriteOffPositionScanAddScreen(
    private val screenData: WriteOffPositionScanAddScreenData,
) : VMScreen<
        WriteOffPositionScanAddUIEvent,
        WriteOffPositionScanAddUIState,
        WriteOffPositionScanAddRouteEvent>(),
    ResultScreen<WriteOffPositionScanAddScreenResult> {

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing of the screen's own is written before the data, so createFromParcel can read the
     * data straight from the parcel's current position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        screenData.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<WriteOffPositionScanAddScreen> {
        override fun createFromParcel(parcel: Parcel): WriteOffPositionScanAddScreen {
            return WriteOffPositionScanAddScreen(WriteOffPositionScanAddScreenData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<WriteOffPositionScanAddScreen?> {
            return arrayOfNulls(size)
        }
    }

}
