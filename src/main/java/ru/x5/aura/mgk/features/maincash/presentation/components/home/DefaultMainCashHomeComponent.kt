/*
 * Drives the main-cash home screen by handling intents, keeping a State with the selected process
 * and three permission flags, and turning a continue click into the route for the selected
 * process. On creation it sets up lifecycle analytics, routes back when the system back handler
 * fires, and starts a coroutine that reads stored user info and sets the flags. Selecting a
 * process and clicking continue each report an analytics event.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.home

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.features.maincash.presentation.analytics.MainCashHomeAnalytics
import ru.x5.aura.mgk.features.maincash.presentation.analytics.model.MainCashHomeButton
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage

class DefaultMainCashHomeComponent(
    componentContext: ComponentContext,
    onRoute: (MainCashHomeComponent.Route) -> Unit,
) : MgkDefaultScreenMviComponent<MainCashHomeComponent.Intent, MainCashHomeComponent.State, MainCashHomeComponent.Effect, MainCashHomeComponent.Route>(componentContext, MainCashHomeComponent.State(), onRoute), MainCashHomeComponent {
    /**
     * Resolved lazily from the component's scope, while userInfoStorage below comes from the
     * global Koin context.
     */
    private val analytics: MainCashHomeAnalytics by scope.inject()

    private val userInfoStorage: UserInfoStorage by inject()

    init {
        setupLifecycleAnalyticEvents(analytics)
        // System back and the BackClick intent both go through handleBackClick, so each emits
        // Route.Back.
        registerBackHandler { handleBackClick() }
        // Runs asynchronously, so the flags keep the values set by State() until the coroutine
        // updates them.
        onSetPermissions()
    }

    override fun handleIntent(intent: MainCashHomeComponent.Intent) {
        when (intent) {
            is MainCashHomeComponent.Intent.BackClick -> handleBackClick()
            is MainCashHomeComponent.Intent.OnContinueClicked -> handleOnContinueClicked()
            is MainCashHomeComponent.Intent.OnProcessSelected -> handleOnProcessSelected(intent.process)
        }
    }

    private fun handleBackClick() {
        route(MainCashHomeComponent.Route.Back)
    }

    private fun handleOnContinueClicked() {
        // The continue event is logged before the selection is checked, so it is recorded even
        // when a null selection makes the click do nothing.
        this.analytics.continueClicked()
        when (state.value.selectedProcess) {
            MainCashHomeComponent.Process.MAIN_CASH_RECALCULATE -> route(MainCashHomeComponent.Route.RecalculateCashMenu)
            MainCashHomeComponent.Process.MAIN_CASH_CONTROL -> route(MainCashHomeComponent.Route.RecalculateControlMenu)
            MainCashHomeComponent.Process.MAIN_CASH_ENCASHMENT -> route(MainCashHomeComponent.Route.Encashment)
            null -> Unit
        }
    }

    private fun onSetPermissions() {
        launch {
            val userInfo = this@DefaultMainCashHomeComponent.userInfoStorage.get()
            // Missing user info or a missing permission list gives null, and == true turns that
            // null into false, so each flag is true only when its exact string is in the list.
            val permissions = userInfo?.permissions
            val hasCashRecalculation = permissions?.contains("AURA:MAIN:PROCESS:CASH:BALANCE_RECALCULATION") == true
            val hasCashControl = permissions?.contains("AURA:MAIN:PROCESS:CASH:CASHIER_RECALCULATION") == true
            val hasCashEncashment = permissions?.contains("AURA:MAIN:PROCESS:CASH:ENCASHMENT") == true
            // All three flags are written in one copy, so the screen sees them change together.
            updateState {
                it.copy(
                    hasCashRecalculation = hasCashRecalculation,
                    hasCashControl = hasCashControl,
                    hasCashEncashment = hasCashEncashment,
                )
            }
        }
    }

    private fun handleOnProcessSelected(process: MainCashHomeComponent.Process) {
        updateState {
            it.copy(selectedProcess = process)
        }
        // State is updated first, then the event is logged; selecting the same process again logs
        // again.
        analytics.processSelected(process.toAnalyticsButton())
    }

    private fun MainCashHomeComponent.Process.toAnalyticsButton(): MainCashHomeButton =
        when (this) {
            MainCashHomeComponent.Process.MAIN_CASH_RECALCULATE -> MainCashHomeButton.ProcessMainCashRecalculate
            MainCashHomeComponent.Process.MAIN_CASH_CONTROL -> MainCashHomeButton.ProcessMainCashControl
            MainCashHomeComponent.Process.MAIN_CASH_ENCASHMENT -> MainCashHomeButton.ProcessMainCashEncashment
        }

    companion object {
        const val PERMISSION_CASH_RECALCULATE: String = "AURA:MAIN:PROCESS:CASH:BALANCE_RECALCULATION"

        const val PERMISSION_CASH_CONTROL: String = "AURA:MAIN:PROCESS:CASH:CASHIER_RECALCULATION"

        const val PERMISSION_CASH_ENCASHMENT: String = "AURA:MAIN:PROCESS:CASH:ENCASHMENT"
    }
}
