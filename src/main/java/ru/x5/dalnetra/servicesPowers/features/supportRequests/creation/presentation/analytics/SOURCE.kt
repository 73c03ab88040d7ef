/*
 * Screen identifier used as the source of every event built by SupportRequestCreationAnalytics.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Screen

data object SOURCE : Screen() {

    override val name = "SUPPORT_REQUEST_CREATION"
}
