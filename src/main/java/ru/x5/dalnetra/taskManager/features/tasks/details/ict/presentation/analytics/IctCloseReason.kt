package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

/** Why the ICT task screen was closed. */
internal enum class IctCloseReason(val value: String) {
    BACK("back"),
    /**
     * COMPLETED and REJECTED count as terminal through isTerminal().
     */
    COMPLETED("completed"),
    REJECTED("rejected"),

    /** Screen closed by the host. */
    HOST("host"),
}
