/*
 * Detail component built on the shared MVI base: the context and initial state go straight to
 * DefaultMviComponent, and the one intent, Dismissed, is forwarded to the onDismiss callback given
 * by the owner.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail

import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail.EquipmentDetailComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail.EquipmentDetailComponent.State

internal class DefaultEquipmentDetailComponent(
    componentContext: ComponentContext,
    initState: State,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<Intent, State, Nothing>(componentContext, initState), EquipmentDetailComponent {

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // State is not changed here, so closing the screen is left entirely to the owner's
            // callback.
            Intent.Dismissed -> onDismiss.invoke()
        }
    }

}
