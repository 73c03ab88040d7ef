/*
 * Hosts a two-screen settings flow as a Decompose child stack: a main settings screen and an
 * employee-delegation picker pushed above it. Both screens report navigation through route
 * callbacks, which this root turns into stack pushes and pops. When only the main screen is left,
 * going back calls the parent's onBack instead. The picker hands its result to the caller through
 * a callback carried in its configuration.
 */
package ru.x5.dalnetra.features.settings.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.features.settings.domain.model.UnaMigrationDelegationToEmployee
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.DefaultSettingsDelegationEmployeesComponent
import ru.x5.dalnetra.features.settings.presentation.delegationEmployees.SettingsDelegationEmployeesComponent
import ru.x5.dalnetra.features.settings.presentation.main.DefaultSettingsMainComponent
import ru.x5.dalnetra.features.settings.presentation.main.SettingsMainComponent

class UnaMigrationDefaultSettingsRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) :
    UnaMigrationSettingsRootComponent, ComponentContext by componentContext {

    /**
     * The stack's only driver: the routes and onBackClicked act on the screens solely through push
     * and pop on it.
     */
    private val navigation: StackNavigation<Config> = StackNavigation()
    /**
     * Configurations are serialized so the stack survives state restoration. handleBackButton lets
     * the system back button pop entries, but not the initial one.
     */
    override val stack: Value<ChildStack<*, UnaMigrationSettingsRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.SettingsMain,
        handleBackButton = true,
        childFactory = ::child,
    )

    override fun onBackClicked() {
        // The pop fails only when just the initial SettingsMain entry remains; the whole flow is
        // then left via onBack.
        navigation.pop { success ->
            if (!success) {
                onBack()
            }
        }
    }

    private fun child(config: Config, componentContext: ComponentContext): UnaMigrationSettingsRootComponent.Child =
        when (config) {
            is Config.SettingsMain -> UnaMigrationSettingsRootComponent.Child.SettingsMainChild(settingsMainComponent(config, componentContext))
            is Config.SettingsDelegationEmployees -> UnaMigrationSettingsRootComponent.Child.SettingsDelegationEmployeesChild(settingsDelegationEmployeesComponent(config, componentContext))
        }

    private fun settingsMainComponent(config: Config.SettingsMain, componentContext: ComponentContext): SettingsMainComponent =
        DefaultSettingsMainComponent(componentContext) { route ->
            when (route) {
                // Back and Finish both go through onBackClicked, so with the main screen at the
                // bottom either one exits the flow.
                SettingsMainComponent.Route.Back -> onBackClicked()

                is SettingsMainComponent.Route.EmployeesDelegation -> navigation.push(
                    Config.SettingsDelegationEmployees(
                        route.selectedEmployeeId,
                        route.onResult,
                    )
                )

                SettingsMainComponent.Route.Finish -> onBackClicked()
            }
        }

    private fun settingsDelegationEmployeesComponent(config: Config.SettingsDelegationEmployees, componentContext: ComponentContext): SettingsDelegationEmployeesComponent =
        DefaultSettingsDelegationEmployeesComponent(config.selectedEmployeeId, componentContext) { route: SettingsDelegationEmployeesComponent.Route ->
            when (route) {
                SettingsDelegationEmployeesComponent.Route.Back -> onBackClicked()

                is SettingsDelegationEmployeesComponent.Route.Finish -> navigation.pop { success ->
                    if (success) {

                    }
                    // Runs whether or not the pop succeeded. After state restoration onResult is
                    // the transient default no-op, so a restored picker's result is dropped.
                    config.onResult(route.delegationToEmployee)
                }
            }
        }


    @Serializable
    sealed interface Config {

        @Serializable
        data object SettingsMain : Config

        @Serializable
        data class SettingsDelegationEmployees(
            val selectedEmployeeId: Int?,
            @Transient val onResult: (UnaMigrationDelegationToEmployee) -> Unit = {}
        ) : Config
    }
}
