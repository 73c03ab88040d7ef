package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

/** Navigation transformer that clears the slot. */
internal object AddExpirationSlotDefaultDismissNull : (Any?) -> Any? {
    /**
     * Returns null whatever the current value is, which leaves the slot empty.
     */
    override fun invoke(unused: Any?): Any? = null
}
