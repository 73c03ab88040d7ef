package ru.x5.dalnetra.aura.app.components.root.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.root.DefaultMgkRootComponent
import ru.x5.aura.mgk.root.MgkRootComponent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model.UiForceUpdateInfo
import ru.x5.dalnetra.aura.common.navigation.mgk.MgkResult
import ru.x5.dalnetra.aura.features.employee.presentation.model.EmployeeShift
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.DefaultPrintSettingsComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent

internal class DefaultRootComponent(
    delegate: ComponentContext,
) : RootComponent, CoroutineScopeComponent, ComponentContext by delegate {

    private val navigation = StackNavigation<Config>()

    // Delivers the result at most once, and only after the pop has succeeded.
    private fun createMgkResultHandler(
        pop: (callback: (Boolean) -> Unit) -> Unit,
        onResult: (MgkResult) -> Unit,
    ): (MgkResult) -> Unit {
        // The flag is set before popping, so a second result is ignored even if the first pop
        // fails. In that case no result is ever delivered for this screen.
        var isResultConsumed = false
        return { result ->
            if (!isResultConsumed) {
                isResultConsumed = true
                // The result is forwarded only when the pop callback reports success. It reaches
                // the caller after the Mgk screen has left the stack.
                pop { isPopped ->
                    if (isPopped) {
                        onResult(result)
                    }
                }
            }
        }
    }

    private fun mgkRootComponent(
        componentContext: ComponentContext,
        config: Config.Mgk,
    ): MgkRootComponent {
        return when (config) {
            is Config.Mgk.Deeplink -> DefaultMgkRootComponent(
                componentContext = componentContext,
                deeplink = config.deeplink,
                onComplete = { navigation.pop() },
            )

            is Config.Mgk.Route -> {
                DefaultMgkRootComponent(
                    componentContext = componentContext,
                    init = config.route,
                    onComplete = { navigation.pop() },
                    onResult = createMgkResultHandler(
                        pop = { callback -> navigation.pop { success -> callback(success) } },
                        onResult = config.onResult
                    )
                )
            }
        }
    }

    private fun printV2Settings(componentContext: ComponentContext): DefaultPrintSettingsComponent {
        return DefaultPrintSettingsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // Back from print settings pops the top entry of the root stack.
                    PrintSettingsComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    override fun onBackClicked(toIndex: Int) = navigation.popTo(toIndex)
    override fun onBackClicked() = navigation.pop()

    override fun onCoroutineException(throwable: Throwable) {
        // The parent handler runs first, then the failure is logged.
        super.onCoroutineException(throwable)
        Logger.e(throwable) { "Coroutine failed with exception" }
    }

    @Serializable
    sealed interface BottomSheetConfig {

        @Serializable
        data class SoftUpdate(
            val info: UiForceUpdateInfo
        ) : BottomSheetConfig

        @Serializable
        data class EditShift(
            val employeeShift: EmployeeShift,
            val onResult: (Long, Boolean, String, String) -> Unit
        ) : BottomSheetConfig

    }
}
