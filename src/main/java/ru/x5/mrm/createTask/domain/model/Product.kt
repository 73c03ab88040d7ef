/*
 * Parcelable product record in which every field is nullable and defaults to null, so Product()
 * builds an empty instance.
 */
package ru.x5.mrm.createTask.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.model.ProductUnit

/**
 * price is a nullable Float, so a set value is held at single precision.
 */
@Parcelize
data class Product(
    val plu: String? = null,
    val name: String? = null,
    val categoryCode: String? = null,
    val categoryName: String? = null,
    val unit: ProductUnit? = null,
    val price: Float? = null
) : Parcelable
