/*
 * A parcelable pair of an optional title and url, so the screen's data can be written into a
 * navigation node and restored.
 */
package ru.x5.una.features.viewer.web

import android.os.Parcel
import android.os.Parcelable

class WebViewerScreenData(
    val title: String?,
    val url: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Title is written before url, and createFromParcel reads them back in the same order.
     * Swapping either side would mix up the two fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(url)
        }
    }

    companion object CREATOR : Parcelable.Creator<WebViewerScreenData> {
        override fun createFromParcel(parcel: Parcel): WebViewerScreenData {
            return WebViewerScreenData(
                title = parcel.readString(),
                url = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WebViewerScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
