/*
 * Navigation label sent by navigateToBackWithError together with the product-details target
 * screen.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Navigation

public data object PlanogramNavigation : Navigation() {
    override val name: String = "NAVIGATE_TO_BACK_WITH_ERROR"
}
