package ru.x5.mrm.coTask.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * Changing this string breaks lookups of values already stored under the old key.
 */
const val CO_TASK_ID_KEY = "co_task_key"

/**
 * A CO task: theme, system UI and the navigation host starting at the task's screen, for the task id
 * given under [CO_TASK_ID_KEY]; screens without their own transition slide from right to left.
 */
class COTaskActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so it must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                SystemUi {
                    StackNavigationHost(
                        initialNode = COTaskScreen(intent.getStringExtra(CO_TASK_ID_KEY)),
                        defaultTransition = NodeTransition.SlideFromRightToLeft
                    )
                }
            }
        }
    }
}
