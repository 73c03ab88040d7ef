/*
 * Holds two reusable composable lambdas for the employee screen. The pager lambda compares the
 * page index with the ordinals of EmployeeTab entries, casts the given component to the matching
 * screen type and calls its Content. The other lambda draws the 24-size left arrow icon.
 */
package ru.x5.dalnetra.aura.features.employee.presentation

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.features.employee.presentation.departments.EmployeeDepartmentsComponent
import ru.x5.dalnetra.aura.features.employee.presentation.departments.Content
import ru.x5.dalnetra.aura.features.employee.presentation.model.EmployeeTab
import ru.x5.dalnetra.aura.features.employee.presentation.profile.EmployeeProfileComponent
import ru.x5.dalnetra.aura.features.employee.presentation.profile.Content
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent

internal object ComposableSingletonsEmployeeContent {
    // Page content of the employee pager, chosen by the tab index
    internal val tabContentLambda: @Composable PagerScope.(Int, ScreenMviComponent<*, *, *, *>) -> Unit =
        { index, component ->
            if (index == EmployeeTab.PROFILE.ordinal) {
                (component as EmployeeProfileComponent).Content()
            } else if (index == EmployeeTab.DEPARTMENTS.ordinal) {
                (component as EmployeeDepartmentsComponent).Content()
            }
        }

    /**
     * The lambda takes no arguments, so a single instance can be passed to any icon slot that
     * needs the back arrow.
     */
    internal val arrowLeftIconLambda: @Composable () -> Unit = {
        HaloIcons.X24.ArrowLeft.Icon()
    }
}
