/*
 * A two-argument callback that ignores both arguments and posts a NameEdited intent carrying the
 * name captured at construction, so the name is fixed before the callback runs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail

internal class NameEditedIntentSender(
    private val component: DefaultWriteOffDetailComponent,
    private val name: String,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        component.postIntent(WriteOffDetailComponent.Intent.NameEdited(name))
    }
}
