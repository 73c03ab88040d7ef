/*
 * Keeps the overlay banner in a state flow, starting at the connectivity default. hide switches it
 * to Hidden and remembers the banner it replaced. restore puts that banner back once and then
 * forgets it.
 */
package ru.x5.dalnetra.aura.common.features.overlayBanner.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.x5.aura.common.features.overlayBanner.domain.model.OverlayBannerType

class OverlayBannerControllerImpl : OverlayBannerController {

    private val _bannerState: MutableStateFlow<OverlayBannerType> =
        MutableStateFlow(DEFAULT_OVERLAY_BANNER_TYPE)
    override val bannerState: StateFlow<OverlayBannerType> = _bannerState.asStateFlow()

    private var suppressedState: OverlayBannerType? = null

    override fun hide() {
        _bannerState.update { current ->
            if (current !is OverlayBannerType.Hidden) {
                // Only a visible banner is remembered, so a second hide does not overwrite the
                // saved banner with Hidden.
                suppressedState = current
            }

            OverlayBannerType.Hidden
        }
    }

    override fun restore() {
        suppressedState?.let { newState ->
            _bannerState.value = newState
            // Cleared so that a repeated restore does nothing until the next hide.
            suppressedState = null
        }
    }
}
