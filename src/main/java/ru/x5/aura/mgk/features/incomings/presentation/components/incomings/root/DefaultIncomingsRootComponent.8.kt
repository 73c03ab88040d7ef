package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.PositionSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.DocumentSortType

/**
 * Delegates ComponentContext to the given context, so lifecycle and saved state come from the
 * parent. The nested configs are serializable, so any field added to them must be serializable
 * too; isArchive and orderType have defaults (false, ASC), so their values may be left out when
 * decoding.
 */
class DefaultIncomingsRootComponent(
    private val componentContext: ComponentContext,
) : IncomingsRootComponent,
    ComponentContext by componentContext {

    /**
     * List of bottom sheets configurations this [DefaultIncomingsRootComponent] may create.
     */
    @Serializable
    sealed interface BottomSheetConfig {
        /**
         * Configuration used to represent state for the incomings sort bottom sheet
         *
         * @param sortType [Pair] of [DocumentSortType] and [OrderType]
         * @param isNeedGrouping flag to show grouping date option
         * @param isArchive flag to show archive sort
         */
        @Serializable
        data class IncomingsSort(
            val sortType: Pair<DocumentSortType, OrderType>,
            val isNeedGrouping: Boolean,
            val isArchive: Boolean = false,
        ) : BottomSheetConfig

        /**
         * Configuration used to represent state for the external incomings positions sort bottom sheet
         *
         * @param sortType [PositionSortType]
         * @param orderType [OrderType]
         */
        @Serializable
        data class ExternalIncomingsPositionsSort(
            val sortType: PositionSortType,
            val orderType: OrderType = OrderType.ASC
        ) : BottomSheetConfig
    }
}
