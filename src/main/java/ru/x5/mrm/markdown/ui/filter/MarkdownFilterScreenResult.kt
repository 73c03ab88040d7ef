/*
 * Carries the chosen UiMarkdownFilter back through navigation as a Parcelable. It writes and reads
 * only the filter, passing both steps to UiMarkdownFilter's own parcel methods, so the read order
 * matches the write order.
 */
package ru.x5.mrm.markdown.ui.filter

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.markdown.ui.main.model.UiMarkdownFilter

data class MarkdownFilterScreenResult(
    val filter: UiMarkdownFilter
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // No extra fields are written. The parcel holds exactly what UiMarkdownFilter writes.
        filter.writeToParcel(dest, flags)
    }

    companion object CREATOR :
        Parcelable.Creator<MarkdownFilterScreenResult> {

        /**
         * Reads back through UiMarkdownFilter.CREATOR, the mirror of writeToParcel above.
         */
        override fun createFromParcel(source: Parcel): MarkdownFilterScreenResult =
            MarkdownFilterScreenResult(
                filter = UiMarkdownFilter.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<MarkdownFilterScreenResult?> = arrayOfNulls(size)
    }
}
