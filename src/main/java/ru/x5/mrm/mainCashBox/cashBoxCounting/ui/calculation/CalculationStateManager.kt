/*
 * Holds the calculation screen's UI state for counting a cash box and builds each new state from
 * an input event. Every public update method changes `state` and returns it. updateAmount loads
 * the expected figures and clears all entered values. updateBanknote and updateCoins store what
 * the user typed. updateCount sets the total and refreshes isSaveEnabled. The two entry methods do
 * not refresh the save flag, so it only reflects the current entries after updateCount or
 * updateAmount runs.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation

import java.math.BigDecimal

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.ktx.makeLasNameWithInitials
import ru.x5.mrm.mainCashBox.cashBoxCounting.domain.model.ExpectedAmount
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model.BanknoteWrapper
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model.CalculationUIState
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model.CoinsWrapper
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason
import ru.x5.mrm.mainCashBox.common.ui.Banknote
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.features.employees.common.domain.model.Employee

class CalculationStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<CalculationUIState>() {

    /**
     * These texts are resolved once, when the manager is constructed, and later reads reuse those
     * strings.
     */
    val areYouSure = resourceDelegate.getString(R.string.are_you_sure)
    val enteredDataRemoved = resourceDelegate.getString(R.string.entered_data_will_be_removed)
    val cancel = resourceDelegate.getString(R.string.cancel)
    val clearString = resourceDelegate.getString(R.string.clear)
    /**
     * The resource text gets a literal "!" appended here.
     */
    val payAttention = resourceDelegate.getString(R.string.pay_attention) + "!"
    val confirm = resourceDelegate.getString(R.string.confirm)
    val operationSavedSuccessfully = resourceDelegate.getString(R.string.operation_saved_successfully)
    val completed = resourceDelegate.getString(R.string.completed)
    val ok = resourceDelegate.getString(R.string.ok)

    /**
     * In the starting state the reason is CHECK and all eight denominations have null in both
     * wrapper slots. Nothing is expected or entered until updateAmount runs.
     */
    override var state = CalculationUIState(
        currentReason = RecountReason.CHECK,
        banknotes = mutableMapOf(
            Banknote.BANKNOTE_10 to BanknoteWrapper(null, null),
            Banknote.BANKNOTE_50 to BanknoteWrapper(null, null),
            Banknote.BANKNOTE_100 to BanknoteWrapper(null, null),
            Banknote.BANKNOTE_200 to BanknoteWrapper(null, null),
            Banknote.BANKNOTE_500 to BanknoteWrapper(null, null),
            Banknote.BANKNOTE_1000 to BanknoteWrapper(null, null),
            Banknote.BANKNOTE_2000 to BanknoteWrapper(null, null),
            Banknote.BANKNOTE_5000 to BanknoteWrapper(null, null)
        )
    )

    /**
     * When the first or last name is null, an empty string is passed instead. The middle name is
     * passed through unchanged, null included.
     */
    fun updateTitle(profile: Employee, reason: RecountReason): CalculationUIState {
        state = state.copy(
            subTitle = makeLasNameWithInitials(
                profile.firstName.orEmpty(),
                profile.lastName.orEmpty(),
                profile.middleName
            ),
            currentReason = reason
        )
        return state
    }

    /**
     * The first wrapper slot gets the expected quantity for each denomination. When
     * expectedAmount.quantity is null, every slot and the coins get null, and
     * isExpectedAmountExist becomes false.
     */
    fun updateAmount(expectedAmount: ExpectedAmount): CalculationUIState {
        // Builds a new map, so every entered value is reset to null. The readiness check reads
        // `state` after this assignment takes effect, so it looks at the values set by this call.
        state = state.copy(
            banknotes = mutableMapOf(
                Banknote.BANKNOTE_10 to BanknoteWrapper(expectedAmount.quantity?.quantity10, null),
                Banknote.BANKNOTE_50 to BanknoteWrapper(expectedAmount.quantity?.quantity50, null),
                Banknote.BANKNOTE_100 to BanknoteWrapper(expectedAmount.quantity?.quantity100, null),
                Banknote.BANKNOTE_200 to BanknoteWrapper(expectedAmount.quantity?.quantity200, null),
                Banknote.BANKNOTE_500 to BanknoteWrapper(expectedAmount.quantity?.quantity500, null),
                Banknote.BANKNOTE_1000 to BanknoteWrapper(expectedAmount.quantity?.quantity1000, null),
                Banknote.BANKNOTE_2000 to BanknoteWrapper(expectedAmount.quantity?.quantity2000, null),
                Banknote.BANKNOTE_5000 to BanknoteWrapper(expectedAmount.quantity?.quantity5000, null)
            ),
            isExpectedAmountExist = expectedAmount.quantity != null,
            coins = CoinsWrapper(expectedAmount.quantity?.coins, null),
            registry = BigDecimal(expectedAmount.expectedAmount)
        )
        // All newValue fields were set to null just above, so this always stores false here.
        state = state.copy(
            // Ready only when every banknote and the coins have an entered value
            isSaveEnabled = state.banknotes.all { (_, value) ->
                value.newValue != null
            } && state.coins.newValue != null
        )
        return state
    }

    fun updateBanknote(banknote: Banknote, value: Int?): CalculationUIState {
        // The map entry is replaced in place instead of copying the state, and isSaveEnabled and
        // count are left unchanged. The `!!` throws if the denomination has no entry in the map.
        state.banknotes.replace(banknote, state.banknotes[banknote]!!.copy(newValue = value))
        return state
    }

    fun updateCoins(value: Double?): CalculationUIState {
        // This makes a new state with only the coin entry changed. The save flag waits for
        // updateCount.
        state = state.copy(coins = state.coins.copy(newValue = value))
        return state
    }

    /**
     * The count is kept only once something has been entered. For example, with no entries a count
     * of 1500.0 gives null, but after one banknote is entered it gives 1500. BigDecimal(Double)
     * keeps the exact binary value, so 0.1 would not become exactly 0.1.
     */
    fun updateCount(count: Double): CalculationUIState {
        state = state.copy(
            count =
            if (state.banknotes.any { entry ->
                    entry.value.newValue != null
                } ||
                state.coins.newValue != null
            ) {
                BigDecimal(count)
            } else {
                null
            },
            isSaveEnabled = state.banknotes.all { (_, value) ->
                value.newValue != null
            } && state.coins.newValue != null
        )
        return state
    }

    /**
     * The given text is passed as the format argument of the surplus resource string.
     */
    fun surplusMessage(text: String) =
        resourceDelegate.getString(R.string.recalculation_surplus_message, text)

    /**
     * Same formatting as surplusMessage, but with the shortage resource string.
     */
    fun lackMessage(text: String) =
        resourceDelegate.getString(R.string.recalculation_lack_message, text)
}
