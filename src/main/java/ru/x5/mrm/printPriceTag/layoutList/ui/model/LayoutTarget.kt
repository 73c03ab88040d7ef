/*
 * Where a chosen layout applies: the queue, the price tag, or one product given by id, PLU and
 * name, each implementing Parcelable and Serializable.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

sealed class LayoutTarget : Parcelable, Serializable {
    @Parcelize
    object Queue : LayoutTarget()

    @Parcelize
    object PriceTag : LayoutTarget()

    @Parcelize
    data class Product(val id: String, val plu: String, val name: String) : LayoutTarget()
}
