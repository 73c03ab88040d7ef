/*
 * UI effect type for the web view screen; it declares no subtypes.
 */
package ru.x5.dalnetra.analytics.health.presentation.webview

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

sealed interface HealthWebViewEffect: UiEffect {
}
