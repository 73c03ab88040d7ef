/*
 * A Parcelable catalog level, so it can be put into a Bundle; parentId may be null and blockedText
 * is optional.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiSupportRequestsCatalogLevel(
    val id: Int,
    val parentId: Int?,
    val name: String,
    val hasChild: Boolean,
    val blockedText: String? = null,
) : Parcelable
