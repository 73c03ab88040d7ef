/*
 * Declares the contract between the TN-entry sheet's logic and its UI. The UI sends Intents and
 * reads State, and the sheet is left through a Route. ConfirmTn carries the entered tn out, while
 * Back carries nothing.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface EnterTnBottomSheetComponent :
  BaseScreenComponent<EnterTnBottomSheetComponent.Intent, EnterTnBottomSheetComponent.State, EnterTnBottomSheetComponent.Effect, EnterTnBottomSheetComponent.Route> {
  public sealed interface Intent : UiIntent {
    public data object Back : Intent

    public data object Confirm : Intent

    public data class ChangeTn(
      public val tn: String,
    ) : Intent
  }

  public sealed interface Effect : UiEffect

  public sealed interface Route : UiRoute {
    public data object Back : Route

    public data class ConfirmTn(
      public val tn: String,
    ) : Route
  }

  /**
   * The defaults give an empty tn and isLoading set to false. The component starts from these
   * values.
   */
  public data class State(
    public val tn: String = "",
    public val isLoading: Boolean = false,
  ) : UiState
}
