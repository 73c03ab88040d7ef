/*
 * Translates screen component effects into Unit emissions on a shared flow, decoupling effect
 * handling from whoever listens for home-tab scroll requests.
 */
package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import kotlinx.coroutines.flow.MutableSharedFlow

internal class ScrollToHomeTabEffectCollector(
    private val scrollToHomeTabRequests: MutableSharedFlow<Unit>
) {
    suspend operator fun invoke(effect: ReMainScreenComponent.Effect) {
        // Depending on buffer settings, emit may suspend until subscribers accept the value.
        when (effect) {
            is ReMainScreenComponent.Effect.ScrollToHomeTab -> {
                scrollToHomeTabRequests.emit(Unit)
            }
        }
    }
}
