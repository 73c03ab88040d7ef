/*
 * Parcelable UI model of a named group of awards; the name and the list may both be null.
 */
package ru.x5.una.features.awards.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UiAwardGroup(
    val name: String?,
    val awards: List<UiAward>?,
) : Parcelable
