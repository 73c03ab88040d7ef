/*
 * Defines the shared analytics source for the referral block as the orange referral program quick
 * action.
 */
package ru.x5.dalnetra.features.main.orange.referallBlock.presentation.referralBlock.analytics

import ru.x5.dalnetra.features.main.quickActions.common.presentation.analytics.QuickActions
import ru.x5.dalnetra.features.main.quickActions.common.presentation.analytics.QuickActionsType

internal val SOURCE = QuickActions(QuickActionsType.ORANGE_REFERRAL_PROGRAM)
