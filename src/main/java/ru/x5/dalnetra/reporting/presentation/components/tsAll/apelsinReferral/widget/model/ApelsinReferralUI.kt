/*
 * UI state for the referral widget. Its four RawInt counters have no default, so every caller must
 * supply them, while the five strings default to one shared placeholder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.widget.model

import ru.x5.dalnetra.analytics.common.noData.RawInt

data class ApelsinReferralUI(
    val monthNum: RawInt,
    val revenue: RawInt,
    val invitations: RawInt,
    val purchasesOver1000: RawInt,
    val updatedAt: String = "н/д",
    val period: String = "н/д",
    val primaryText: String = "н/д",
    val primaryTextColor: String = "н/д",
    val descriptionTextLine1: String = "н/д"
)
