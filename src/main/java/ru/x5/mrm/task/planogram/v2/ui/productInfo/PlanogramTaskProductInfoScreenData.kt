/*
 * Carries a product's photo links, PLU, name, unit, stock, prices and two shelf-position records
 * between Android components by flattening them into a Parcel and rebuilding them from it. Parcel
 * stores values without names, so writeToParcel and the private Parcel constructors must touch the
 * same fields in the same order. Each nullable number is preceded by an int presence flag. Each
 * position record is written inline after its own flag. The CREATOR companions are the entry
 * points the platform calls to rebuild objects.
 */
package ru.x5.mrm.task.planogram.v2.ui.productInfo

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.model.ProductUnit

/**
 * UI data class для передачи информации о товаре на экран детальной информации о товаре.
 */
data class PlanogramTaskProductInfoScreenData(
    val productPhotoThumbnail: String? = null,
    val productPhotoFullSize: String? = null,
    val productPlu: String,
    val productName: String? = null,
    val unit: ProductUnit,
    val stock: Float? = null,
    val sellingPrice: Float? = null,
    val regularPrice: Float? = null,
    val newPlanogramInfo: PlanogramPositionInfo? = null,
    val oldPlanogramInfo: PlanogramPositionInfo? = null,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. The PLU and unit name are
     * forced non-null, so a parcel lacking them throws. The unit is matched by enum constant name,
     * so renaming a constant breaks parcels written before the rename.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        enumValueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else PlanogramPositionInfo.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else PlanogramPositionInfo.createFromParcel(parcel),
    ) {
    }

    /**
     * Strings go through writeString, which records null itself. Numbers and nested records need
     * the explicit 0/1 flag written first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productPhotoThumbnail)
        parcel.writeString(productPhotoFullSize)
        parcel.writeString(productPlu)
        parcel.writeString(productName)
        parcel.writeString(unit.name)
        // Example: stock 12.5 writes 1 then 12.5, while a null stock writes only 0. On reading,
        // the 0 stops the constructor from consuming a float.
        stock.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeFloat(it)} }
        sellingPrice.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeFloat(it)} }
        regularPrice.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeFloat(it)} }
        // The nested record is written without its own header, so the reader calls
        // PlanogramPositionInfo.createFromParcel directly at this same position.
        newPlanogramInfo.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); it.writeToParcel(parcel, flags)} }
        oldPlanogramInfo.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); it.writeToParcel(parcel, flags)} }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Describes where the product sits in one planogram, including segment, shelf, position,
     * facing sizes and item count. The outer class keeps one of these for the new layout and one
     * for the old.
     */
    data class PlanogramPositionInfo(
        val segmentNumber: Int? = null,
        val shelfNumber: Int? = null,
        val positionNumber: Int? = null,
        val merchGroupCode: String? = null,
        val faceWidth: Int? = null,
        val faceHeight: Int? = null,
        val faceDepth: Int? = null,
        val itemsNumber: Int? = null,
        val displayStyle: String? = null,
    ) : Parcelable {
        /**
         * Mirrors writeToParcel field by field. Each Int is read only when its preceding flag is
         * nonzero, and the two strings are read directly.
         */
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        ) {
        }

        /**
         * The order here fixes the wire layout. The two strings must stay at the fourth and last
         * positions to match the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            segmentNumber.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(it)} }
            shelfNumber.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(it)} }
            positionNumber.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(it)} }
            parcel.writeString(merchGroupCode)
            faceWidth.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(it)} }
            faceHeight.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(it)} }
            faceDepth.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(it)} }
            itemsNumber.let { if (it == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(it)} }
            parcel.writeString(displayStyle)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Called both by the platform and by the outer class's constructor for inline nested
         * records.
         */
        companion object CREATOR : Parcelable.Creator<PlanogramPositionInfo> {
            override fun createFromParcel(parcel: Parcel): PlanogramPositionInfo {
                return PlanogramPositionInfo(parcel)
            }

            /**
             * Creates an empty array for the platform to fill. Its slots start as null.
             */
            override fun newArray(size: Int): Array<PlanogramPositionInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Lets the platform rebuild the screen data from a Parcel. It forwards to the private
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<PlanogramTaskProductInfoScreenData> {
        override fun createFromParcel(parcel: Parcel): PlanogramTaskProductInfoScreenData {
            return PlanogramTaskProductInfoScreenData(parcel)
        }

        override fun newArray(size: Int): Array<PlanogramTaskProductInfoScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
