/*
 * Runs a Decompose child stack for the tasks list. The first entry is built from the incoming
 * route, and the child factory turns each config into a list component. A back press pops the
 * stack when it holds more than one entry. Otherwise the back press calls the parent's onBack, and
 * so does a back request from the list component. Config has only the TasksList variant, and
 * nothing here pushes a new config, so the stack keeps its single initial entry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.DefaultTaskListComponent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.TasksListComponent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.mapper.TasksListUiConfigTypeFromRouteMapper
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TasksListUiConfig

class DefaultTasksListRootComponent(
    componentContext: ComponentContext,
    route: TaskManagerRoute,
    private val onBack: () -> Unit,
) : TasksListRootComponent, ComponentContext by componentContext {

    private val navigation = StackNavigation<Config>()

    /**
     * Any route other than TaskManagerRoute.TasksList throws while the component is being built.
     * With handleBackButton set, the system back button pops stack entries.
     */
    override val stack: Value<ChildStack<*, TasksListRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = (route as? TaskManagerRoute.TasksList)
            ?.let { Config.TasksList(
                TasksListUiConfigTypeFromRouteMapper(it)) }
            ?: throw Exception(""),
        handleBackButton = true,
        childFactory = ::child
    )

    override fun onBackClicked() {
        // The transformer leaves a one-entry stack unchanged. onComplete then compares sizes:
        // going from 2 entries to 1 is a success and does nothing more, while staying at 1 is not
        // smaller, so the back press goes to onBack.
        navigation.navigate(
            transformer = { stackList ->
                if (stackList.size > 1)
                    stackList.dropLast(1)
                else stackList
            },
            onComplete = { newStack, oldStack ->
                val isSuccess = newStack.size < oldStack.size
                if (!isSuccess) {
                    onBack.invoke()
                }
            }
        )
    }

    /**
     * Called by childStack for each config in the stack, each with its own child ComponentContext.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext,
    ): TasksListRootComponent.Child = when (config) {
        is Config.TasksList -> {
            TasksListRootComponent.Child.TasksList(
                component = tasksListComponent(componentContext, config)
            )
        }
    }

    private fun tasksListComponent(
        componentContext: ComponentContext,
        config: Config.TasksList
    ): DefaultTaskListComponent = DefaultTaskListComponent(
        params = config.config,
        componentContext = componentContext,
        onRoute = { route ->
            when (route) {
                is TasksListComponent.Route.OnBack -> {
                    onBack.invoke()
                }
            }

        },
        onResult = config.onResult
    )

    @Serializable
    sealed interface Config {

        @Serializable
        data class TasksList(
            val config: TasksListUiConfig,
            @Transient
            val onResult: ((String) -> Unit) = {}
        ) : Config
    }
}
