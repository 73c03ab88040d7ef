/*
 * Parcels an optional Product, which holds an optional unknown-type product (PLU and name) and an
 * optional MarkdownTypedProduct. Each nullable value written by hand is preceded by an int flag, 1
 * for present and 0 for absent. Each createFromParcel reads that flag before deciding whether to
 * read the body, so writer and reader must keep the same order at every level. The typed product
 * instead goes through writeParcelable, which records its own null marker.
 */
package ru.x5.mrm.markdown.ui.scan

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct

class MarkdownPreDetailScanData(
  val product: Product? = null,
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // A null product writes only the 0 flag, so the parcel then holds a single int.
      product?.let {
        writeInt(1)
        it.writeToParcel(this, flags)
      } ?: writeInt(0)
    }
  }

  class Product(
    val unknownTypeProduct: UnknownTypeProduct? = null,
    val markdownTypedProduct: MarkdownTypedProduct? = null,
  ) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.apply {
        unknownTypeProduct?.let {
          writeInt(1)
          it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeParcelable(markdownTypedProduct, flags)
      }
    }

    class UnknownTypeProduct(
      val plu: String,
      val name: String
    ) : Parcelable {
      override fun describeContents(): Int = 0
      override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
          writeString(plu)
          writeString(name)
        }
      }

      companion object CREATOR : Parcelable.Creator<UnknownTypeProduct> {
        override fun createFromParcel(parcel: Parcel): UnknownTypeProduct {
          return UnknownTypeProduct(
            plu = parcel.readString()!!,
            name = parcel.readString()!!
          )
        }

        override fun newArray(size: Int): Array<UnknownTypeProduct?> = arrayOfNulls(size)
      }
    }

    companion object CREATOR : Parcelable.Creator<Product> {
      override fun createFromParcel(parcel: Parcel): Product {
        // Reads the unknown-type flag and its body before the typed product, matching the order in
        // writeToParcel; any flag other than 0 counts as present.
        return Product(
          unknownTypeProduct = if (parcel.readInt() == 0) {
            null
          } else {
            UnknownTypeProduct.createFromParcel(parcel)
          },
          markdownTypedProduct = parcel.readParcelable(Product::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
  }

  companion object CREATOR : Parcelable.Creator<MarkdownPreDetailScanData> {
    override fun createFromParcel(parcel: Parcel): MarkdownPreDetailScanData {
      return MarkdownPreDetailScanData(
        product = if (parcel.readInt() == 0) {
          null
        } else {
          Product.createFromParcel(parcel)
        }
      )
    }

    override fun newArray(size: Int): Array<MarkdownPreDetailScanData?> = arrayOfNulls(size)
  }
}
