/*
 * Screen contract built on MVI intents, state and effects, plus a direct back-click entry point.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent

interface StoreHealthComponent : MviComponent<StoreHealthIntent, StoreHealthState, StoreHealthEffect> {

    fun onBackClicked()
}
