/*
 * Declares the single entry point through which the UI posts intents to a component.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi

interface UiIntentComponent<Intent: UiIntent> {
    fun postIntent(intent: Intent)
}
