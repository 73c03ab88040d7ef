/*
 * Declares the contract of the printer selection screen: its state, the intents the view may send
 * and the routes the component may emit, all bound to the generic ScreenMviComponent types. The
 * default State shows the ALL_LAYOUT group with no printers and no selection until an
 * implementation fills it in. Effect has no subtypes declared here.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiPrinter
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

@Deprecated("")
public interface PrinterSelectionComponent : ScreenMviComponent<PrinterSelectionComponent.Intent, PrinterSelectionComponent.State, PrinterSelectionComponent.Effect, PrinterSelectionComponent.Route> {
   public data class State(
      val layoutGroupType: UiLayoutGroupType = UiLayoutGroupType.ALL_LAYOUT,
      val printers: List<UiPrinter> = emptyList(),
      val selectedPrinterId: String? = null
   ) : UiState

   public sealed interface Effect : UiEffect

   public sealed interface Intent : UiIntent {
      /**
       * PrinterClick and Result are plain classes, not data classes, so two instances with equal
       * fields do not compare equal.
       */
      public class PrinterClick(
         public val printer: UiPrinter,
         public val layoutGroupType: UiLayoutGroupType
      ) : Intent

      public data object BackClick : Intent
   }

   public sealed interface Route : UiRoute {
      public class Result(
         public val printer: UiPrinter,
         public val layoutGroupType: UiLayoutGroupType
      ) : Route

      public data object Back : Route
   }
}
