/*
 * Defines the root of the goods return flow, which takes its lifecycle and other context services
 * from the given ComponentContext by delegation and declares the serializable screen
 * configurations the flow can be in.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import kotlinx.serialization.Serializable

class DefaultGoodsReturnRootComponent(
    context: ComponentContext,
    private val componentFactory: GoodsReturnComponentFactory,
) : GoodsReturnRootComponent, ComponentContext by context {

    // Navigation configurations of the goods return flow
    @Serializable
    private sealed interface Config {
        @Serializable data object Home : Config
        @Serializable data class GroupSelector(val selectedIds: List<String>) : Config
        @Serializable data object GoodsReturnList : Config
        @Serializable data object GoodsReturnListArchive : Config
        /**
         * Callers must always give documentId and isArchive, while printOnOpen falls back to false
         * when left out.
         */
        @Serializable data class GoodsReturnPositions(
            val documentId: Long,
            val isArchive: Boolean,
            val printOnOpen: Boolean = false,
        ) : Config
        @Serializable data object FilterScanner : Config
        @Serializable data object PositionsScanner : Config
    }
}
