/*
 * Declares the navigation contract for a screen that moves between an EVSD search filter and its
 * result list for one pallet position of a receipt. Each Config holds the data needed to build one
 * screen, and each Child wraps the component built from it. The implementation exposes the stack
 * and decides what back does.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import kotlinx.serialization.Serializable

import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.EvsdSearchFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.EvsdSearchResultComponent

interface EvsdSearchRootComponent : BackHandlerOwner {

    /**
     * Observable stack of children; the content composable re-renders whenever it changes.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Marked serializable so the stack's configs can be saved and restored with Decompose's
     * serializer-based state.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data class EvsdSearchFilter(val receiptId: Long, val position: IncomingsPalletPosition) : Config

        // Carries the chosen filter on top of the receipt and position, so results can be rebuilt
        // from the config alone.
        @Serializable
        data class EvsdSearchResult(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val filter: IncomingsPalletPosition.EvsdFilter,
        ) : Config
    }

    sealed class Child {
        class EvsdSearchFilter(val component: EvsdSearchFilterComponent) : Child()
        class EvsdSearchResult(val component: EvsdSearchResultComponent) : Child()
    }

    /**
     * Also wired as the back-gesture callback in the content composable.
     */
    fun onBackClicked()
}
