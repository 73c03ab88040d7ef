package ru.x5.mrm.task.planogram.v2.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.task.planogram.v2.ui.task.PlanogramTaskScreen

/**
 * Shared key for the planogram task id; writers and readers must use this exact string.
 */
const val PLANOGRAM_TASK_ID_KEY = "planogram_task_id_key"

/**
 * A planogram task (lite): theme, system UI and the navigation host starting at the task's screen,
 * for the task id given under [PLANOGRAM_TASK_ID_KEY].
 */
class PlanogramTaskActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                SystemUi {
                    StackNavigationHost(
                        initialNode = PlanogramTaskScreen(intent.getStringExtra(PLANOGRAM_TASK_ID_KEY)),
                        defaultTransition = NodeTransition.SlideFromRightToLeft
                    )
                }
            }
        }
    }
}
