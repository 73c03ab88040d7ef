/*
 * Works as a (State) -> State reducer that sets isDirector from the component's role, so it can be
 * passed wherever a state transform is expected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.MarkdownIndigoApplicationListComponent.State

class DirectorsGroupStateUpdate(
    private val component: DefaultMarkdownIndigoApplicationListComponent,
) : (State) -> State {
    override operator fun invoke(
        state: State
    ): State =
        with(component) {
            // A null role gives false, so isDirector always ends up true or false.
            state.copy(isDirector = role?.isDirectorsGroup() ?: false)
        }
}
