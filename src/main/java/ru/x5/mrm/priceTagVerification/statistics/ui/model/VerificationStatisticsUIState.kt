/*
 * Wraps the detail model, which defaults to zero counts and today.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui.model

internal data class VerificationStatisticsUIState(val detail: UiVerificationStatistics = UiVerificationStatistics())
