/*
 * Drives the TN-entry bottom sheet. ChangeTn and Confirm intents are reported to analytics first,
 * and each intent then becomes either a state update or a Route given to onRoute. The typed text
 * is kept only in State.tn, which starts empty. Confirm reads that text back, so a non-empty value
 * needs an earlier ChangeTn.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.presentation.analytics.EnterTnBottomSheetAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.EnterTnBottomSheetComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.EnterTnBottomSheetComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.EnterTnBottomSheetComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.EnterTnBottomSheetComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

internal class DefaultEnterTnBottomSheetComponent(
  componentContext: ComponentContext,
  onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
  componentContext = componentContext, 
  initialState = State(), 
  onRoute = onRoute
), EnterTnBottomSheetComponent {
  private val analytics: EnterTnBottomSheetAnalytics by scope.inject()

  init {
    // Runs once at construction and ties lifecycle analytics to the injected analytics object.
    setupLifecycleAnalyticEvents(analytics)
  }

  public override fun handleIntent(intent: Intent) {
    when (intent) {
      is Intent.ChangeTn -> {
        analytics.changeTn()
        handleChangeTn(intent.tn)
      }

      is Intent.Confirm -> {
        analytics.confirm()
        handleConfirm()
      }

      // Back skips analytics, unlike the other two intents.
      Intent.Back -> handleBack()
    }
  }

  private fun handleBack() {
    route(Route.Back)
  }

  private fun handleChangeTn(tn: String) {
    // Replaces only tn in the current state and keeps isLoading as it was.
    updateState { it.copy(tn = tn) }
  }

  private fun handleConfirm() {
    // Sends the current text without checks. After ChangeTn("4512"), Confirm routes
    // ConfirmTn("4512"); with no prior change, it routes an empty string.
    route(Route.ConfirmTn(state.value.tn))
  }
}
