/*
 * A Parcelable theme entry; unlike a catalog level, its parentId can never be null.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class UiSupportRequestsCatalogTheme(
    val id: Int,
    val parentId: Int,
    val name: String
) : Parcelable
