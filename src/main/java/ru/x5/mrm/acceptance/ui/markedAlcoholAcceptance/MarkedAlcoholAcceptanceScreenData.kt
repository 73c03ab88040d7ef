/*
 * Carries the arguments that open the marked alcohol acceptance screen and flattens them into an
 * Android Parcel and back. writeToParcel and createFromParcel must walk the fields in the same
 * order. Each nullable quantity is written as an int flag followed, when present, by the float,
 * and the unit is written as its enum name.
 */
package ru.x5.mrm.acceptance.ui.markedAlcoholAcceptance

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.model.ProductUnit

data class MarkedAlcoholAcceptanceScreenData(
    val arrivalId: Long,
    val positionId: String,
    val plu: String,
    val name: String? = null,
    val unit: ProductUnit,

    val orderQuantity: Float?,
    val tnQuantity: Float?,
    val acceptedQuantity: Float?,

    val positionActions: List<String>,

    val barcodeValue: String,
    val isScannedDataMatrix: Boolean
) : Parcelable {

    /**
     * The order of writes is the wire format. Adding, removing or reordering a field here needs
     * the same change in createFromParcel, or every later read picks up the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(arrivalId)
            writeString(positionId)
            writeString(plu)
            writeString(name)
            // Read back through ProductUnit.valueOf, which throws IllegalArgumentException for a
            // name with no matching constant.
            writeString(unit.name)

            // Presence flag: orderQuantity = 2.5 writes 1 and then 2.5. Null writes only 0, and no
            // float follows.
            if (orderQuantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(orderQuantity)
            }

            if (tnQuantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(tnQuantity)
            }

            if (acceptedQuantity == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(acceptedQuantity)
            }

            writeStringList(positionActions)
            writeString(barcodeValue)
            // The boolean is stored as an int, 1 for true, and read back as true for any non-zero
            // value.
            writeInt(if (isScannedDataMatrix) 1 else 0)
        }
    }

    /**
     * 0 means no file descriptors among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MarkedAlcoholAcceptanceScreenData> {
        override fun createFromParcel(parcel: Parcel): MarkedAlcoholAcceptanceScreenData {
            with(parcel) {
                // Reads mirror writeToParcel step by step. Each !! asserts that a non-null string
                // or the list was written, so a parcel in a different layout fails here with
                // NullPointerException.
                return MarkedAlcoholAcceptanceScreenData(
                    arrivalId = readLong(),
                    positionId = readString()!!,
                    plu = readString()!!,
                    name = readString(),
                    ProductUnit.valueOf(readString()!!),

                    orderQuantity = if (readInt() == 0) {
                        null
                    } else {
                        readFloat()
                    },
                    tnQuantity = if (readInt() == 0) {
                        null
                    } else {
                        readFloat()
                    },
                    acceptedQuantity = if (readInt() == 0) {
                        null
                    } else {
                        readFloat()
                    },

                    positionActions = createStringArrayList()!!,

                    barcodeValue = readString()!!,
                    isScannedDataMatrix = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<MarkedAlcoholAcceptanceScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
