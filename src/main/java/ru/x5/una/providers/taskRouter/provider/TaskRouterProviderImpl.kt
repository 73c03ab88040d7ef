/*
 * Builds the Intent that opens the screen for a task, given the task's id and its type code. The
 * code is first matched to a TaskType entry. A when expression then picks the target activity
 * class and puts the id in as an extra, under a key specific to each branch. For NEW_PLANOGRAM and
 * CHECK_SHELF, UserPermissionProvider decides which of two activities to use. Codes that match no
 * entry yield null.
 */
package ru.x5.una.providers.taskRouter.provider

import android.app.Activity
import android.content.Intent

import java.util.Locale

import ru.x5.mrm.assignStuff.ui.AssignStuffActivity
import ru.x5.mrm.coTask.ui.COTaskActivity
import ru.x5.mrm.expirationDate.ui.task.ExpirationDateTaskActivity
import ru.x5.mrm.manualTask.ui.ManualTaskActivity
import ru.x5.mrm.oldPrice.ui.OldPriceActivity
import ru.x5.mrm.poll.ui.PollTaskActivity
import ru.x5.mrm.regularTasks.ui.RegularTaskActivity
import ru.x5.mrm.shopEquipmentTask.ui.EquipmentTaskActivity
import ru.x5.mrm.task.planogram.ui.NewPlanogramActivity
import ru.x5.mrm.task.planogram.v2.ui.PlanogramTaskActivity
import ru.x5.mrm.top.ui.main.TopActivity
import ru.x5.mrm.top.v2.ui.TopTaskV2Activity
import ru.x5.una.features.tasks.common.domain.model.TaskType
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.task.planogram.PlanogramTaskPermissionType
import ru.x5.una.providers.userPermission.types.task.top.TopTaskPermissionType

class TaskRouterProviderImpl(
    private val userPermissionProvider: UserPermissionProvider
) : TaskRouterProvider {

    override fun getIntentForTask(
        activity: Activity,
        taskId: String,
        taskTypeCode: String
    ): Intent? {
        // Case-insensitive lookup by enum name; unknown codes map to UNKNOWN
        val taskType = TaskType.entries.firstOrNull {
            // Both sides are uppercased with Locale.ROOT so the match does not depend on the
            // device locale; for example "check_shelf" and "Check_Shelf" both become CHECK_SHELF.
            it.name.uppercase(Locale.ROOT) == taskTypeCode.uppercase(Locale.ROOT)
        } ?: TaskType.UNKNOWN
        // The when is used as an expression with no else branch, so the compiler requires a case
        // for every TaskType entry; a new entry won't build until it is routed here.
        return when (taskType) {
            TaskType.NEW_PLANOGRAM -> {
                // The permission is read on every call, so a change takes effect the next time a
                // task is opened; if PLANOGRAM_TASK_LITE is granted the v2 screen opens, otherwise
                // NewPlanogramActivity.
                if (
                    userPermissionProvider.isGranted(
                        permissionType = PlanogramTaskPermissionType.PLANOGRAM_TASK_LITE
                    )
                ) {
                    // The two planogram branches pass the same taskId under different extra keys,
                    // each tied to its own target class.
                    Intent(activity, PlanogramTaskActivity::class.java).putExtra(
                        "planogram_task_id_key",
                        taskId
                    )
                } else {
                    Intent(activity, NewPlanogramActivity::class.java).putExtra(
                        "new_planogram_task_id_key",
                        taskId
                    )
                }
            }

            TaskType.CO_TASK -> {
                Intent(activity, COTaskActivity::class.java).putExtra("co_task_key", taskId)
            }

            TaskType.CHECK_SHELF -> {
                // Same pattern: CHECK_SHELF_TASK_NEW selects TopTaskV2Activity, and its absence
                // selects TopActivity, each with its own id key.
                if (
                    userPermissionProvider.isGranted(
                        permissionType = TopTaskPermissionType.CHECK_SHELF_TASK_NEW
                    )
                ) {
                    Intent(activity, TopTaskV2Activity::class.java).putExtra(
                        "top_task_v2_id_key",
                        taskId
                    )
                } else {
                    Intent(activity, TopActivity::class.java).putExtra("top_task_id_key", taskId)
                }
            }

            TaskType.CHECK_EXPIRATION -> {
                Intent(activity, ExpirationDateTaskActivity::class.java)
                    .putExtra("expiration_date_task_id_key", taskId)
            }

            // Two type codes share one screen and one key; both "manual_task" and "simple_task"
            // open ManualTaskActivity.
            TaskType.MANUAL_TASK, TaskType.SIMPLE_TASK -> {
                Intent(activity, ManualTaskActivity::class.java)
                    .putExtra("manual_task_key", taskId)
            }

            TaskType.TAG_UPDATE -> {
                Intent(activity, OldPriceActivity::class.java)
                    .putExtra("old_price_task_key", taskId)
            }

            TaskType.REGULAR, TaskType.REGULAR_NIGHT -> {
                Intent(activity, RegularTaskActivity::class.java)
                    .putExtra("regular_task_key", taskId)
            }

            TaskType.POLL_TASK -> {
                Intent(activity, PollTaskActivity::class.java)
                    .putExtra("poll_task_id_key", taskId)
            }

            TaskType.STAFF -> {
                Intent(activity, AssignStuffActivity::class.java)
                    .putExtra("assign_stuff_task_id_key", taskId)
            }

            TaskType.DTO_TASK -> {
                return Intent(activity, EquipmentTaskActivity::class.java).putExtra(
                    "equipment_task_key",
                    taskId
                )
            }
            // Unrecognised codes arrive here via the lookup above, so callers must handle a null
            // Intent.
            TaskType.UNKNOWN -> {
                null
            }
        }
    }
}
