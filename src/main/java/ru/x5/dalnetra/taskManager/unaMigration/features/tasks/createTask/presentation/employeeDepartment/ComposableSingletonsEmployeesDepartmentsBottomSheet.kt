/*
 * Holds two composable lambdas for the bottom sheet used to find employees or departments: one
 * shows the localized search prompt, the other renders each pager page from its Child value. The
 * pager lambda ignores the page index.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.Res
import evmebex.unamigration.features.tasks.createtask.presentation.generated.resources.features_create_task__find_employees_departments
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.EmployeesDepartmentsComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees.Content

internal object `ComposableSingletons$EmployeesDepartmentsBottomSheetKt` {

    /**
     * stringResource reads the string resource during composition, so the text follows the current
     * locale.
     */
    internal val `lambda$1253624108`: @Composable () -> Unit = {
        Text(text = stringResource(Res.string.features_create_task__find_employees_departments))
    }

    // Page content for DecomposePages: picks the screen matching the current child
    internal val `lambda$576465881`: @Composable PagerScope.(Int, Child) -> Unit = { _, page ->
        when (page) {
            is Child.Department -> {
                // Both imported Content functions share a name; Kotlin picks the department one
                // from the type of page.component.
                Content(page.component)
            }
            is Child.Employees -> {
                // Resolves to the employees Content overload, again by the type of page.component.
                Content(
                    page.component,
                )
            }
        }
    }
}
