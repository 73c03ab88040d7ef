/*
 * Analytics section named "QUICK_ACTIONS_" plus the type's name, e.g.
 * QUICK_ACTIONS_ORANGE_LINK_QR_CODE.
 */
package ru.x5.dalnetra.features.main.quickActions.common.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

data class QuickActions(val type: QuickActionsType) : Section() {
    override val name: String = "QUICK_ACTIONS_${type.name}"
}
