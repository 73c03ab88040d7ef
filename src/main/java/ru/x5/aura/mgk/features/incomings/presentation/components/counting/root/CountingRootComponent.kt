/*
 * Declares the contract for a navigation host whose stack holds either a counting sheet or an EVSD
 * search flow, each opened from a serializable config carrying the receipt id and pallet position.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.counting.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.EvsdSearchRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.counting.CountingBottomSheetComponent

/**
 * Root feature component that manages child navigation of
 * [CountingBottomSheetComponent] and [EvsdSearchRootComponent].
 */
interface CountingRootComponent : BackHandlerOwner {
    fun onBackClicked()

    /**
     * Observable stack of active children; the top entry is the screen currently shown.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Each Child case wraps the component built for the Config case of the same name.
     */
    sealed class Child {
        class Counting(val component: CountingBottomSheetComponent) : Child()

        class EvsdSearchRoot(val component: EvsdSearchRootComponent) : Child()
    }

    /**
     * Configs are serializable so Decompose can save and restore the stack.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data class Counting(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val scannedQuantity: Double?
        ) : Config

        @Serializable
        data class EvsdSearchRoot(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
        ) : Config
    }
}
