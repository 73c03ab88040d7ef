package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

// Function reference to TopTaskComponent.postIntent, used as the screen's intent callback.
internal class TopTaskPostIntentReference(
    private val receiver: TopTaskComponent
) : (TopTaskComponent.Intent) -> Unit {
    /**
     * Every intent goes straight to the receiver fixed at construction, unchanged and unfiltered.
     */
    override fun invoke(intent: TopTaskComponent.Intent) {
        receiver.postIntent(intent)
    }
}
