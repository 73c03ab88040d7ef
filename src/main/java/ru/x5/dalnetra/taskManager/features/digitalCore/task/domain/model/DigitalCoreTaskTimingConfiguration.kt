/*
 * Timing modes, each fixing whether a timer and completion feedback are needed; within each mode
 * the two flags have the same value.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model

enum class DigitalCoreTaskTimingConfiguration(
    val isTimerRequired: Boolean,
    val isCompletionFeedbackRequired: Boolean,
) {
    TIMER_REQUIRED(
        isTimerRequired = true,
        isCompletionFeedbackRequired = true,
    ),
    TIMER_NOT_REQUIRED(
        isTimerRequired = false,
        isCompletionFeedbackRequired = false,
    );

    companion object {
        private const val ORDER_ASSEMBLY_TASK_TYPE = "ORDER_ASSEMBLY"

        /**
         * Only the exact string ORDER_ASSEMBLY turns the timer off; null or any other type gives
         * TIMER_REQUIRED.
         */
        fun from(type: String?): DigitalCoreTaskTimingConfiguration =
            if (type == ORDER_ASSEMBLY_TASK_TYPE) {
                TIMER_NOT_REQUIRED
            } else {
                TIMER_REQUIRED
            }
    }
}
