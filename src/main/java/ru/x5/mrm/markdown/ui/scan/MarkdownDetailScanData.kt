/*
 * Wraps one MarkdownTypedProduct so it can cross a Parcel. writeToParcel hands the product to its
 * own parcelable writer, and createFromParcel reads it back with this class's class loader so that
 * the nested type can be resolved.
 */
package ru.x5.mrm.markdown.ui.scan

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct

class MarkdownDetailScanData(
  val typedProduct: MarkdownTypedProduct
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeParcelable(typedProduct, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<MarkdownDetailScanData> {
    override fun createFromParcel(parcel: Parcel): MarkdownDetailScanData {
      return MarkdownDetailScanData(
        typedProduct = parcel.readParcelable(MarkdownDetailScanData::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<MarkdownDetailScanData?> = arrayOfNulls(size)
  }
}
