package ru.x5.mrm.expirationDate.ui.task

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * The task id is passed under this key; changing the string breaks readers.
 */
const val EXPIRATION_DATE_TASK_V3_ID_KEY = "expiration_date_task_id_key"

/**
 * An expiration date task: theme, system UI and the navigation host starting at the task's screen, for
 * the task id given under [EXPIRATION_DATE_TASK_V3_ID_KEY]; screens without their own transition slide
 * from right to left.
 */
class ExpirationDateTaskActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so it must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                SystemUi {
                    StackNavigationHost(
                        initialNode = ExpirationDateTaskScreen(intent.getStringExtra(EXPIRATION_DATE_TASK_V3_ID_KEY)),
                        defaultTransition = NodeTransition.SlideFromRightToLeft
                    )
                }
            }
        }
    }
}
