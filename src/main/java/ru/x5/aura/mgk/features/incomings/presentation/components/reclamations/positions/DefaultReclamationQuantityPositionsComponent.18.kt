/*
 * A screen component for reclamation quantity positions, built on the shared base screen component
 * and typed by its Intent, State, Effect and Route. A serializable bottom-sheet configuration
 * records a chosen sort type and order. A companion extension sorts checkable positions by article
 * or by date, wrapping a key comparator in OrderComparator together with the requested order type.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.common.presentation.OrderComparator
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.sortedWith

class DefaultReclamationQuantityPositionsComponent : MgkDefaultBaseScreenComponent<
    ReclamationQuantityPositionsComponent.Intent,
    ReclamationQuantityPositionsComponent.State,
    ReclamationQuantityPositionsComponent.Effect,
    ReclamationQuantityPositionsComponent.Route
>(), ReclamationQuantityPositionsComponent {
    
    // Marked serializable so that a configuration, including the Sort variant's sort type and
    // order type, can be encoded with kotlinx.serialization.
    @Serializable
    sealed interface BottomSheetConfig {
        
        @Serializable
        data class Sort(
            val sortType: ReclamationQuantityPositionsComponent.SortType,
            val orderType: OrderType
        ) : BottomSheetConfig
    }

    companion object {
        /**
         * Returns a newly sorted list and leaves the receiver unchanged. As a when expression it
         * must cover every SortType, so a new constant needs its own branch here.
         */
        private fun List<ReclamationQuantityPositionsComponent.PositionCheckable>.sortBy(
            sortType: ReclamationQuantityPositionsComponent.SortType,
            orderType: OrderType,
        ): List<ReclamationQuantityPositionsComponent.PositionCheckable> {
            return when (sortType) {
                // Ascending by article for ASC and descending for any other OrderType; the same
                // orderType is also handed to OrderComparator.
                ReclamationQuantityPositionsComponent.SortType.BY_ARTICLE -> {
                    // Articles are compared in the requested direction
                    sortedWith(
                        OrderComparator(
                            if (orderType == OrderType.ASC) {
                                compareBy<ReclamationQuantityPositionsComponent.PositionCheckable> { it.article }
                            } else {
                                compareByDescending<ReclamationQuantityPositionsComponent.PositionCheckable> { it.article }
                            },
                            orderType,
                        )
                    )
                }

                // The key comparator's direction comes from orderType.opposite, while
                // OrderComparator still receives the unflipped orderType.
                ReclamationQuantityPositionsComponent.SortType.BY_DATE -> {
                    // Dates are compared in the opposite direction
                    sortedWith(
                        OrderComparator(
                            if (orderType.opposite == OrderType.ASC) {
                                compareBy<ReclamationQuantityPositionsComponent.PositionCheckable> { it.date }
                            } else {
                                compareByDescending<ReclamationQuantityPositionsComponent.PositionCheckable> { it.date }
                            },
                            orderType,
                        )
                    )
                }
            }
        }
    }
}
