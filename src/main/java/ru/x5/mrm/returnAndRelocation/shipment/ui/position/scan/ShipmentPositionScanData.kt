/*
 * Holds one shipment position's scan state and flattens it into an Android Parcel by hand so it
 * can be passed between components. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so any field added, removed or
 * reordered must change both methods together.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan

import android.os.Parcel
import android.os.Parcelable

data class ShipmentPositionScanData(
  val shipmentId: String,
  val positionId: String,
  val positionType: PositionType,
  val plu: String,
  val name: String?,
  val currentScannedStampsSize: Int = 0,
  val sizeOfAlcoholSet: Int = 0,
  val targetQuantity: Float = 0f,
  val quantity: Float = 0f,
  val currentQuantity: Float? = null,
  val canBeAddedCisOrAlcoholStamp: Boolean = false,
  val canBeDeletedCisOrAlcoholStamp: Boolean = false,
) : Parcelable {

  enum class PositionType {
    ALCOHOL, ALCOHOL_SET, INTERNAL_MARK, EXTERNAL_MARK
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(shipmentId)
    dest.writeString(positionId)
    // The enum is stored by its constant name, so renaming a constant stops parcels written with
    // the old name from being read.
    dest.writeString(positionType.name)
    dest.writeString(plu)
    // name may be null; writeString accepts null and readString returns it as null.
    dest.writeString(name)
    dest.writeInt(currentScannedStampsSize)
    dest.writeInt(sizeOfAlcoholSet)
    dest.writeFloat(targetQuantity)
    dest.writeFloat(quantity)
    // A 1 or 0 presence flag comes before the float, because Parcel has no nullable float.
    if (currentQuantity != null) {
      dest.writeInt(1)
      dest.writeFloat(currentQuantity)
    } else {
      dest.writeInt(0)
    }
    dest.writeInt(if (canBeAddedCisOrAlcoholStamp) 1 else 0)
    dest.writeInt(if (canBeDeletedCisOrAlcoholStamp) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<ShipmentPositionScanData> {
    override fun createFromParcel(parcel: Parcel): ShipmentPositionScanData {
      val shipmentId = parcel.readString()
      val positionId = parcel.readString()
      // valueOf throws IllegalArgumentException if the stored name matches no constant.
      val positionType = PositionType.valueOf(parcel.readString()!!)
      val plu = parcel.readString()
      val name = parcel.readString()
      val currentScannedStampsSize = parcel.readInt()
      val sizeOfAlcoholSet = parcel.readInt()
      val targetQuantity = parcel.readFloat()
      val quantity = parcel.readFloat()
      val currentQuantity: Float? = if (parcel.readInt() != 0) {
        parcel.readFloat()
      } else null
      // Booleans travel as ints, and any nonzero value reads back as true.
      val canBeAddedCisOrAlcoholStamp = parcel.readInt() != 0
      val canBeDeletedCisOrAlcoholStamp = parcel.readInt() != 0

      // The !! checks throw NullPointerException if a required string comes back null.
      return ShipmentPositionScanData(
        shipmentId!!,
        positionId!!,
        positionType,
        plu!!,
        name,
        currentScannedStampsSize,
        sizeOfAlcoholSet,
        targetQuantity,
        quantity,
        currentQuantity,
        canBeAddedCisOrAlcoholStamp,
        canBeDeletedCisOrAlcoholStamp
      )
    }

    override fun newArray(size: Int): Array<ShipmentPositionScanData?> {
      return arrayOfNulls(size)
    }
  }
}
