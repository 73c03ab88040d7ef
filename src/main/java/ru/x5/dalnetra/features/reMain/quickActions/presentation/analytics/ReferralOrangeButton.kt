/*
 * Identifies the orange referral button as REFERRAL_ORANGE when referralOrangeClicked reports a
 * click.
 */
package ru.x5.dalnetra.features.reMain.quickActions.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object ReferralOrangeButton : Button() {
    override val name: String = "REFERRAL_ORANGE"
}
