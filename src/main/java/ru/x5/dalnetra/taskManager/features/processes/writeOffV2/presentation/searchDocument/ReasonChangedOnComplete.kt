/*
 * Callback that ignores both of its arguments and sends a ReasonChanged intent with the stored id
 * set to the component.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument

internal class ReasonChangedOnComplete(
    private val component: DefaultWriteOffDocumentSearchComponent,
    private val result: Set<Long>,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val newIntent = WriteOffDocumentSearchComponent.Intent.ReasonChanged(result)
        component.handleIntent(newIntent)
    }
}
