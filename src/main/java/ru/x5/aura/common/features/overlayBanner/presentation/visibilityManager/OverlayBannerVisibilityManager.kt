package ru.x5.aura.common.features.overlayBanner.presentation.visibilityManager

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Hides and restores on every start and stop, not just the first.
 */
interface OverlayBannerVisibilityManager {
    /**
     * Hide banner when lifecycle started, and return when lifecycle stopped.
     */
    fun hideWithinLifecycle(lifecycle: Lifecycle)
}
