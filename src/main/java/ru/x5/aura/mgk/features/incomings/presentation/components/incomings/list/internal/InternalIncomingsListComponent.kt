/*
 * Contract for the internal incomings list. It binds the generic list component to its own State
 * and Effect, and nests the sealed Intent and Route types under the shared internal-specific
 * intent and route hierarchies.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.internal

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.ReceiptModel
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListIntent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListRoute
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.IncomingsListState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

interface InternalIncomingsListComponent :
    IncomingsListComponent<InternalIncomingsListComponent.State, InternalIncomingsListComponent.Effect> {

    /**
     * Defaults to a no-op; the default implementation overrides it with its constructor argument.
     */
    val onRefresh: () -> Unit
        get() = {}

    sealed interface Intent : IncomingsListIntent.InternalIncomingsSpecificsIntent

    sealed interface Route : IncomingsListRoute.InternalIncomingsSpecificsRoute

    sealed interface Effect : UiEffect

    /**
     * incomingType is always INTERNAL_INCOMINGS_DC and cannot be passed in; only isArchive and
     * list vary, and both are forwarded to IncomingsListState.
     */
    data class State(
        override val isArchive: Boolean = false,
        override val list: List<ReceiptModel>? = null,
    ) : IncomingsListState(
        incomingType = IncomingsHomeComponent.IncomingType.INTERNAL_INCOMINGS_DC,
        isArchive = isArchive,
        list = list,
    )
}
