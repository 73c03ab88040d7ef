/*
 * Wraps a task component's postIntent as a one-argument function that passes each intent unchanged
 * to the held receiver.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

private class PostIntentFunction(
    private val receiver: BakeryTaskComponent,
) : (intent: BakeryTaskComponent.Intent) -> Unit {

    override fun invoke(intent: BakeryTaskComponent.Intent) {
        receiver.postIntent(intent)
    }

}
