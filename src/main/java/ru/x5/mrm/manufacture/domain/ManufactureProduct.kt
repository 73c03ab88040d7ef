/*
 * Carries one product's details as a Parcelable value; every field except the own-production flag
 * may be null.
 */
package ru.x5.mrm.manufacture.domain

import android.os.Parcelable
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.model.ProductUnit

@Parcelize
data class ManufactureProduct(
    val plu: String?,
    val name: String?,
    val unit: ProductUnit?,
    val measure: String?,
    val isOwnProduction: Boolean = false,
    var quantity: Float?,
    var sentToStoreDateTime: LocalDateTime?,
    var productionDateTime: LocalDateTime?
) : Parcelable
