/*
 * Carries one stock entry's display data between Android components through Parcel. writeToParcel
 * flattens the fields in a fixed sequence, and CREATOR rebuilds a UiStack by reading that same
 * sequence back. Nullable values and booleans are stored as int markers, and enums are stored by
 * name.
 */
package ru.x5.mrm.composeUiComponents.stack

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.model.ProductItemStackState
import ru.x5.mrm.core.model.ProductUnit

class UiStack(
    val id: String,
    val expirationDate: String?,
    val daysBeforeExpire: Int,
    val markdownDays: Int,
    val quantity: Float?,
    val unit: ProductUnit,
    val state: ProductItemStackState?,
    val isNew: Boolean,
    val hasQuantityError: Boolean,
    val hasExpirationDateError: Boolean,
    val isMarkdownAllowed: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel field for field. Adding,
     * removing or reordering a field on only one side shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(expirationDate)
            writeInt(daysBeforeExpire)
            writeInt(markdownDays)
            // Nullable values are preceded by a presence flag, 1 or 0. The value itself is written
            // only when the flag is 1.
            quantity?.let {
                writeInt(1)
                writeFloat(it)
            } ?: writeInt(0)
            // Enums travel by name, so valueOf on read throws if the name has no matching
            // constant.
            writeString(unit.name)
            state?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
            // Booleans are written as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (isNew) 1 else 0)
            writeInt(if (hasQuantityError) 1 else 0)
            writeInt(if (hasExpirationDateError) 1 else 0)
            writeInt(if (isMarkdownAllowed) 1 else 0)
        }

    }

    companion object CREATOR : Parcelable.Creator<UiStack> {
        override fun createFromParcel(parcel: Parcel): UiStack {
            // Kotlin evaluates named arguments in the order they are written here, which is what
            // keeps the reads aligned with the writes.
            return UiStack(
                id = parcel.readString()!!,
                expirationDate = parcel.readString(),
                daysBeforeExpire = parcel.readInt(),
                markdownDays = parcel.readInt(),
                quantity = if (parcel.readInt() == 0) null else parcel.readFloat(),
                unit = ProductUnit.valueOf(parcel.readString()!!),
                state = if (parcel.readInt() == 0) null else ProductItemStackState.valueOf(
                    parcel.readString()!!
                ),
                isNew = parcel.readInt() != 0,
                hasQuantityError = parcel.readInt() != 0,
                hasExpirationDateError = parcel.readInt() != 0,
                isMarkdownAllowed = parcel.readInt() != 0,
            )

        }

        override fun newArray(size: Int): Array<UiStack?> = arrayOfNulls(size)
    }
}
