/*
 * Holds the name being typed in the write-off name edit dialog and passes it to the caller's
 * callbacks. A NameChange intent replaces the state with a new State carrying the typed text.
 * NameEnter hands the current name to onNameEnter, and Dismissed calls onDismiss without touching
 * state. The component emits no labels.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.nameEdit

import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState

/**
 * Реализация компонента редактирования наименования списания.
 *
 * @param componentContext Контекст компонента
 * @param initState Начальное состояние компонента
 * @param onNameEnter Коллбэк подтверждения ввода наименования
 * @param onDismiss Коллбэк закрытия без сохранения
 */
internal class DefaultNameEditComponent(
    componentContext: ComponentContext,
    initState: NameEditComponent.State,
    private val onNameEnter: (String) -> Unit,
    private val onDismiss: () -> Unit
) : DefaultMviComponent<NameEditComponent.Intent, NameEditComponent.State, Nothing>(
    componentContext, initState
), NameEditComponent {

    override fun handleIntent(intent: NameEditComponent.Intent) {
        when (intent) {
            is NameEditComponent.Intent.NameChange -> {
                updateState {
                    NameEditComponent.State(
                        name = intent.name
                    )
                }
            }

            is NameEditComponent.Intent.NameEnter -> {
                // The name is read from state at confirmation time, so it is the text from the
                // last NameChange, or the initState name if no change arrived.
                onNameEnter(state.value.name)
            }

            is NameEditComponent.Intent.Dismissed -> {
                onDismiss()
            }
        }
    }
}
