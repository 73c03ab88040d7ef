/*
 * After navigation completes, sends the stored name string to the component as a NameChanged
 * intent. The configurations passed in are ignored.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail

class NameSheetDismissCallback(
    private val component: DefaultWriteOffDetailComponent,
    private val result: String,
) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        component.handleIntent(WriteOffDetailComponent.Intent.NameChanged(result))
    }
}
