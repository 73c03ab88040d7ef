/*
 * Drives the document name editing screen: it starts from the given name, applies intents to its
 * state and hands confirmation and back navigation to the caller through routes. Confirming sets a
 * loading flag that blocks editing, further confirms and back until a LoadingFinished intent
 * clears it. The caller must therefore send that intent once its work is done.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editname

import com.arkivanov.decompose.ComponentContext
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent

class DefaultEditDocumentNameComponent(
    componentContext: ComponentContext,
    initialName: String,
    onRoute: (EditDocumentNameComponent.Route) -> Unit
) : MgkDefaultBaseScreenComponent<EditDocumentNameComponent.Intent, EditDocumentNameComponent.State, EditDocumentNameComponent.Effect, EditDocumentNameComponent.Route>(
    componentContext,
    EditDocumentNameComponent.State(initialName),
    onRoute
), EditDocumentNameComponent {
    override fun handleIntent(intent: EditDocumentNameComponent.Intent) {
        when (intent) {
            is EditDocumentNameComponent.Intent.ChangeName -> handleChangeName(intent.name)
            is EditDocumentNameComponent.Intent.Confirm -> handleConfirm(intent.name)
            is EditDocumentNameComponent.Intent.Back -> {
                if(!state.value.isLoading) route(EditDocumentNameComponent.Route.Back)
            }
            is EditDocumentNameComponent.Intent.LoadingFinished -> updateState { it.copy(isLoading = false) }
        }
    }

    private fun handleChangeName(name: String) {
        if(!state.value.isLoading) updateState{it.copy(name = name)}
    }

    /**
     * Trims before validating, so "  Заявка 2 " is stored and routed as "Заявка 2", while an
     * all-space name returns with no state change and no route.
     */
    private fun handleConfirm(visibleName: String) {
        if (state.value.isLoading) return
        val newName = visibleName.trim()
        if (newName.isBlank()) return
        updateState { it.copy(name = newName, isLoading = true) }
        route(EditDocumentNameComponent.Route.Confirm(newName))
    }
}
