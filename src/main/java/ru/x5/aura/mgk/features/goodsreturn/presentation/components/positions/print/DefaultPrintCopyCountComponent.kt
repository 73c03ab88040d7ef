/*
 * Drives the copy-count dialog, starting from the interface's default of one copy. Each intent
 * either replaces the held count or navigates through the onRoute callback, and confirming
 * forwards the count only when it passes the state's validity check.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.print

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent

internal class DefaultPrintCopyCountComponent(
    componentContext: ComponentContext,
    onRoute: (PrintCopyCountComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<PrintCopyCountComponent.Intent, PrintCopyCountComponent.State, PrintCopyCountComponent.Effect, PrintCopyCountComponent.Route>(
        componentContext = componentContext,
        initialState = PrintCopyCountComponent.State(),
        onRoute = onRoute,
    ),
    PrintCopyCountComponent {
    override fun handleIntent(intent: PrintCopyCountComponent.Intent) {
        when (intent) {
            is PrintCopyCountComponent.Intent.ChangeCount -> updateState { it.copy(count = intent.count) }
            PrintCopyCountComponent.Intent.Confirm -> handleConfirm()
            PrintCopyCountComponent.Intent.Back -> route(PrintCopyCountComponent.Route.Back)
        }
    }

    private fun handleConfirm() {
        // Returns silently on null and also narrows the count to Int for the route; a count of 11
        // stays in state but is never routed, while 3 routes Confirm(3).
        val count = state.value.count ?: return
        if (state.value.isValid) {
            route(PrintCopyCountComponent.Route.Confirm(count))
        }
    }
}
