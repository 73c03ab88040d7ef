/*
 * Defines the MVI contract for a goods-return claims list screen: the UI sends Intents, and the
 * component exposes State and navigation Routes, with the sort child held in its own slot. State
 * keeps every loaded claim in one list. The list for a tab is derived from it by matching the
 * claim's recipient type to the tab, then sorting by the stored field and order. Effect declares
 * no members of its own.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.sort.MgkSortComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface GoodsReturnListComponent : BaseScreenComponent<
    GoodsReturnListComponent.Intent,
    GoodsReturnListComponent.State,
    GoodsReturnListComponent.Effect,
    GoodsReturnListComponent.Route,
    > {

    interface Intent : UiIntent {
        data object BackClick : Intent
        data object Refresh : Intent
        data class SelectTab(val tab: GoodsReturnListTab) : Intent
        data object CreateClick : Intent
        data object ArchiveClick : Intent
        data class ItemClick(val documentId: Long) : Intent
        data class ApplyClick(val documentId: Long) : Intent
        data class DeleteClick(val documentId: Long) : Intent
        data object SortClick : Intent
        data object FilterClick : Intent
        data class SetFilter(val filter: GoodsReturnFilter) : Intent
        /**
         * ClearFilterField resets a single field named by FilterFieldName, whereas SetFilter
         * replaces the whole filter.
         */
        data class ClearFilterField(val fieldName: FilterFieldName) : Intent
    }

    /** Поля фильтра, которые можно сбросить по отдельности. */
    enum class FilterFieldName {
        CREATION_DATE, DUE_DATE, RECIPIENT, KIND, PLU, GOODS_NAME, GROUP, DOCUMENT_NUMBER,
    }

    /**
     * Each tab maps to exactly one recipient type, and claimsForTab compares against it, so a
     * claim whose recipient type is not OR, DC or SH appears under no tab.
     */
    @Serializable
    enum class GoodsReturnListTab(val recipientType: Recipient.Type) {
        EXTERNAL(Recipient.Type.OR),
        DC(Recipient.Type.DC),
        STORE_TO_STORE(Recipient.Type.SH),
    }

    interface Effect : UiEffect

    /**
     * A fresh State is a non-archive, non-loading view on the EXTERNAL tab, sorted by creation
     * date in the default order with a default filter.
     */
    data class State(
        val isArchive: Boolean = false,
        val isLoading: Boolean = false,
        val selectedTab: GoodsReturnListTab = GoodsReturnListTab.EXTERNAL,
        val claims: List<GoodsReturnClaim> = emptyList(),
        val sortField: GoodsReturnSortField = GoodsReturnSortField.BY_CREATION_DATE,
        val orderType: OrderType = OrderType.DEFAULT,
        val filter: GoodsReturnFilter = GoodsReturnFilter(),
    ) : UiState {

        /**
         * The filter counts as active whenever GoodsReturnFilter.isDefault reports it differs from
         * its default.
         */
        val isFilterActive: Boolean get() = !filter.isDefault()

        fun claimsForTab(tab: GoodsReturnListTab): List<GoodsReturnClaim> =
            claims.filter { it.recipient.type == tab.recipientType }

        fun sortedClaimsForTab(tab: GoodsReturnListTab): List<GoodsReturnClaim> =
            sortGoodsReturnClaims(claimsForTab(tab), sortField, orderType)

        /**
         * The filter and sort are recomputed on every read. Because this is a getter declared in
         * the body, it is not part of the data class equals or copy.
         */
        val currentClaims: List<GoodsReturnClaim> get() = sortedClaimsForTab(selectedTab)
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data object Create : Route
        data object Archive : Route
        /**
         * printOnOpen defaults to false, so opening a document does not print unless a caller sets
         * it.
         */
        data class OpenDocument(
            val documentId: Long,
            val isArchive: Boolean,
            val printOnOpen: Boolean = false,
        ) : Route

        data class Print(val documentId: Long) : Route
        data class Filter(val filter: GoodsReturnFilter) : Route
    }

    // Сортировочный слот.
    val sortSlot: Value<ChildSlot<*, MgkSortComponent>>
}
