/*
 * Defines the contract for a print queue screen: the user actions it accepts, the state it
 * renders, the routes it can leave by and a bottom-sheet slot for child components. State holds
 * the queue positions, the current sort and two loading flags. Leaving the screen goes either to
 * settings or to a result that carries the printed and deleted ids.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.layout.PrintQueueLayoutComponent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.PrintQueueSort
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.model.UiPrintQueuePosition
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.sort.PrintQueueSortComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface PrintQueueComponent :
    BaseScreenComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect, PrintQueueComponent.Route> {
    /**
     * The slot holds at most one child at a time, so the sort sheet and the layout sheet cannot
     * both be open.
     */
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    sealed interface Route : UiRoute {
        data object Settings : Route
        // Both lists default to empty, so a bare Result() reports that nothing was printed or
        // deleted.
        data class Result(
            val printedIds: List<String> = emptyList(),
            val deletedIds: List<String> = emptyList()
        ) : Route
    }

    sealed interface Intent : UiIntent {
        data object Back : Intent
        data object SettingClick : Intent
        data object SortClick : Intent
        data class ToggleCheck(val id: String) : Intent
        data object CheckAll : Intent
        data object UncheckAll : Intent
        data object Delete : Intent
        data object Print : Intent
        data class SortSelected(val sort: PrintQueueSort) : Intent
        data class SelectLayout(val id: String) : Intent
        /**
         * Unlike SelectLayout, which carries only an id, this intent pairs the id with a chosen
         * Layout.
         */
        data class LayoutSelected(val id: String, val layout: Layout) : Intent
    }

    data class State(
        val positions: SnapshotStateList<UiPrintQueuePosition> = mutableStateListOf(),
        val sort: PrintQueueSort = PrintQueueSort.DEFAULT,
        val isLoading: Boolean = true,
        val isReady: Boolean = false,
    ) : UiState

    sealed interface Effect : UiEffect

    sealed class Child {
        class PrintQueueSortChild(val component: PrintQueueSortComponent) : Child()
        class PrintQueueLayoutChild(val component: PrintQueueLayoutComponent) : Child()
    }
}
