/*
 * Implements the month sheet over a list of dates. The constructor reduces the dates to month
 * numbers for the initial state. Intents only forward to the caller's callbacks: a click maps back
 * to a date for onMonthSelected, and a dismiss calls onDismissed.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.chooseMonth

import com.arkivanov.decompose.ComponentContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.number
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * The state's months list keeps the dates' order and any repeated month numbers. currentMonth is
 * null when the date list is empty.
 */
class DefaultChooseMonthBottomSheetComponent(
    componentContext: ComponentContext,
    private val months: List<LocalDate>,
    selectedMonth: Int?,
    private val onMonthSelected: (LocalDate) -> Unit,
    private val onDismissed: () -> Unit,
) : DefaultMviComponent<ChooseMonthBottomSheetComponent.Intent, ChooseMonthBottomSheetComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = ChooseMonthBottomSheetComponent.State(
        months = months.map { it.month.number },
        selectedMonth = selectedMonth,
        // month of the earliest date
        currentMonth = months.minOrNull()?.month?.number
    ),
), ChooseMonthBottomSheetComponent {

    override fun handleIntent(intent: ChooseMonthBottomSheetComponent.Intent) {
        when (intent) {
            ChooseMonthBottomSheetComponent.Intent.Dismissed -> {
                onDismissed()
            }

            is ChooseMonthBottomSheetComponent.Intent.MonthClick -> {
                // When two dates share a month number, as in different years, the one earlier in
                // the list is passed on.
                months.first { it.month.number == intent.month }
                    .let(onMonthSelected)
            }
        }
    }
}
