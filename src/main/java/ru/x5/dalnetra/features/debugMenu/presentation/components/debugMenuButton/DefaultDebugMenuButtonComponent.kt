/*
 * Backs a debug menu button whose state starts as false and is switched to true on lifecycle
 * creation only when the injected app config enables the debug menu; a click intent asks root
 * navigation to open the debug menu screen, and exceptions are only logged.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenuButton

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenuButton.DebugMenuButtonComponent.Intent

class DefaultDebugMenuButtonComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<DebugMenuButtonComponent.Intent, DebugMenuButtonComponent.State, DebugMenuButtonComponent.Effect>(
    componentContext, DebugMenuButtonComponent.State(false)
), DebugMenuButtonComponent, KoinComponent {

    /**
     * Both dependencies are resolved lazily from Koin on first access, not at construction.
     */
    private val rootNavigation: RootNavigation by inject()
    private val appConfig: AppConfig by inject()

    init {
        // The config is read on create, so the state stays false until the lifecycle reaches that
        // point.
        lifecycle.doOnCreate {
            if (appConfig.isDebugMenuEnabled) {
                updateState { it.copy(true) }
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.Clicked -> rootNavigation.navigateToDebugMenuScreen()
        }
    }

    /**
     * Only logs under this class's tag; the state is left unchanged.
     */
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = "DefaultDebugMenuButtonComponent")
    }
}
