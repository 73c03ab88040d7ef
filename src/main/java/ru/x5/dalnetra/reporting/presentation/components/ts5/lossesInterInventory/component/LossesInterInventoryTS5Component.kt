/*
 * Declares the MVI contract of a losses-between-inventories widget, binding its intent, state and
 * effect types through BaseComponent. A view renders one of four states and can send only a
 * refresh request.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.component

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface LossesInterInventoryTS5Component : BaseComponent<
    LossesInterInventoryTS5Component.Intent,
    LossesInterInventoryTS5Component.State,
    LossesInterInventoryTS5Component.Effect
> {

    // Content holds display-ready strings plus a separate isAbovePlan flag, which is not derived
    // from those strings here.
    sealed interface State : UiState {
        /** Загрузка. */
        data object Loading : State
        /** Ошибка. */
        data object Error : State
        /** Данные отсутствуют. */
        data object Empty : State
        /** Данные загружены. */
        data class Content(
            val monthName: String = "".toUi(),
            val factLossesPct: String = "".toUi(),
            val factLossesValue: String = "".toUi(),
            val planLossesPct: String = "".toUi(),
            val isAbovePlan: Boolean = false,
        ) : State
    }

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    // A single object with no payload, so no effect can carry data.
    data object Effect : UiEffect
}
