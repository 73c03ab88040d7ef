package ru.x5.mrm.manualTask.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * Key for the manual task id; every sender and reader must use this exact string.
 */
const val MANUAL_TASK_ID_KEY = "manual_task_key"

/**
 * A manual task: theme, system UI and the navigation host starting at the task's screen, for the
 * task id given under [MANUAL_TASK_ID_KEY]; screens without their own transition slide from right
 * to left.
 */
class ManualTaskActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so it must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                SystemUi {
                    StackNavigationHost(
                        initialNode = ManualTaskScreen(intent.getStringExtra(MANUAL_TASK_ID_KEY)),
                        defaultTransition = NodeTransition.SlideFromRightToLeft
                    )
                }
            }
        }
    }
}
