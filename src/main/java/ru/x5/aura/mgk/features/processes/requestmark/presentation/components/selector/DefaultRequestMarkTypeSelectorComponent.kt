/*
 * Drives a multi-select list of excise mark types. It builds the initial state from every
 * available type and marks each one whose code appears in the preselected list. It then handles
 * toggle, select-all, back and apply intents through updateState, and the screen is left only
 * through route, on Back or Apply.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector

import com.arkivanov.decompose.ComponentContext

import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.ExciseMarkType
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector.RequestMarkTypeSelectorComponent.Effect
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector.RequestMarkTypeSelectorComponent.Intent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector.RequestMarkTypeSelectorComponent.Route
import ru.x5.aura.mgk.features.processes.requestmark.presentation.components.selector.RequestMarkTypeSelectorComponent.State

/**
 * Selection is matched by code, not by object equality. A preselected type counts if its code
 * equals the code of an entry in all, and preselected codes missing from all are dropped.
 */
internal class DefaultRequestMarkTypeSelectorComponent(
    componentContext: ComponentContext,
    private val title: String,
    all: List<ExciseMarkType>,
    selected: List<ExciseMarkType>,
    onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
        title = title,
        items = all.map { type ->
            State.SelectableItem(
                type = type,
                isSelected = selected.any { selectedType -> selectedType.code == type.code },
            )
        },
    ),
    onRoute = onRoute,
), RequestMarkTypeSelectorComponent {

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Toggle -> handleToggle(code = intent.code)
            is Intent.BackClick -> route(Route.Back)
            is Intent.Apply -> handleApply()
            is Intent.SelectAll -> handleSelectAll()
        }
    }

    // Flips isSelected on every item whose code equals the given one; an unknown code leaves the
    // list unchanged.
    private fun handleToggle(code: String) {
        updateState { current ->
            current.copy(
                items = current.items.map { item ->
                    if (item.type.code == code) item.copy(isSelected = !item.isSelected) else item
                }
            )
        }
    }

    private fun handleApply() {
        // Reads the state at the moment of the tap and keeps the order of the original list; with
        // nothing selected it still routes, with an empty list.
        val selected = state.value.items.filter { it.isSelected }.map { it.type }
        route(Route.ApplyResult(selected))
    }

    private fun handleSelectAll() {
        // Select-all works as a toggle: with three items and two selected, all three become
        // selected; with all three selected, all are cleared. An empty list counts as all
        // selected, so the target is false and nothing changes.
        val allSelected = state.value.items.all { it.isSelected }
        val targetState = !allSelected
        updateState { current ->
            current.copy(items = current.items.map { it.copy(isSelected = targetState) })
        }
    }
}
