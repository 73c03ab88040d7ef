package ru.x5.mrm.top.v2.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * Renaming this string breaks any code reading the id under the old key.
 */
const val TOP_V2_TASK_ID_KEY = "top_task_v2_id_key"

/**
 * A top (shelf check) task, v2: theme, system UI and the navigation host starting at the task's
 * screen, for the task id given under [TOP_V2_TASK_ID_KEY].
 */
class TopTaskV2Activity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                SystemUi {
                    StackNavigationHost(
                        initialNode = TopTaskScreen(intent.getStringExtra(TOP_V2_TASK_ID_KEY)),
                        defaultTransition = NodeTransition.SlideFromRightToLeft
                    )
                }
            }
        }
    }
}
