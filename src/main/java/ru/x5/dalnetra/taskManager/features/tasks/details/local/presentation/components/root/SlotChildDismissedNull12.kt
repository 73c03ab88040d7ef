package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

// Replaces the slot configuration with none.
object SlotChildDismissedNull12 : (Any?) -> Any? {
    /**
     * The argument is ignored, so any prior configuration clears the slot.
     */
    override fun invoke(p1: Any?): Any? = null
}
