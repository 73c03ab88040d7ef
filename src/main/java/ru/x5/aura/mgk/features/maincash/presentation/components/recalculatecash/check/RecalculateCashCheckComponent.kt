/*
 * Declares the screen contract for checking a recalculated cash balance: the intents the UI sends,
 * the state it renders, and a single back route. State holds the raw inputs (the reason, the
 * balance inspection, and the entered denomination counts with their total) and derives every
 * displayed amount from them in its body. Because those derived values are initialized from
 * constructor parameters, every copy of the state recomputes them, so callers only need to update
 * the inputs.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.recalculatecash.check

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import com.ionspin.kotlin.bignum.decimal.BigDecimal

import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.BalanceInspection
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecash.RecalculateReason
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.ControllerRole
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.Denomination
import ru.x5.aura.mgk.features.maincash.domain.model.recalculatecommon.DenominationCount
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface RecalculateCashCheckComponent :
    ScreenMviComponent<
            RecalculateCashCheckComponent.Intent,
            RecalculateCashCheckComponent.State,
            RecalculateCashCheckComponent.Effect,
            RecalculateCashCheckComponent.Route>,
    BackHandlerOwner  {

    data class State(
        val reason: RecalculateReason,
        val inspection: BalanceInspection,
        val controllerRole: ControllerRole?,
        val denominationCounts: List<DenominationCount> = emptyList(),
        val factAmount: BigDecimal = BigDecimal.ZERO,
        val isLoading: Boolean = false,
    ) : UiState {
        /**
         * Both editing and saving are blocked for as long as a load is in progress.
         */
        val saveButtonEnabled: Boolean = !isLoading
        val editFieldEnabled: Boolean = !isLoading

        /**
         * Null when the inspection carries no device amount, which keeps "no device amount"
         * distinct from a device holding zero.
         */
        val cashDeviceAmountInspection: BigDecimal? =
            inspection.cashDeviceAmountCoin?.let { Denomination.amountOfCoinsToAmountOfRub(it) }

        val hasDeviceAmount: Boolean = cashDeviceAmountInspection != null

        val cashDeviceAmount: BigDecimal = cashDeviceAmountInspection ?: BigDecimal.ZERO
        val expectedAmount: BigDecimal =
            Denomination.amountOfCoinsToAmountOfRub(inspection.expectedAmountCoin)

        /**
         * For example, with 1000 counted, 200 in the device and 1500 expected, the difference is
         * -300.
         */
        val differenceAmount: BigDecimal =
            factAmount + cashDeviceAmount - expectedAmount

        /**
         * If a denomination appears more than once, associate keeps the last count for it.
         */
        val factCountsMap: Map<Denomination, Long> =
            denominationCounts.associate { it.denomination to it.count }

        val expectedCountsMap: Map<Denomination, Long> =
            inspection.expectedDenominationCounts
                .associate { it.denomination to it.count }
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object SaveInspection : Intent
        class SetDenominationCount(val denomination: Denomination, val count: Long?) : Intent
    }

    sealed interface Effect : UiEffect {
    }


    sealed interface Route : UiRoute {
        data object Back : Route
    }
}
