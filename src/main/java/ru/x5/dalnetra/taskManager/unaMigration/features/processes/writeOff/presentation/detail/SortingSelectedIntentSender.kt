/*
 * A two-argument callback that ignores both arguments and posts a SortingSelected intent with the
 * sorting captured at construction.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.model.UiDocumentPositionsSorting

internal class SortingSelectedIntentSender(
    private val component: DefaultWriteOffDetailComponent,
    private val sorting: UiDocumentPositionsSorting,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // Each invocation posts a new intent with the same sorting value, so calling it twice
        // posts two identical intents.
        component.postIntent(WriteOffDetailComponent.Intent.SortingSelected(sorting))
    }
}
