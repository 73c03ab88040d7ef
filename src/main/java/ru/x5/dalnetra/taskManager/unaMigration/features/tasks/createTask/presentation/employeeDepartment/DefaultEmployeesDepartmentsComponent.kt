/*
 * Runs a two-page screen where the user picks either an employee or a department, and both pages
 * filter on one shared search query. The query lives in this component's state: QueryChanged
 * intents update it, and each child page gets a flow mapped from that state, so both pages see the
 * same text. SelectPage intents switch pages through the pages navigation. When a child reports a
 * chosen result, that route is rewrapped as BackWithEmployee or BackWithDepartment and passed up
 * through this component's own route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.Serializable
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.EmployeesDepartmentsComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.EmployeesDepartmentsComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.EmployeesDepartmentsComponent.Route.BackWithDepartment
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.EmployeesDepartmentsComponent.Route.BackWithEmployee
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.EmployeesDepartmentsComponent.State
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department.DefaultDepartmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department.DepartmentsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees.DefaultEmployeeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.employees.EmployeesComponent

class DefaultEmployeesDepartmentsComponent(
    componentContext: ComponentContext,
    onRoute: (EmployeesDepartmentsComponent.Route) -> Unit,
) :
    DefaultScreenMviComponent<Intent, State, UiEffect, Route>(componentContext, State(), onRoute),
    EmployeesDepartmentsComponent {

    /**
     * Must stay declared above the init block: Kotlin runs property initializers and init blocks
     * in source order, so the init block below depends on this delegate already being set up.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * Both configs are serializable so that childPages can save and restore the page list with
     * Config.serializer().
     */
    @Serializable
    sealed interface Config {

        @Serializable
        data object Departments : Config

        @Serializable
        data object Employees : Config
    }

    private val navigation: PagesNavigation<Config> = PagesNavigation()

    /**
     * Both children get this same flow, so a single query change reaches the employee page and the
     * department page alike.
     */
    private val searchQuery: Flow<String> = state.map { it.query }

    /**
     * The order of this list fixes the page indexes: Employees is 0 and Departments is 1.
     * selectedIndex = 0 opens the employee page first.
     */
    private val initialPages = Pages(
        listOf(
            Config.Employees,
            Config.Departments,
        ), selectedIndex = 0
    )

    /**
     * With handleBackButton = false, page navigation does not take back presses, so back is left
     * to whatever else handles it instead of switching between the two pages.
     */
    override val pages: Value<ChildPages<Config, EmployeesDepartmentsComponent.Child>> =
        childPages(
            source = navigation,
            serializer = Config.serializer(),
            initialPages = { initialPages },
            handleBackButton = false,
            childFactory = { configuration, childComponentContext ->
                when (configuration) {
                    // The department page's BackWithResult is wrapped as BackWithDepartment with
                    // the same department and forwarded, so the caller sees only this component's
                    // routes.
                    Config.Departments -> EmployeesDepartmentsComponent.Child.Department(
                        component = DefaultDepartmentsComponent(
                            componentContext = childComponentContext,
                            searchQuery = searchQuery,
                            onRoute = { route ->
                                when (route) {
                                    is DepartmentsComponent.Route.BackWithResult ->
                                        route(BackWithDepartment(route.department))
                                }
                            },
                        )
                    )

                    // This mirrors the department branch: the chosen employee is passed on
                    // unchanged inside BackWithEmployee.
                    Config.Employees -> EmployeesDepartmentsComponent.Child.Employees(
                        component = DefaultEmployeeComponent(
                            componentContext = childComponentContext,
                            searchQuery = searchQuery,
                            onRoute = { route ->
                                when (route) {
                                    is EmployeesComponent.Route.BackWithResult ->
                                        route(
                                            BackWithEmployee(
                                                employee = route.employee,
                                            )
                                        )
                                }
                            },
                        )
                    )
                }
            },
        )

    /**
     * QueryChanged copies the state with the new query, and the change reaches both pages through
     * searchQuery. SelectPage hands intent.page to select, which picks the page at that position
     * in initialPages; for example, 1 opens Departments.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.QueryChanged -> updateState { it.copy(query = intent.query) }
            is Intent.SelectPage -> navigation.select(intent.page)
        }
    }
}
