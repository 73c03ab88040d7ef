/*
 * Shows one of two write-off screens, chosen by a feature flag. It starts in a Loading state, then
 * runs a coroutine that reads the flag and replaces the child with a component built by the
 * matching factory. That component gets this container as its ComponentContext. Observers read the
 * current state through the read-only child value.
 */
package ru.x5.dalnetra.taskManager.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import ru.dalnetra.x5.taskManager.common.TaskManagerFeatures
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root.WriteOffV2RootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root.WriteOffRootComponent

/**
 * Контейнер для выбора между WriteOff и WriteOffV2
 * в зависимости от feature flag WriteOffV2
 */
class WriteOffContainerComponent(
    componentContext: ComponentContext,
    private val route: TaskManagerRoute.WriteOff,
    private val writeOffV2Factory: (ComponentContext) -> WriteOffV2RootComponent,
    private val writeOffFactory: (TaskManagerRoute.WriteOff, ComponentContext) -> WriteOffRootComponent,
) : ComponentContext by componentContext, KoinScopeComponent, CoroutineScopeComponent {

    /**
     * Koin scope from which the lazy featureFlags injection below is resolved.
     */
    override val scope: Scope by componentScope()
    /**
     * Context for the coroutine launched in init.
     */
    override val coroutineContext: CoroutineContext = createCoroutineContext()

    private val featureFlags: FeatureFlags by inject()

    /**
     * Loading gives observers a value before the flag check has finished.
     */
    private val _child = MutableValue<Child>(Child.Loading)
    val child: Value<Child> = _child

    /**
     * Loading, or exactly one of the two screen components.
     */
    sealed class Child {
        object Loading : Child()
        data class WriteOff(val component: WriteOffRootComponent) : Child()
        data class WriteOffV2(val component: WriteOffV2RootComponent) : Child()
    }

    init {
        launch {
            val useV2 = featureFlags.isEnabled(
                TaskManagerFeatures.WriteOffV2,
                false
            )
            // Assigned once, after the check, so only one factory is ever called per container.
            _child.value = if (useV2) {
                // The V2 factory gets only the context, not the route.
                Child.WriteOffV2(writeOffV2Factory(this@WriteOffContainerComponent))
            } else {
                // Only the legacy screen receives the route given to this container.
                Child.WriteOff(writeOffFactory(route, this@WriteOffContainerComponent))
            }
        }
    }
}
