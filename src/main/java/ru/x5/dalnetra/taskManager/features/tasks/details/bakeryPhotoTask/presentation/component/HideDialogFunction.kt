/*
 * Wraps the component's hideDialog as a no-argument callback for places expecting a () -> Unit.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

internal class HideDialogFunction(
    private val component: DefaultBakeryPhotoTaskComponent,
) : () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
