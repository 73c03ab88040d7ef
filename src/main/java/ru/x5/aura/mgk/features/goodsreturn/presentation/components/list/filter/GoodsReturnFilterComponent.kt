/*
 * Contract of the filter screen for the goods return list. Its state holds one GoodsReturnFilter
 * draft. Intents edit that draft field by field: creation and due date ranges, recipient, shipment
 * kind, PLU, goods name, groups and document number. The routes go back, open the recipient
 * search, the scanner or the group selector, or hand back the edited filter through ApplyResult.
 * Two string helpers below turn a comma-separated group field into IDs and append scanned PLUs to
 * an existing PLU string.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.filter

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * The goods return list's filter screen: edits a draft of the list filter and hands it back on
 * Apply; recipient, groups and scanned PLU come back from the screens it opens as intents.
 */
interface GoodsReturnFilterComponent :
    BaseScreenComponent<
            GoodsReturnFilterComponent.Intent,
            GoodsReturnFilterComponent.State,
            GoodsReturnFilterComponent.Effect,
            GoodsReturnFilterComponent.Route> {

    data class State(
        val filter: GoodsReturnFilter,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object Apply : Intent
        data object Clear : Intent
        /**
         * Either end of the range may be null independently.
         */
        data class CreationDateChanged(val from: LocalDate?, val to: LocalDate?) : Intent
        data class DueDateChanged(val from: LocalDate?, val to: LocalDate?) : Intent
        data object RecipientClick : Intent
        data object RecipientCleared : Intent
        data class RecipientSelected(val recipient: Recipient) : Intent
        data class KindSelected(val kind: GoodsReturnClaim.KindOfShipment?) : Intent
        data class PluChanged(val plu: String?) : Intent
        data class GoodsNameChanged(val name: String?) : Intent
        data object GroupClick : Intent
        data object GroupCleared : Intent
        data class GroupsSelected(val ids: List<String>, val names: List<String>) : Intent
        data class DocumentNumberChanged(val number: String?) : Intent
        data object PluScanClick : Intent
        data class BarcodeScanned(val barcode: String) : Intent
    }

    interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
        data object OpenRecipientSearch : Route
        data object OpenScanner : Route
        /**
         * Carries the IDs already chosen so the selector can open with them preselected.
         */
        data class OpenGroupSelector(val selectedIds: List<String>) : Route
        data class ApplyResult(val filter: GoodsReturnFilter) : Route
    }

}

/**
 * A null receiver gives an empty list, and blank pieces are dropped, but the pieces are not
 * trimmed: "a,,b, " gives [a, b], while "a, b" gives [a, " b"].
 */
internal fun String?.toGroupIds(): List<String> {
    return this?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
}

/**
 * A null receiver returns added unchanged. With the default separator: "1" plus "2" gives "1,2".
 * "1," plus "2" gives "1,2" with no doubled comma. "" plus "2" gives "2". "1" plus "" gives "1".
 */
internal fun String?.appendPlu(added: String, separator: Char = ','): String = when {
    this == null -> added
    added.isBlank() || isBlank() || last() == separator -> this + added
    else -> "$this$separator$added"
}
