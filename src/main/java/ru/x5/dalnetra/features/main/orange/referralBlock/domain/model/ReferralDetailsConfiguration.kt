/*
 * Holds two availability flags, banner and statistics, both false unless set.
 */
package ru.x5.dalnetra.features.main.orange.referralBlock.domain.model

data class ReferralDetailsConfiguration(
    val isBannerAvailable: Boolean = false,
    val isStatisticsAvailable: Boolean = false
)
