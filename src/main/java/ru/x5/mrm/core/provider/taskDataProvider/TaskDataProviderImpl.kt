/*
 * Turns task states, task types and footer button kinds into display text and button data, reading
 * every string through the injected resourceDelegate. Each method is a stateless when over an
 * enum, so calls may come in any order and nothing is cached between them. The when expressions
 * over StateType and TaskFooterButtonType have no else branch, so any new constant of those enums
 * must get a branch here before the code compiles.
 */
package ru.x5.mrm.core.provider.taskDataProvider

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.core.model.TaskType
import ru.x5.mrm.core.task.TaskFooterButtonType
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class TaskDataProviderImpl(
    private val resourceDelegate: ResourceDelegate
) : TaskDataProvider {

    override fun getStringByType(type: StateType?): String {
        return when (type) {
            StateType.NEW -> resourceDelegate.getString(R.string.new_state)
            StateType.PROGRESS -> resourceDelegate.getString(R.string.progress_state)
            // REOPENED reuses the new_state label, so a reopened task reads the same as a new one.
            StateType.REOPENED -> resourceDelegate.getString(R.string.new_state)
            StateType.PAUSE -> resourceDelegate.getString(R.string.pause_state)
            StateType.READY -> resourceDelegate.getString(R.string.ready_state)
            StateType.REVIEW -> resourceDelegate.getString(R.string.review_state)
            StateType.OVERDUE -> resourceDelegate.getString(R.string.overdue_state)
            StateType.COMPLETED -> resourceDelegate.getString(R.string.completed_state)
            StateType.IMPOSSIBLE -> resourceDelegate.getString(R.string.impossible_state)
            // A missing state yields the DUMMY placeholder rather than a resource string.
            null -> DUMMY
        }
    }

    // These task types keep the given description; all others show the product count.
    override fun getDescriptionByType(type: TaskType, defaultValue: String, size: Int): String {
        // For types outside this list, size is passed twice: once to choose the plural form and
        // once as the format argument, so size 3 gives the plural text for 3 with 3 filled in, and
        // defaultValue is ignored.
        return when (type) {
            TaskType.REGULAR_NIGHT, TaskType.REGULAR, TaskType.STAFF, TaskType.POLL_TASK, TaskType.COMPLAINT -> defaultValue
            else -> resourceDelegate.getQuantityString(
                R.plurals.task_products_count,
                size,
                size
            )
        }
    }

    /**
     * Each button takes its id from the matching enum constant; START and RESUME share the ic_play
     * icon and differ only in their label.
     */
    override fun getTaskButton(footerButtonType: TaskFooterButtonType): ButtonData {
        return when (footerButtonType) {
            TaskFooterButtonType.START -> ButtonData(
                TaskFooterButtonType.START.id,
                resourceDelegate.getString(R.string.start),
                R.drawable.ic_play
            )
            TaskFooterButtonType.PAUSE -> ButtonData(
                TaskFooterButtonType.PAUSE.id,
                resourceDelegate.getString(R.string.pause),
                R.drawable.ic_pause
            )
            TaskFooterButtonType.RESUME -> ButtonData(
                TaskFooterButtonType.RESUME.id,
                resourceDelegate.getString(R.string.resume),
                R.drawable.ic_play
            )
            TaskFooterButtonType.COMPLETE -> ButtonData(
                TaskFooterButtonType.COMPLETE.id,
                resourceDelegate.getString(R.string.complete),
                R.drawable.ic_check
            )
            TaskFooterButtonType.BRING_BACK -> ButtonData(
                TaskFooterButtonType.BRING_BACK.id,
                resourceDelegate.getString(R.string.bring_back_to_work),
                R.drawable.ic_arrow_roll
            )
        }
    }
}
