/*
 * Declares the MVI contract for an equipment list screen: the intents the UI sends in, the state
 * it renders, an effect type, and the routes that leave the screen to go back, to a filter or to
 * one item's detail.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipment

@Stable
interface UnaMigrationEquipmentListComponent :
    ScreenMviComponent<
        UnaMigrationEquipmentListComponent.Intent,
        UnaMigrationEquipmentListComponent.State,
        UnaMigrationEquipmentListComponent.Effect,
        UnaMigrationEquipmentListComponent.Route,
        >{

    @Stable
    sealed interface Intent : UiIntent {

        data object ShowScreen : Intent

        @Stable
        class Scan(val barCode: UiBarcode) : Intent

        data object OpenFilter : Intent

        /**
         * A null filter is allowed and is passed as is; Route.OpenFilter likewise defaults its
         * filter to null.
         */
        @Stable
        class ApplyFilter(val filter: SapRoute.UnaMigrationEquipmentFilter?) : Intent

        data object Back : Intent
        /**
         * As a data class, two of these with the same id are equal, while Scan and ApplyFilter are
         * plain classes and compare by identity.
         */
        data class OpenEquipmentDetail(val equipmentId: String) : Intent

    }

    /**
     * The items list is a mutable snapshot list, so Compose sees changes to its contents without a
     * new State, and copy() shares that same list instance.
     */
    @Stable
    data class State(
        val isLoading: Boolean = false,
        val items: SnapshotStateList<UnaMigrationEquipment> = mutableStateListOf(),
        val isFilterApply: Boolean = false
    ) : UiState

    @Stable
    sealed interface Effect : UiEffect

    @Stable
    sealed interface Route : UiRoute {
        object Back : Route

        @Stable
        class OpenFilter(val filter: SapRoute.UnaMigrationEquipmentFilter? = null) : Route

        @Stable
        class OpenEquipmentDetail(val equipmentId: String): Route
    }

}
