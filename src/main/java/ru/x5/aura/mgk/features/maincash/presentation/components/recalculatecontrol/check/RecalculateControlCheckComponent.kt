/*
 * Describes the screen where a cashier's recount is checked against the expected sum. The user
 * enters a count for each denomination, and the state derives the counted total, the expected
 * total and their difference. While loading, both saving and field editing are disabled. Intents
 * cover going back, setting a denomination count and saving; the only route is back, and no
 * concrete effects are declared.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecontrol.check

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import com.ionspin.kotlin.bignum.decimal.BigDecimal

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.Denomination
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.CashierRecalculation
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecontrol.RecalculateOperationType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface RecalculateControlCheckComponent :
    ScreenMviComponent<
        RecalculateControlCheckComponent.Intent,
        RecalculateControlCheckComponent.State,
        RecalculateControlCheckComponent.Effect,
        RecalculateControlCheckComponent.Route,
        >,
    BackHandlerOwner {
    data class State(
        val recalculation: CashierRecalculation,
        val operationType: RecalculateOperationType?,
        val isLoading: Boolean = false,
        val denominationCounts: List<DenominationCount> = emptyList(),
    ) : UiState {

        val isSaveEnabled: Boolean
            get() = !isLoading

        val editFieldEnabled: Boolean
            get() = !isLoading

        /**
         * Adds up the coin amounts of every denomination count, then converts the total to rubles.
         * With no counts entered, the sum is zero.
         */
        val actualAmount: BigDecimal
            get() = Denomination.amountOfCoinsToAmountOfRub(
                denominationCounts.map(DenominationCount::amountInCoins).sum().toLong()
            )

        val expectedAmount: BigDecimal
            get() = Denomination.amountOfCoinsToAmountOfRub(recalculation.expectedAmountCoin)

        /**
         * Positive when more was counted than expected and negative when less; for example, 950
         * counted against 1000 expected gives -50.
         */
        val diffAmount: BigDecimal
            get() = actualAmount - expectedAmount

        /**
         * Any non-zero difference counts, whether it is a surplus or a shortage.
         */
        val hasDiff: Boolean
            get() = !diffAmount.isZero()
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        class SetDenominationCount(
            val denomination: Denomination,
            val count: Long?,
        ) : Intent

        data object SaveRecalculation : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
