/*
 * Builds a ComponentContext directly from Essenty dispatchers, so the owner drives its lifecycle,
 * saved state, retained instances and back handling instead of an Android host.
 */
package ru.x5.una.base.navigation

import androidx.activity.OnBackPressedCallback
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.ComponentContextFactory
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.backhandler.BackDispatcher
import com.arkivanov.essenty.backhandler.connectOnBackPressedCallback
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher

/**
 * Реализация контекста компонента
 */
internal class RetainedComponentContext(
    savedState: SerializableContainer?,
) : ComponentContext {
    override val lifecycle: LifecycleRegistry = LifecycleRegistry()

    /**
     * Restores values from savedState when it is given; a null container starts with nothing
     * saved.
     */
    override val stateKeeper: StateKeeperDispatcher = StateKeeperDispatcher(savedState)

    override val instanceKeeper: InstanceKeeperDispatcher = InstanceKeeperDispatcher()

    override val backHandler: BackDispatcher = BackDispatcher()

    /**
     * Bound to backHandler; the owner must add it to an OnBackPressedDispatcher before system back
     * presses reach components.
     */
    val onBackPressedCallback: OnBackPressedCallback = backHandler.connectOnBackPressedCallback()

    /**
     * Child contexts are created as DefaultComponentContext, not as this class.
     */
    override val componentContextFactory: ComponentContextFactory<ComponentContext> =
        ComponentContextFactory(::DefaultComponentContext)
}
