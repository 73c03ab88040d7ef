/*
 * Ties hiding the banner to a lifecycle: the controller hides the banner on each start and
 * restores it on each stop.
 */
package ru.x5.aura.common.features.overlayBanner.presentation.visibilityManager

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.doOnStop
import ru.x5.dalnetra.aura.common.features.overlayBanner.domain.OverlayBannerController

class OverlayBannerVisibilityManagerImpl(
    private val controller: OverlayBannerController
) : OverlayBannerVisibilityManager {

    override fun hideWithinLifecycle(lifecycle: Lifecycle) {
        // With isOneTime = false, both callbacks stay registered, so every start/stop cycle
        // repeats the hide and restore pair.
        lifecycle.doOnStart(isOneTime = false) {
            controller.hide()
        }

        lifecycle.doOnStop(isOneTime = false) {
            controller.restore()
        }
    }
}
