/*
 * Bundles a manufacture with an optional product into one Parcelable value; the product defaults
 * to null.
 */
package ru.x5.mrm.manufacture.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.manufacture.domain.Manufacture
import ru.x5.mrm.manufacture.domain.ManufactureProduct

@Parcelize
data class ManufactureData(
    val manufacture: Manufacture,
    val product: ManufactureProduct? = null
) : Parcelable
