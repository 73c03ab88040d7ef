/*
 * Parcelable input for the awards screen; groups left null make the screen fetch them itself.
 */
package ru.x5.una.features.awards.presentation.screen

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.x5.una.features.awards.presentation.model.UiAwardGroup

@Parcelize
data class AwardsScreenData(
    val awardGroups: List<UiAwardGroup>? = null,
) : Parcelable
