/*
 * Defines the screen contract for a shipment position's bottling dates. It covers the state built
 * from the loaded position and its dates, user intents that include a multi-select delete mode, a
 * back route, and a slot for a bottom sheet that hosts a date form component. The state's getters
 * work out which dates can be selected from the removable dates alone.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.PositionBottlingDate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.form.ShipmentPositionBottlingDateFormComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface ShipmentPositionBottlingDatesComponent : BaseScreenComponent<
    ShipmentPositionBottlingDatesComponent.Intent,
    ShipmentPositionBottlingDatesComponent.State,
    ShipmentPositionBottlingDatesComponent.Effect,
    ShipmentPositionBottlingDatesComponent.Route> {

    /**
     * Holds at most one bottom sheet child at a time. The only child type declared here is Form.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>

    /**
     * A null position or bottlingDates means that data has not loaded yet. An empty list means it
     * loaded with no dates.
     */
    data class State(
        val shipmentId: Long,
        val positionId: Long,
        val position: ShipmentPosition? = null,
        val bottlingDates: List<PositionBottlingDate>? = null,
        val isLoading: Boolean = false,
        val isSelectionMode: Boolean = false,
        val selectedIds: Set<Long> = emptySet()
    ) : UiState {
        val areDatesLoaded: Boolean
            get() = bottlingDates != null

        val canAddBottlingDates: Boolean
            get() = position?.isCanAddBottlingDates ?: false

        val hasRemovableDates: Boolean
            get() = bottlingDates.orEmpty().any { it.isRemovable }

        // Only removable dates can be selected. For example, ids 1 (removable), 2 (not removable)
        // and 3 (removable) give {1, 3}.
        val selectableIds: Set<Long>
            get() = bottlingDates.orEmpty()
                .filter { it.isRemovable }
                .map { it.id }
                .toSet()

        val isAllSelected: Boolean
            get() = selectableIds.isNotEmpty() && selectedIds.containsAll(selectableIds)
    }

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data object BackClick : Intent

        data object AddClick : Intent
        data object ToggleSelectionMode : Intent
        data object SelectAllClick : Intent
        data object DeselectAllClick : Intent
        data object DeleteSelectedClick : Intent

        data class ItemClick(val bottlingDate: PositionBottlingDate) : Intent
        data class ItemLongClick(val bottlingDate: PositionBottlingDate) : Intent
        data class ToggleSelected(val id: Long) : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    sealed interface BottomSheetChild {
        class Form(val component: ShipmentPositionBottlingDateFormComponent) : BottomSheetChild
    }

}
