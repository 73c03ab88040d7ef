/*
 * Carries one UiAward as a Parcelable by handing all parceling to the award itself, so the parcel
 * holds only the award's own form and no wrapper fields.
 */
package ru.x5.una.features.awards.presentation.awardInfo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.x5.una.features.awards.presentation.model.UiAward

data class AwardInfoBottomSheetData(
    val award: UiAward
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AwardInfoBottomSheetData> {
        override fun createFromParcel(parcel: Parcel): AwardInfoBottomSheetData {
            return AwardInfoBottomSheetData(
                award = parcelableCreator<UiAward>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AwardInfoBottomSheetData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes nothing else, so createFromParcel reads the award straight away; any field added
        // here needs a matching read there, in the same order.
        award.writeToParcel(dest, flags)
    }
}
