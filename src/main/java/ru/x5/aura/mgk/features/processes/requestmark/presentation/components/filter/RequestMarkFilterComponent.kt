/*
 * Declares the contract of a screen component for editing a request-mark filter. The screen's
 * whole state is one RequestMarkFilter, user actions arrive as Intent values, and navigation
 * leaves through Route values. The three apply functions take lists of groups, mark types and
 * statuses from outside, separately from Intent. Effect declares no members.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.filter

import kotlinx.datetime.LocalDate
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMarkFilter
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface RequestMarkFilterComponent : BaseScreenComponent<
        RequestMarkFilterComponent.Intent,
        RequestMarkFilterComponent.State,
        RequestMarkFilterComponent.Effect,
        RequestMarkFilterComponent.Route
        > {

    // A fresh State holds a default-constructed RequestMarkFilter, so the screen starts from that
    // filter's default values.
    data class State(
        val filter: RequestMarkFilter = RequestMarkFilter(),
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * The text setters take nullable values, so each field can receive null as well as a
         * string.
         */
        data class SetPlu(val plu: String?) : Intent
        data class SetGoodsName(val name: String?) : Intent
        data class SetMark(val mark: String?) : Intent
        /**
         * Both ends of the range travel together in one intent, and either end may be null.
         */
        data class DateRangeChanged(val from: LocalDate?, val to: LocalDate?) : Intent

        data object GroupClick : Intent
        data object GroupCleared : Intent
        data object ClearFilter : Intent
        data object Apply : Intent

        data object OpenPluScanner : Intent
        /**
         * Scanned barcodes are non-null strings, unlike the nullable text setters.
         */
        data class PluBarcodeScanned(val barcode: String) : Intent

        data object OpenMarkScanner : Intent
        data class MarkBarcodeScanned(val barcode: String) : Intent

        data object ShowMarkStatusDialog: Intent
        data object ShowMarkTypeDialog: Intent

        data object ClearMarkType : Intent
        data object ClearMarkStatus : Intent

        data object BackClick : Intent
    }

    sealed interface Effect : UiEffect

    // Tells OpenScanner which field a scan is for: PLU or MARK, one for each of the two scanner
    // intents.
    enum class ScannerTarget { PLU, MARK }

    sealed interface Route : UiRoute {
        data object Back : Route

        data class OpenGroupSelector(
            val selectedIds: List<String>
        ) : Route

        data class OpenScanner(
            val target: ScannerTarget
        ) : Route

        data class ApplyResult(
            val filter: RequestMarkFilter
        ) : Route

        /**
         * Both selector routes carry a title, the current selection and the full list to choose
         * from, all typed as ExciseMarkType.
         */
        data class OpenMarkTypeSelector(
            val title: String,
            val selected: List<ExciseMarkType>,
            val all: List<ExciseMarkType>
        ): Route

        data class OpenStatusSelector(
            val title: String,
            val selected: List<ExciseMarkType>,
            val all: List<ExciseMarkType>
        ): Route
    }

    // Ids and names arrive as separate lists, and the signature does not enforce that they line up
    // by position.
    fun applyGroups(ids: List<String>, names: List<String>)
    fun applyMarkTypes(types: List<ExciseMarkType>)
    fun applyStatuses(statuses: List<ExciseMarkType>)
}
