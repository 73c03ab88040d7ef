package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task

/**
 * Forwards an intent to [ExpirationDateTaskComponent.postIntent] of the given component.
 */
class PostIntentReference(
    private val receiver: ExpirationDateTaskComponent,
) : (ExpirationDateTaskComponent.Intent) -> Unit {
    /**
     * Delivers the intent unchanged to the wrapped component, with no filtering or buffering in
     * between.
     */
    override fun invoke(intent: ExpirationDateTaskComponent.Intent) {
        receiver.postIntent(intent)
    }
}
