/*
 * Contract for the health web page screen: MVI intents and state, plus back handling.
 */
package ru.x5.dalnetra.analytics.health.presentation.webview

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent

interface HealthWebViewComponent :
    BackHandlerOwner,
    MviComponent<HealthWebViewIntent, HealthWebViewState, HealthWebViewEffect> {

    fun onBackClicked()
}
