/*
 * Declares the contract of the layout-picker component: its state, the user intents it accepts and
 * a single effect type that carries no data.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.layout

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

public interface PrintQueueLayoutComponent : MviComponent<PrintQueueLayoutComponent.Intent, PrintQueueLayoutComponent.State, PrintQueueLayoutComponent.Effect> {

    /**
     * Options on offer plus the selected one. The type itself does not require currentLayout to
     * appear in layouts.
     */
    public data class State(
        val layouts: List<Layout>,
        val currentLayout: Layout,
    ) : UiState

    public sealed interface Intent : UiIntent {
        public data object DismissBottomSheet : Intent
        public data object AcceptClick : Intent
        public data object CancelClick : Intent

        /**
         * The only intent that carries data: the layout the user tapped.
         */
        public data class SelectClick(val layout: Layout) : Intent
    }

    /**
     * One shared object with no fields.
     */
    public data object Effect : UiEffect
}
