/*
 * Hosts the task list feature. It reads a task type id and an open-tasks flag from the launching
 * intent and shows a stack navigation host that starts at the section screen, with a right-to-left
 * slide as the default transition. Its base context is built from a copied configuration with
 * stable density and a font scale of 1.
 */
package ru.x5.mrm.task.list

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.task.list.section.TaskListSectionScreen

class TaskListActivity : ComponentActivity() {

    // Pins density and font scale so the UI ignores the system display settings.
    override fun attachBaseContext(newBase: Context?) {
        // If newBase, its resources or their configuration is null, the chain yields null, and
        // null is handed to super.
        super.attachBaseContext(
            newBase?.run {
                resources?.run {
                    configuration?.let { Configuration(it) }?.run {
                        densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                        fontScale = 1f
                        // A copy of the incoming configuration is changed, then a new context is
                        // built from it.
                        createConfigurationContext(this)
                    }
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With fitting to system windows turned off, content draws behind the system bars and has
        // to handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(this.window, false)
        // When the extras are missing, these fall back to type id 0 and closed tasks.
        val taskListTypeId = intent.getIntExtra(TASK_TYPE_ID, 0)
        val isOpenTasks = intent.getBooleanExtra(IS_OPEN_TASKS, false)

        setContent {
            // The section screen always starts on own tasks, because isStoreTasks is fixed to
            // false here.
            StackNavigationHost(
                initialNode = TaskListSectionScreen(
                    taskListTypeId = taskListTypeId,
                    isOpenTasks = isOpenTasks,
                    isStoreTasks = false,
                ),
                defaultTransition = NodeTransition.SlideFromRightToLeft
            )
        }
    }

    companion object {
        private const val TASK_TYPE_ID = "task_type_id"
        private const val IS_OPEN_TASKS = "is_open"

        /**
         * Builds the launching intent under the same two keys that onCreate reads back.
         */
        fun getIntent(activity: Activity, taskTypeId: Int, isOpenTasks: Boolean): Intent {
            return Intent(activity, TaskListActivity::class.java)
                .putExtra(TASK_TYPE_ID, taskTypeId)
                .putExtra(IS_OPEN_TASKS, isOpenTasks)
        }
    }
}
