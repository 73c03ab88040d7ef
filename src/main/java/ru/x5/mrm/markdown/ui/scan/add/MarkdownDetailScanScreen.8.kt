/*
 * A navigation screen that carries scan data and returns a result of its own result type. It is
 * made parcelable by hand: writeToParcel delegates to the data, and Creator rebuilds the screen
 * through the data's own CREATOR, so the two sides must stay in step.
 */
package ru.x5.mrm.markdown.ui.scan.add

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.markdown.ui.scan.MarkdownDetailScanData
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanRouteEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIEvent
import ru.x5.mrm.markdown.ui.scan.add.model.MarkdownDetailScanUIState
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.una.base.navigation.VMScreen

data class MarkdownDetailScanScreen(
    private val data: MarkdownDetailScanData
) : VMScreen<MarkdownDetailScanUIEvent, MarkdownDetailScanUIState, MarkdownDetailScanRouteEvent>(),
    ResultScreen<MarkdownDetailScanScreenResult> {

    // The parcel holds only the wrapped scan data.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkdownDetailScanScreen> = Creator()
    }

    class Creator : Parcelable.Creator<MarkdownDetailScanScreen> {
        override fun createFromParcel(parcel: Parcel): MarkdownDetailScanScreen {
            // Reads exactly what writeToParcel wrote, so any field added there needs a matching
            // read here.
            return MarkdownDetailScanScreen(MarkdownDetailScanData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<MarkdownDetailScanScreen?> {
            return arrayOfNulls(size)
        }
    }
}
