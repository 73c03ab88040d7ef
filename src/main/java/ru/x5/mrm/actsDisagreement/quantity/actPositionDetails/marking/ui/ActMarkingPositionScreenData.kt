/*
 * Carries the arguments of the marked-position act screen as a Parcelable with a hand-written
 * parcel layout. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: reclamation id, pallet id, pallet number, the nested position id, the in-document flag as
 * an int, then the optional barcode. Reordering either side alone corrupts every field read after
 * the change.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.actsDisagreement.domain.ActPositionIdData

/**
 * Данные для экрана обработки акта маркированной ЛП
 */
class ActMarkingPositionScreenData(
    /**
     * ИД рекламации
     */
    val reclamationId: String,

    /**
     * ИД паллеты
     */
    val palletId: Long,

    /**
     * Номер паллеты
     */
    val palletNumber: String,

    /**
     * ИД позиции
     */
    val positionIdData: ActPositionIdData,

    /**
     * Позиция в составе документа
     */
    val isInDoc: Boolean,

    /**
     * ШК, переданный на экран
     */
    val barcode: String? = null

) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActMarkingPositionScreenData> = object : Parcelable.Creator<ActMarkingPositionScreenData> {

            // reclamationId and palletNumber are asserted non-null when read, so a parcel holding
            // null there throws; only barcode may come back null.
            override fun createFromParcel(parcel: Parcel): ActMarkingPositionScreenData =
                ActMarkingPositionScreenData(
                    reclamationId = parcel.readString()!!,
                    palletId = parcel.readLong(),
                    palletNumber = parcel.readString()!!,
                    positionIdData = parcelableCreator<ActPositionIdData>().createFromParcel(parcel),
                    isInDoc = 0 != parcel.readInt(),
                    barcode = parcel.readString()
                )

            override fun newArray(size: Int): Array<ActMarkingPositionScreenData?> = arrayOfNulls(size)

        }
    }

    /**
     * Zero, since none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reclamationId)
        dest.writeLong(palletId)
        dest.writeString(palletNumber)
        // The nested id is written inline, without a class name, so the reader takes the creator
        // for ActPositionIdData directly.
        positionIdData.writeToParcel(dest, flags)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        dest.writeInt(if (isInDoc) 1 else 0)
        dest.writeString(barcode)
    }
}
