/*
 * Updates the shared list-type and create-task visibility states on each tab index change, reading
 * the tab screen list through a shared reference.
 */
package ru.x5.mrm.home.ui

import androidx.compose.runtime.MutableState
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.home.ui.components.HomeListType
import ru.x5.mrm.navigation.pager.PagerNavigator
import ru.x5.mrm.navigation.pager.TabScreen
import ru.x5.mrm.userPermission.permissions.main.MainUserPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

// Keeps the current list type and the create-task action in sync with the active tab
internal class HomeBarScreenScreenContent119212(
    private val currentScreens: Ref.ObjectRef<ArrayList<TabScreen>>,
    private val tabNavigator: PagerNavigator,
    private val userPermissionProvider: UserPermissionProvider,
    private val currentTypeScreen: MutableState<HomeListType?>,
    private val isCreateTaskActionVisible: MutableState<Boolean>,
) : FlowCollector<Int> {

    /**
     * The emitted value is not used; the index is read again from the navigator.
     */
    override suspend fun emit(value: Int) {
        // Nothing is updated while the tab list is empty or no tab is active (index -1).
        if (currentScreens.element.isNotEmpty() && tabNavigator.activeIndex != -1) {
            // A tab that is not a HomeTabScreen sets the type to null, which also hides the
            // action.
            val screen = currentScreens.element[tabNavigator.activeIndex] as? HomeTabScreen
            currentTypeScreen.value = screen?.type
            // Example: on a TASKS tab without MAIN_TASKS_NEW_TASK permission, the action stays
            // hidden.
            isCreateTaskActionVisible.value = currentTypeScreen.value == HomeListType.TASKS &&
                userPermissionProvider.isUserPermissionGranted(MainUserPermissionType.MAIN_TASKS_NEW_TASK)
        }
    }
}
