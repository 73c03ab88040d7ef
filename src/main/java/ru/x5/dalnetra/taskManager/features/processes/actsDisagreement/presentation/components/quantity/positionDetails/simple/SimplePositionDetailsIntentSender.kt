/*
 * Wraps a SimplePositionDetailsComponent as a plain (Intent) -> Unit function, so any code that
 * takes a function type can forward intents to postIntent.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.SimplePositionDetailsComponent.Intent

class SimplePositionDetailsIntentSender(
    private val receiver: SimplePositionDetailsComponent
) : Function1<Intent, Unit> {
    override fun invoke(intent: Intent) = receiver.postIntent(intent)
}
