/*
 * Carries what the position counting screen needs about one position in one counting area of an
 * inventory. @Parcelize generates the Parcelable code that the screen's writeToParcel and Creator
 * delegate to.
 */
package ru.x5.mrm.inventory.full.ui.positionCounting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.model.ProductUnit

@Parcelize
data class PositionCountingScreenData(
    val inventoryId: Long,
    val areaId: Long,
    val areaNumber: String,
    val positionId: Long?,
    val countId: Long,
    val countedQuantity: Float?,
    val name: String,
    val plu: String,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?,
    val unit: ProductUnit?,
    val isNewPosition: Boolean,
    val netWeight: Float?
) : Parcelable
