/*
 * Declares the single card-and-widget identity that referral block analytics events report as
 * REFERRAL_PROGRAM.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Card
import ru.x5.dalnetra.aura.common.analytics.model.Widget

internal data object CARD : Card(), Widget {

    override val name: String = "REFERRAL_PROGRAM"
}
