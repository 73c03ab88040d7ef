package ru.x5.aura.support.features.aichat.domain.model

// TODO Проверить необходимость данного class
// used for one-time triggered events
class ConsumableEvent<T>(private val content: T) {
    private var consumed = false

    /**
     * Runs action at most once. The flag is set first, so an action that throws still counts as
     * consumed.
     */
    fun consume(action: (T) -> Unit) {
        if (!consumed) {
            consumed = true
            action(content)
        }
    }
}
