/*
 * Immutable flags for acts of disagreement; isOnlyFrov, shouldPeriodFromParams and
 * isFilterContainsFrov default to true, the other five to false.
 */
package ru.x5.mrm.core.retailConfigProvider

data class ActsDisagreementConfig(
    val isOnlyFrov: Boolean = true,
    val isVisibleQuantityClosedActs: Boolean = false,
    val checkExpirationDate: Boolean = false,
    val canBeReleased: Boolean = false,
    val shouldPeriodFromParams: Boolean = true,
    val isActWithPositionType: Boolean = false,
    val shouldDescriptionTitle: Boolean = false,
    val isFilterContainsFrov: Boolean = true
)
