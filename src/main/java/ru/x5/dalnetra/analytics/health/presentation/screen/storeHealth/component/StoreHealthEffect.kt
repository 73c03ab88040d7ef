/*
 * Holds one-shot UI effects; the only one here navigates back.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface StoreHealthEffect : UiEffect {

    data object NavigateToBackScreen : StoreHealthEffect
}
