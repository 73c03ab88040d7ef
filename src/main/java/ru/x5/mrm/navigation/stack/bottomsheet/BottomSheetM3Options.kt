/*
 * Holds a bottom sheet's focus, back-press and secure-flag options and makes them Parcelable by
 * hand. writeToParcel writes the two flags and then the policy, and Creator reads them back in
 * that same order. Changing either side alone would misread the fields.
 */
package ru.x5.mrm.navigation.stack.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.window.SecureFlagPolicy

class BottomSheetM3Options(
    val isFocusable: Boolean = true,
    val shouldDismissOnBackPress: Boolean = true,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0 and read back as "not zero".
        dest.writeInt(if (isFocusable) 1 else 0)
        dest.writeInt(if (shouldDismissOnBackPress) 1 else 0)
        // The policy is stored by enum name so valueOf can restore it.
        dest.writeString(securePolicy.name)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, where Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetM3Options> = Creator()
    }

    class Creator : Parcelable.Creator<BottomSheetM3Options> {
        override fun createFromParcel(parcel: Parcel) =
            BottomSheetM3Options(
                isFocusable = parcel.readInt() != 0,
                shouldDismissOnBackPress = parcel.readInt() != 0,
                securePolicy = SecureFlagPolicy.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int) = arrayOfNulls<BottomSheetM3Options?>(size)
    }
}
