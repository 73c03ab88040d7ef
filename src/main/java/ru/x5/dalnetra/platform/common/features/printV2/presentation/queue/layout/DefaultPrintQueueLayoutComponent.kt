/*
 * Drives layout selection for the print queue as an MVI component. Its initial state comes from
 * the layouts and current layout passed in. Selecting an entry only rewrites currentLayout in
 * state. The parent learns the outcome solely through the onAccept and onDismiss callbacks.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.layout

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

public class DefaultPrintQueueLayoutComponent(
    componentContext: ComponentContext,
    currentLayout: Layout,
    layouts: List<Layout>,

    private val onDismiss: () -> Unit,
    private val onAccept: (Layout) -> Unit,
) : DefaultMviComponent<PrintQueueLayoutComponent.Intent, PrintQueueLayoutComponent.State, PrintQueueLayoutComponent.Effect>(
    componentContext,
    PrintQueueLayoutComponent.State(layouts = layouts, currentLayout = currentLayout),
), PrintQueueLayoutComponent {
    override fun handleIntent(intent: PrintQueueLayoutComponent.Intent) {
        when (intent) {
            // State is read at click time, so the latest selection wins: after SelectClick(B) and
            // then AcceptClick, onAccept receives B.
            PrintQueueLayoutComponent.Intent.AcceptClick -> onAccept(state.value.currentLayout)
            // Cancel and sheet dismissal lead to the same callback.
            PrintQueueLayoutComponent.Intent.CancelClick -> onDismiss()
            PrintQueueLayoutComponent.Intent.DismissBottomSheet -> onDismiss()
            is PrintQueueLayoutComponent.Intent.SelectClick -> handleClick(intent.layout)
        }
    }

    private fun handleClick(layout: Layout) {
        // The chosen layout is stored as given, with no check that it belongs to the layouts list.
        updateStateBy { it.copy(currentLayout = layout) }
    }
}
