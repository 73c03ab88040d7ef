/*
 * Implements the expiration-date picker as an MVI component in which choosing a date only changes
 * state, and the chosen date reaches the caller through the onDateEntered callback given at
 * construction. Confirming hands over the date currently held in state, so a DateChoice must come
 * first or the initial date, possibly null, is delivered. Dismissing calls onDismiss and leaves
 * state untouched.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate

import com.arkivanov.decompose.ComponentContext

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.AddExpirationDateComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.addExpirationDate.AddExpirationDateComponent.State

internal class DefaultAddExpirationDateComponent(
    componentContext: ComponentContext,
    initState: State,
    private val onDateEntered: (date: LocalDate?) -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<Intent, State, Nothing>(
    componentContext = componentContext,
    initialState = initState,
), AddExpirationDateComponent {

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.DateChoice -> {
                updateState { prev ->
                    prev.updateDate(intent.date)
                }
            }

            Intent.Dismissed -> onDismiss()

            // State is read at the moment of confirmation. For example, if initState holds a null
            // date and no DateChoice was sent, onDateEntered receives null.
            Intent.CompletionDateSelected -> onDateEntered(state.value.expirationDate)
        }
    }

    private fun State.updateDate(date: LocalDate?): State {
        return copy(
            expirationDate = date
        )
    }
}
