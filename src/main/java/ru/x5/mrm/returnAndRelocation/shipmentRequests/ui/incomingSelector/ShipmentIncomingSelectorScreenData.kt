/*
 * Carries the values the incoming selector screen needs and implements Parcelable by hand so they
 * can be written to and rebuilt from an Android Parcel.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector

import android.os.Parcel
import android.os.Parcelable

data class ShipmentIncomingSelectorScreenData(
  val shipmentRequestId: Long,
  val supplierId: String,
  val supplierName: String?,
  val scannedBarcodeValue: String
) : Parcelable {

  /**
   * Writes fields in declaration order. createFromParcel must read them back in this same order
   * and with the same types, or values land in the wrong fields.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeLong(shipmentRequestId)
    parcel.writeString(supplierId)
    parcel.writeString(supplierName)
    parcel.writeString(scannedBarcodeValue)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ShipmentIncomingSelectorScreenData> {
    override fun createFromParcel(parcel: Parcel): ShipmentIncomingSelectorScreenData {
      // The non-null asserts make a parcel holding null for supplierId or scannedBarcodeValue
      // throw NullPointerException. Only supplierName may come back null.
      return ShipmentIncomingSelectorScreenData(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!
      )
    }

    override fun newArray(size: Int): Array<ShipmentIncomingSelectorScreenData?> {
      return arrayOfNulls(size)
    }
  }

}
