/*
 * Defines the interface of a screen component in an MVI style: the view posts Intents such as
 * scanned barcodes, entered dates, clicks and scan errors, and the component publishes State,
 * Effects and navigation Routes. Two Decompose slots expose bottom-sheet children for date entry
 * and expiration dates.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.AddExpirationDateComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.enterDates.EnterDatesComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add.model.AddScanScreenData

@Deprecated(message = "")
public interface PositionScanAddComponent : BaseScreenComponent<PositionScanAddComponent.Intent, PositionScanAddComponent.State, PositionScanAddComponent.Effect, PositionScanAddComponent.Route> {
    /**
     * A ChildSlot holds zero or one child, so an empty slot means no AddExpirationDateComponent
     * currently exists.
     */
    public val bottomSheetAddExpirationSlot: Value<ChildSlot<*, AddExpirationDateComponent>>

    public val bottomSheetEnterDatesSlot: Value<ChildSlot<*, EnterDatesComponent>>

    /**
     * A new State starts as AddScanScreenData.Loading.
     */
    public data class State(public val addScanScreenData: AddScanScreenData = AddScanScreenData.Loading) : UiState {
    }

    public sealed interface Effect : UiEffect {
        public data object Settings : Effect
    }

    /**
     * Back is the only route declared.
     */
    public sealed interface Route : UiRoute {
        public data object Back : Route
    }

    /**
     * NewBarcode, EnteredDates, AddedExpirationDate and ScanError are plain classes, so they
     * compare by identity: two intents with the same payload are not equal, unlike the data
     * objects.
     */
    public sealed interface Intent : UiIntent {
        public data object Notified : Intent

        public class NewBarcode(public val barcode: UiBarcode) : Intent

        public class EnteredDates(public val expirationDate: LocalDate) : Intent

        public class AddedExpirationDate(public val expirationDate: LocalDate) : Intent

        public data object BackClick : Intent

        public data object Complete : Intent

        public class ScanError(public val error: Throwable) : Intent

        public data object SettingsClick : Intent

        public data object AddManuallyClick : Intent
    }
}
