/*
 * Bundles eight boolean switches for the acts-disagreement flow into one immutable value; built
 * with no arguments, only isOnlyFrov, shouldPeriodFromParams and isFilterContainsFrov are true.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.provider

data class UnaMigrationActsDisagreementConfig
(
    val isOnlyFrov: Boolean = true,
    val isVisibleQuantityClosedActs: Boolean = false,
    val checkExpirationDate: Boolean = false,
    val canBeReleased: Boolean = false,
    val shouldPeriodFromParams: Boolean = true,
    val isActWithPositionType: Boolean = false,
    val shouldDescriptionTitle: Boolean = false,
    val isFilterContainsFrov: Boolean = true
)
