/*
 * Drives the printer selection screen as a Decompose MVI component. Its state starts at the State
 * defaults and is filled once from the PrinterSelectionParams when the lifecycle first starts.
 * Intents are turned into routes handed to onRoute: a back click routes Back, and a printer click
 * routes Result with the chosen printer and layout group. No intent changes state and no effects
 * are sent. Screen lifecycle telemetry is recorded through an injected recorder.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
public class DefaultPrinterSelectionComponent(
   private val params: PrinterSelectionParams,
   componentContext: ComponentContext,
   onRoute: (PrinterSelectionComponent.Route) -> Unit
) : DefaultScreenMviComponent<PrinterSelectionComponent.Intent, PrinterSelectionComponent.State, PrinterSelectionComponent.Effect, PrinterSelectionComponent.Route>(
   componentContext,
   PrinterSelectionComponent.State(),
   onRoute
), PrinterSelectionComponent {
   /**
    * Koin's inject resolves the recorder lazily on first access, and that access happens in init.
    */
   private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

   init {
      this.screenTelemetry.observeScreenLifecycle(componentContext, this::class)
      // isOneTime = true copies the params into state only on the first start; later starts leave
      // the state as it is.
      this.doOnStart(isOneTime = true) { onStart() }
   }

   public override fun handleIntent(intent: PrinterSelectionComponent.Intent) {
      when (intent) {
         PrinterSelectionComponent.Intent.BackClick -> this.route(PrinterSelectionComponent.Route.Back)
         is PrinterSelectionComponent.Intent.PrinterClick -> this.onPrinterClick(intent)
      }
   }

   private fun onPrinterClick(intent: PrinterSelectionComponent.Intent.PrinterClick) {
      // The layout group is taken from the intent, not from params or state, so the view decides
      // which group the result carries.
      this.route(PrinterSelectionComponent.Route.Result(intent.printer, intent.layoutGroupType))
   }

   private fun onStart() {
      // copy is called with positional arguments, so this relies on State's constructor order:
      // layoutGroupType, printers, then selectedPrinterId.
      this.updateState { prevState ->
         prevState.copy(
            this.params.layoutGroupType,
            this.params.printers,
            this.params.selectedPrinterId
         )
      }
   }
}
