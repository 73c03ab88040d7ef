/*
 * Maps a store health effect to its action: NavigateToBackScreen, the only branch the when
 * handles, calls onBackClick once.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.content

import ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component.StoreHealthEffect

internal suspend fun handleNavigateBackEffect(
    item: StoreHealthEffect,
    onBackClick: () -> Unit,
) {
    when (item) {
        StoreHealthEffect.NavigateToBackScreen -> onBackClick.invoke()
    }
}
