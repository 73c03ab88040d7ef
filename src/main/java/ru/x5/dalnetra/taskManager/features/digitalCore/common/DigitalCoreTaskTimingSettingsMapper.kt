/*
 * Builds timing settings for a DigitalCoreTask. It takes the two flags from the task's timing
 * configuration and copies the start, deadline, duration and progress fields into the timing input
 * unchanged.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.common

import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTask

object DigitalCoreTaskTimingSettingsMapper {
    operator fun invoke(task: DigitalCoreTask): DigitalCoreTaskTimingSettings {
        val configuration = task.timingConfiguration
        // No validation happens here; missing or bad values are left for the resolver to turn into
        // Invalid or StaticDuration.
        return DigitalCoreTaskTimingSettings(
            isTimerRequired = configuration.isTimerRequired,
            isCompletionFeedbackRequired = configuration.isCompletionFeedbackRequired,
            timingInput = DigitalCoreTaskTimingInput(
                isDeadlineFixed = task.isDeadlineFixed,
                startAtEpochMs = task.startAtEpochMs,
                deadlineEpochMs = task.deadlineEpochMs,
                timeNeedForTaskInSeconds = task.timeNeedForTaskInSeconds,
                stateChangedToProgressEpochMs = task.stateChangedToProgressEpochMs,
            ),
        )
    }
}
