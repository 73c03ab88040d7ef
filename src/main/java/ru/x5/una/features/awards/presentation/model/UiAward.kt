/*
 * Parcelable UI model of a single award, with an id and optional picture URL, title and
 * description.
 */
package ru.x5.una.features.awards.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiAward(
    val id: Long,
    val pictureUrl: String?,
    val title: String?,
    val description: String?,
) : Parcelable
