/*
 * Adapts a PlanogramComponent into a plain intent-accepting function, forwarding each intent
 * unchanged to postIntent.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

private class PlanogramIntentPoster(private val receiver: PlanogramComponent) : (PlanogramComponent.Intent) -> Unit {
    override fun invoke(intent: PlanogramComponent.Intent) {
        receiver.postIntent(intent)
    }
}
