/*
 * Builds an employee screen as a Decompose component with two child pages, a profile and a
 * departments page, and keeps the toolbar title, a departments-page flag and a loading flag in MVI
 * state. On the first start it subscribes to the configuration flow and the employee flow, then
 * launches a one-off employee refresh. A failed refresh shows an alert dialog unless this
 * coroutine was cancelled. Intents either route back or switch the selected page through the
 * shared PagesNavigation, and the profile page's Back route is forwarded as this screen's Back
 * route.
 */
package ru.x5.dalnetra.aura.features.employee.presentation

import aura.features.employee.presentation.generated.resources.Res
import aura.features.employee.presentation.generated.resources.features_employee__ok
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.UpdateEmployeeUseCase
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.employee.domain.useCases.SubscribeOnEmployeeConfigurationUseCase
import ru.x5.dalnetra.aura.features.employee.domain.useCases.SubscribeOnEmployeeUseCase
import ru.x5.dalnetra.aura.features.employee.presentation.departments.DefaultEmployeeDepartmentsComponent
import ru.x5.dalnetra.aura.features.employee.presentation.profile.DefaultEmployeeProfileComponent
import ru.x5.dalnetra.aura.features.employee.presentation.profile.EmployeeProfileComponent
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFI
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

@Deprecated("")
internal class DefaultEmployeeComponent(
    componentContext: ComponentContext,
    override val employeeId: Long,
    onRoute: (EmployeeComponent.Route) -> Unit,
) : DefaultScreenMviComponent<EmployeeComponent.Intent, EmployeeComponent.State, EmployeeComponent.Effect, EmployeeComponent.Route>(
    componentContext = componentContext,
    initialState = EmployeeComponent.State(),
    onRoute = onRoute,
),
    EmployeeComponent {

    /**
     * Resolved through Koin's inject, so the recorder is looked up on first access, which happens
     * in the init block just below.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(
            componentContext,
            this::class,
        )
    }

    /**
     * Single navigation source for the pages; onTabSelected drives it, and childPages reads from
     * it.
     */
    private val navigation = PagesNavigation<Config>()

    /**
     * The pages list always holds both configs, profile at index 0 and departments at index 1,
     * with profile selected first. isEmployeeDepartmentsPageVisible is only a state flag and does
     * not change this list. The child factory passes the component's own employeeId rather than
     * reading it from the config, which carries the same value.
     */
    override val sections: Value<ChildPages<*, ScreenMviComponent<*, *, *, *>>> =
        childPages(
            source = navigation,
            serializer = Config.serializer(),
            initialPages = {
                Pages(
                    items = listOf(
                        Config.ProfileConfig(
                            employeeId = employeeId,
                        ),
                        Config.DepartmentsConfig(
                            employeeId = employeeId,
                        ),
                    ),
                    selectedIndex = 0,
                )
            },
            childFactory = { config, context ->
                when (config) {
                    is Config.DepartmentsConfig -> DefaultEmployeeDepartmentsComponent(
                        componentContext = context,
                        employeeId = employeeId,
                    )

                    is Config.ProfileConfig -> DefaultEmployeeProfileComponent(
                        componentContext = context,
                        employeeId = employeeId,
                        onRoute = { route ->
                            when (route) {
                                is EmployeeProfileComponent.Route.Back -> {
                                    // Here this is the enclosing DefaultEmployeeComponent, so a
                                    // Back from the profile page leaves the whole employee screen.
                                    this.route(EmployeeComponent.Route.Back)
                                }
                            }
                        }
                    )
                }
            }
        )

    /**
     * Each use case is fetched from scope lazily, on its first use inside handleInit.
     */
    private val subscribeOnEmployeeUseCase: SubscribeOnEmployeeUseCase by lazy {
        scope.get()
    }

    private val updateEmployeeUseCase: UpdateEmployeeUseCase by lazy {
        scope.get()
    }

    private val subscribeOnEmployeeConfigurationUseCase: SubscribeOnEmployeeConfigurationUseCase by lazy {
        scope.get()
    }

    init {
        // With isOneTime set, the subscriptions and the fetch are started on the first start only,
        // not again after a stop and restart.
        lifecycle.doOnStart(isOneTime = true) {
            handleInit()
        }
    }

    override fun handleIntent(intent: EmployeeComponent.Intent) {
        when (intent) {
            EmployeeComponent.Intent.BackClick -> route(EmployeeComponent.Route.Back)
            is EmployeeComponent.Intent.TabSelected -> onTabSelected(intent)
        }
    }

    /**
     * Each call launches its own coroutine, so the three run concurrently; this order only decides
     * which one is launched first.
     */
    private fun handleInit() {
        subscribeOnConfiguration()
        subscribeOnEmployee()
        fetchEmployee()
    }

    private fun onTabSelected(intent: EmployeeComponent.Intent.TabSelected) {
        // The index maps onto the initial pages list, so 0 selects the profile page and 1 selects
        // the departments page.
        navigation.select(intent.index)
    }

    private fun subscribeOnConfiguration() = launch {
        // Each emission replaces only the departments flag and leaves the title and loading state
        // untouched.
        subscribeOnEmployeeConfigurationUseCase().collect { configuration ->
            updateState { prevState ->
                prevState.copy(
                    isEmployeeDepartmentsPageVisible = configuration.isEmployeeDepartmentsBlockAvailable,
                )
            }
        }
    }

    private fun subscribeOnEmployee() = launch {
        subscribeOnEmployeeUseCase(employeeId).collect { employee ->
            updateState {
                // The title is recomputed on every employee emission, so later updates from the
                // refresh also reach the toolbar.
                it.copy(
                    toolbarTitle = generateFullFI(employee.firstName, employee.secondName).getOrDummy(),
                )
            }
        }
    }

    private fun fetchEmployee() = launch {
        // Loading is set before the refresh and cleared after it, whether the refresh succeeds or
        // fails.
        updateState { it.copy(isLoading = true) }
        try {
            updateEmployeeUseCase(employeeId)
            // Wrapping both outcomes in Result lets a single onFailure branch handle the dialog.
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // Rethrow if this coroutine itself has been cancelled
            if (throwable is CancellationException) {
                // ensureActive throws only when this job is actually cancelled. A
                // CancellationException raised while the coroutine is still active falls through
                // and is handled as an ordinary failure with a dialog. A real cancellation skips
                // both the dialog and the loading reset.
                coroutineContext.ensureActive()
            }
            Result.failure(throwable)
        }.onFailure { throwable ->
            showDialog(
                dialog = Dialog.Alert(
                    config = DialogConfig.Alert(
                        message = throwable.message.orEmpty(),
                        buttonText = runBlocking { getString(Res.string.features_employee__ok) },
                    ),
                )
            )
        }
        // This is reached after the dialog is shown on failure, so the spinner stops either way.
        updateState { it.copy(isLoading = false) }
    }

    /**
     * Serializable so childPages can save and restore the page configs with Config.serializer().
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data class ProfileConfig(val employeeId: Long) : Config

        @Serializable
        data class DepartmentsConfig(val employeeId: Long) : Config
    }
}
