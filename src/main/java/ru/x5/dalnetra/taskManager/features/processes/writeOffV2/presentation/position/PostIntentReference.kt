/*
 * Wraps a component as a plain intent callback, so callers forward intents without holding the
 * component.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position

private class PostIntentReference(
    private val component: WriteOffPositionComponent,
) : (WriteOffPositionComponent.Intent) -> Unit {
    override fun invoke(intent: WriteOffPositionComponent.Intent) {
        component.postIntent(intent)
    }
}
