/*
 * Packs a markdown id with a product's PLU and name into a Parcel and rebuilds it.
 * createFromParcel reads the fields back in exactly the order writeToParcel writes them: the int
 * first, then the two strings.
 */
package ru.x5.mrm.markdown.ui.scan

import android.os.Parcel
import android.os.Parcelable

class MarkdownDeleteScanData(
  val markdownId: Int,
  val productPlu: String,
  val productName: String
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeInt(markdownId)
      writeString(productPlu)
      writeString(productName)
    }
  }

  companion object CREATOR : Parcelable.Creator<MarkdownDeleteScanData> {
    override fun createFromParcel(parcel: Parcel): MarkdownDeleteScanData {
      return MarkdownDeleteScanData(
        markdownId = parcel.readInt(),
        productPlu = parcel.readString()!!,
        productName = parcel.readString()!!
      )
    }

    /**
     * Lets the platform allocate typed arrays before it fills them.
     */
    override fun newArray(size: Int): Array<MarkdownDeleteScanData?> = arrayOfNulls(size)
  }
}
