/*
 * Holds the two kinds of data the inner-marking-check product screen can receive: a full product
 * record, or a single scanned data-matrix string. Both are Parcelable so they can travel through
 * Android bundles. Each subclass writes its fields to a Parcel, and its CREATOR companion reads
 * them back in the same order, so the write and read sequences must change together.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.product

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/**
 * Because the class is sealed, only the two nested classes extend it, so a `when` over it can be
 * exhaustive.
 */
sealed class InnerMarkingCheckProductScreenData : Parcelable {

    data class ProductData(
        val plu: String,
        val ean: String,
        val name: String,
        val actionType: String,
        val shelfLifeDateTime: LocalDateTime?,
        val manufactureDateTime: LocalDateTime?,
        val discountAmount: Float,
        val priceAmount: Float,
        val recommendationForNextAction: String?,

        val typeNotification: String,
        val headerNotification: String,
        val notification: String?
    ) : InnerMarkingCheckProductScreenData() {
        override fun describeContents(): Int = 0

        /**
         * This field order is the parcel format, and createFromParcel reads in exactly this
         * sequence. The nullable dates go through writeSerializable, which also accepts null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(plu)
            dest.writeString(ean)
            dest.writeString(name)
            dest.writeString(actionType)
            dest.writeSerializable(shelfLifeDateTime)
            dest.writeSerializable(manufactureDateTime)
            dest.writeFloat(discountAmount)
            dest.writeFloat(priceAmount)
            dest.writeString(recommendationForNextAction)
            dest.writeString(typeNotification)
            dest.writeString(headerNotification)
            dest.writeString(notification)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android uses
         * to rebuild instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ProductData> {

            /**
             * Six strings are read with !!, so a parcel holding null for plu, ean, name,
             * actionType, typeNotification or headerNotification throws here. The recommendation
             * and notification strings may stay null.
             */
            override fun createFromParcel(parcel: Parcel): ProductData {
                return ProductData(
                    plu = parcel.readString()!!,
                    ean = parcel.readString()!!,
                    name = parcel.readString()!!,
                    actionType = parcel.readString()!!,
                    shelfLifeDateTime = parcel.readSerializable() as LocalDateTime?,
                    manufactureDateTime = parcel.readSerializable() as LocalDateTime?,
                    discountAmount = parcel.readFloat(),
                    priceAmount = parcel.readFloat(),
                    recommendationForNextAction = parcel.readString(),
                    typeNotification = parcel.readString()!!,
                    headerNotification = parcel.readString()!!,
                    notification = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ScannedDataMatrix(val value: String) : InnerMarkingCheckProductScreenData() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<ScannedDataMatrix> {

            override fun createFromParcel(parcel: Parcel): ScannedDataMatrix {
                // A null written for value makes the !! throw on read.
                return ScannedDataMatrix(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ScannedDataMatrix?> {
                return arrayOfNulls(size)
            }
        }
    }
}
