/*
 * Watches the pager's active tab index and passes each change to a collector that updates the list
 * type and create-task action state. Invoking suspends for as long as collection runs, so it must
 * run in a coroutine that is cancelled when the screen leaves.
 */
package ru.x5.mrm.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ru.x5.mrm.home.ui.components.HomeListType
import ru.x5.mrm.navigation.pager.PagerNavigator
import ru.x5.mrm.navigation.pager.TabScreen
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

internal class HomeBarScreenScreenContent11921(
    private val tabNavigator: PagerNavigator,
    private val currentScreens: Ref.ObjectRef<ArrayList<TabScreen>>,
    private val userPermissionProvider: UserPermissionProvider,
    private val currentTypeScreen: MutableState<HomeListType?>,
    private val isCreateTaskActionVisible: MutableState<Boolean>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the current index first, then each new value when it changes.
        snapshotFlow { tabNavigator.activeIndex }
            .collect(
                HomeBarScreenScreenContent119212(
                    currentScreens,
                    tabNavigator,
                    userPermissionProvider,
                    currentTypeScreen,
                    isCreateTaskActionVisible
                )
            )
    }
}
