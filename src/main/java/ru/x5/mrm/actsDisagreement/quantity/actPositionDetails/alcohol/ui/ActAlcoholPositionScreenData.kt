/*
 * Carries the four launch parameters of ActAlcoholPositionScreen through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the nested Creator, exposed as CREATOR,
 * reads them back in that same order. The position data is written by its own writeToParcel and
 * read through its own Parcelable creator.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData

/**
 * Параметры, необходимые для запуска ActAlcoholPositionScreen.
 *
 * @param reclamationId идентификатор акта расхождений.
 * @param palletId идентификатор паллеты.
 * @param palletNumber номер паллеты.
 * @param positionIdData данные позиции.
 *
 * @see ActAlcoholPositionScreen
 */
class ActAlcoholPositionScreenData(
    val reclamationId: String,
    val palletId: Long,
    val palletNumber: String,
    val positionIdData: ActPositionIdData
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reclamationId)
        dest.writeLong(palletId)
        dest.writeString(palletNumber)
        // Position data must stay last, because createFromParcel reads it only after the three
        // scalar fields.
        positionIdData.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ActAlcoholPositionScreenData> {
        override fun createFromParcel(parcel: Parcel): ActAlcoholPositionScreenData {
            // Arguments are read in exactly the order writeToParcel wrote them. Each `!!` throws
            // if a string comes back null.
            return ActAlcoholPositionScreenData(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcelableCreator<ActPositionIdData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ActAlcoholPositionScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActAlcoholPositionScreenData> = Creator()
    }
}
