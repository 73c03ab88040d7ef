package ru.x5.mrm.managerTaskListGk.ui

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition

/**
 * The manager's GK task list: the sections screen is the stack root; the task screens that it
 * opens slide in from right to left.
 */
@Composable
fun ManagerTaskListGkScreen() {
    AppTheme {
        SystemUi {
            StackNavigationHost(
                initialNode = TaskListGkSectionsScreen(),
                defaultTransition = NodeTransition.SlideFromRightToLeft,
            )
        }
    }
}
