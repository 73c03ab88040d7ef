/*
 * Defines the MVI contract for an encashment screen: the intents it sends, the state it renders,
 * the routes it can navigate to, and an effect type with no members. State keeps both a saved and
 * a pending encashment, and the pending one, when present, takes priority for display and for the
 * remaining safe cash. Checks on State decide whether the encashment counts as saved and whether
 * finishing is allowed. Routes either go back or open a result dialog carrying the closed
 * encashment and its balances.
 */
package ru.x5.aura.mgk.features.maincash.presentation.components.encashment

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.Encashment
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentDenomination
import ru.x5.aura.mgk.features.maincash.domain.model.encashment.EncashmentRkoBalance
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface EncashmentComponent :
    BaseScreenComponent<
        EncashmentComponent.Intent,
        EncashmentComponent.State,
        EncashmentComponent.Effect,
        EncashmentComponent.Route,
        > {
    data class State(
        val savedEncashment: Encashment? = null,
        val pendingEncashment: Encashment? = null,
        val isLoading: Boolean = false,
        val isLockedOn: Boolean = false,
        val actualBalanceInRub: BigDecimal = BigDecimal.ZERO,
        val currentEncashmentTabType: EncashmentTabType = EncashmentTabType.BAG
    ) : UiState {
        /**
         * Pending wins over saved; this is null only when both are null.
         */
        val encashmentPendingOrSaved: Encashment?
            get() = pendingEncashment ?: savedEncashment

        /**
         * остаток наличных в сейфе на текущий момент (фактический остаток минус введенные (но ещё не проинкассированные) средства из pendingEncashment или savedEncashment)
         */
        val mainCashStock: BigDecimal
            get() {
                // Example: actual balance 10000 and entered total 3000 give 7000; with no
                // encashment it is the full actual balance, and it goes negative when the entered
                // sum exceeds the balance.
                return actualBalanceInRub - (encashmentPendingOrSaved?.totalSumInRub ?: BigDecimal.ZERO)
            }

        /**
         * Checks only that pending is null, so it is also true when no saved encashment exists.
         */
        fun isEncashmentSaved(): Boolean = pendingEncashment == null

        // финализировать можно только когда
        // 1. нет несохраненной (не принятой по кнопке Сохранить) инкассации
        // 2. есть успешно сохраненная инкассация
        // 3. заполнен и не пустой номер пакета
        // 4. остаток наличных в сейфе на текущий момент >= 0
        // 5. есть введенные купюры в количестве >= 1
        fun isFinishEncashmentAvailable(): Boolean {
            // Rule 2 holds implicitly: with pending null the checked encashment is the saved one,
            // and a non-empty bag number requires it to be non-null.
            return isEncashmentSaved() &&
                !encashmentPendingOrSaved?.bagNumber.isNullOrEmpty() && mainCashStock >= BigDecimal.ZERO &&
                encashmentPendingOrSaved?.denominations?.any { it.quantity > 0 } == true
        }
    }

    sealed interface Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data class SetBagNumber(val bagNumber: String) : Intent
        data class SetDenominationQuantity(val denomination: EncashmentDenomination, val quantity: Long) : Intent
        data object SaveEncashment : Intent
        data class FinishEncashment(val needPrintBill: Boolean) : Intent
        data class OpenTab(val encashmentTabType: EncashmentTabType) : Intent
    }

    sealed interface Route : UiRoute {
        object Back : Route
        data class OpenResultDialog(
            val subscriberId: String,
            val bsId: String,
            val closedEncashment: Encashment,
            val rkoBalances: List<EncashmentRkoBalance>
        ) : Route
    }
}
