/*
 * Models the product screen's data as a sealed, parcelable hierarchy: a scanned DataMatrix string,
 * or a Simple, Marking or Alcohol product. Each concrete class writes its fields into a Parcel by
 * hand in writeToParcel. Its Creator, exposed as a static CREATOR field, rebuilds the object by
 * reading the same fields in the same order. The nested Info and Mark lists are written as an
 * element count followed by each element's fields inline, and are read back through the element's
 * CREATOR on the same parcel. Any change to a field's order or type must be made in both the
 * writer and its Creator.
 */
package ru.x5.mrm.checks.markingCheck.ui.product

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

/**
 * Sealed, so a `when` over this type must cover ScannedDataMatrix and every MarkingCheckProduct
 * subclass.
 */
sealed class MarkingCheckProductScreenData : Parcelable {
  /**
   * Data class, so two scans with equal value strings compare equal.
   */
  data class ScannedDataMatrix(
    val value: String
  ) : MarkingCheckProductScreenData() {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeString(value)
    }

    /**
     * Reads the single string back; a parcel holding a null string there throws at the `!!`.
     */
    class Creator : Parcelable.Creator<ScannedDataMatrix> {
      override fun createFromParcel(parcel: Parcel): ScannedDataMatrix = with(parcel) {
        ScannedDataMatrix(
            value = readString()!!
        )
      }

      override fun newArray(size: Int): Array<ScannedDataMatrix?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<ScannedDataMatrix> = Creator()
    }
  }

  sealed class MarkingCheckProduct : MarkingCheckProductScreenData() {
    class Simple(
      val plu: String,
      val name: String?,
      val hasCis: Boolean,
      val hasAlcoholStamp: Boolean,
    ) : MarkingCheckProduct() {
      override fun describeContents(): Int = 0

      /**
       * Field order here is the contract Creator.createFromParcel reads back, and name is the only
       * field that may be null.
       */
      override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(plu)
        writeString(name)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        writeInt(if (hasCis) 1 else 0)
        writeInt(if (hasAlcoholStamp) 1 else 0)
      }

      class Creator : Parcelable.Creator<Simple> {
        override fun createFromParcel(parcel: Parcel): Simple = with(parcel) {
          Simple(
              plu = readString()!!,
              name = readString(),
              hasCis = readInt().let { it != 0 },
              hasAlcoholStamp = readInt().let { it != 0 }
          )
        }

        override fun newArray(size: Int): Array<Simple?> = arrayOfNulls(size)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Simple> = Creator()
      }
    }

    /**
     * Here plu may be null, unlike Simple and Alcohol, while message and status are required.
     */
    class Marking(
      val plu: String?,
      val name: String?,
      val message: String,
      val status: String,
      val infoList: List<Info>,
    ) : MarkingCheckProduct() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(plu)
        writeString(name)
        writeString(message)
        writeString(status)
        // The count precedes the entries so the reader knows how many Info records follow. For
        // example, two entries write 2, then name, value, name, value.
        writeInt(infoList.size)
        infoList.forEach { info ->
          info.writeToParcel(this, flags)
        }
      }

      /**
       * Info writes only its own two strings, with no type marker, so it can only be read back by
       * Info.CREATOR.
       */
      class Info(
        val name: String,
        val value: String?,
      ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
          writeString(name)
          writeString(value)
        }

        class Creator : Parcelable.Creator<Info> {
          override fun createFromParcel(parcel: Parcel): Info = with(parcel) {
            // Here name must be non-null and value may be null.
            Info(
                name = readString()!!,
                value = readString()
            )
          }

          override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)
        }

        companion object {
          @JvmField
          val CREATOR: Parcelable.Creator<Info> = Creator()
        }
      }

      class Creator : Parcelable.Creator<Marking> {
        override fun createFromParcel(parcel: Parcel): Marking = with(parcel) {
          Marking(
              plu = readString(),
              name = readString(),
              message = readString()!!,
              status = readString()!!,
              infoList = run {
                // The count is read before the entries, matching the writer. A count of 0 gives an
                // empty list.
                val size = readInt()
                List(size) {
                  // Uses the outer parcel (this@with) so each Info continues reading from the
                  // current parcel position.
                  Info.CREATOR.createFromParcel(this@with)
                }
              },
          )
        }

        override fun newArray(size: Int): Array<Marking?> = arrayOfNulls(size)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Marking> = Creator()
      }
    }

    /**
     * Of its fields, only plu, checkingState, stamp and marks are required. Every other field may
     * be null and round-trips as null.
     */
    class Alcohol(
      val plu: String,
      val name: String?,
      val amcStatusCode: String?,
      val message: String?,
      val supplier: String?,
      val supplierNumber: String?,
      val orderNumber: String?,
      val ttnNumber: String?,
      val ttnDate: LocalDateTime?,
      val accountingType: String?,
      val checkingState: String,
      val stamp: String,
      val marks: List<Mark>,
    ) : MarkingCheckProduct() {

      override fun describeContents(): Int = 0

      override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(plu)
        writeString(name)
        writeString(amcStatusCode)
        writeString(message)
        writeString(supplier)
        writeString(supplierNumber)
        writeString(orderNumber)
        writeString(ttnNumber)
        // The date is written as a Serializable object; a null date reads back as null through the
        // nullable cast in the Creator.
        writeSerializable(ttnDate)
        writeString(accountingType)
        writeString(checkingState)
        writeString(stamp)
        writeInt(marks.size)
        // As with Marking, the mark count comes first, followed by each mark's series and number
        // inline.
        marks.forEach { it.writeToParcel(this, flags) }
      }

      class Mark(
        val series: String,
        val number: String,
      ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
          writeString(series)
          writeString(number)
        }

        class Creator : Parcelable.Creator<Mark> {
          override fun createFromParcel(parcel: Parcel): Mark = with(parcel) {
            // Both series and number are required, so a null string in either position throws
            // here.
            Mark(
                series = readString()!!,
                number = readString()!!,
            )
          }

          override fun newArray(size: Int): Array<Mark?> = arrayOfNulls(size)
        }

        companion object {
          @JvmField
          val CREATOR: Parcelable.Creator<Mark> = Creator()
        }
      }

      class Creator : Parcelable.Creator<Alcohol> {
        override fun createFromParcel(parcel: Parcel): Alcohol = with(parcel) {
          Alcohol(
              plu = readString()!!,
              name = readString(),
              amcStatusCode = readString(),
              message = readString(),
              supplier = readString(),
              supplierNumber = readString(),
              orderNumber = readString(),
              ttnNumber = readString(),
              ttnDate = readSerializable() as LocalDateTime?,
              accountingType = readString(),
              checkingState = readString()!!,
              stamp = readString()!!,
              marks = List(readInt()) {
                // List(readInt()) reads the count first, then builds that many marks from the same
                // parcel in order.
                Mark.CREATOR.createFromParcel(this@with)
              },
          )
        }

        override fun newArray(size: Int): Array<Alcohol?> = arrayOfNulls(size)
      }

      companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Alcohol> = Creator()
      }
    }
  }
}
