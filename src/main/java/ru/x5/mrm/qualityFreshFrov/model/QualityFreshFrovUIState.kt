/*
 * Screen state holding the UI quality type, which is null by default.
 */
package ru.x5.mrm.qualityFreshFrov.model

data class QualityFreshFrovUIState(
    val uiQualityType: UiQualityType? = null,
)
