/*
 * Gives one widget its own lifecycle, view model store and saved-state registry, and exposes them
 * to Compose content through composition locals. The widget's lifecycle state is the lower of the
 * host state and a cap, and it is recomputed whenever either one is assigned. Saved state leaves
 * through savedStateProvider and comes back through restoreState. Inside the composition, the
 * content is keyed by id in the shared SaveableStateHolder.
 */
package ru.x5.una.widget.lifecycle

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import ru.x5.una.ui.utils.context.findApplication

class WidgetLifecycleOwner(
    val id: String,
    val context: Context,
    val saveableStateHolder: SaveableStateHolder,
    override val viewModelStore: ViewModelStore,
) :
    LifecycleOwner, ViewModelStoreOwner,
    SavedStateRegistryOwner, HasDefaultViewModelProviderFactory {

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    /**
     * Built on first use, with the application if findApplication finds one, so saved-state view
     * models use this widget's registry.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        SavedStateViewModelFactory(context.applicationContext?.findApplication(), this)
    }

    /**
     * The application key is added only when an application is found. Both owner keys point at
     * this widget, so view models built with a SavedStateHandle attach to this registry and this
     * store.
     */
    override val defaultViewModelCreationExtras: CreationExtras by lazy {
        MutableCreationExtras().apply {
            context.applicationContext?.findApplication()?.let {
                set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, it)
            }
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@WidgetLifecycleOwner)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@WidgetLifecycleOwner)
        }
    }

    /**
     * Assigning a value recomputes the registry state right away.
     */
    var hostLifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED
        set(value) {
            field = value
            updateLifecycleRegistry()
        }

    /**
     * Acts as a cap on the host state.
     */
    var maxLifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED
        set(value) {
            field = value
            updateLifecycleRegistry()
        }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    private val savedStateRegistryController = SavedStateRegistryController.create(this)

    /**
     * Each call saves the registry's current contents into a fresh Bundle, in the same shape that
     * restoreState reads back.
     */
    val savedStateProvider = SavedStateRegistry.SavedStateProvider {
        Bundle().apply {
            savedStateRegistryController.performSave(this)
        }
    }

    @Composable
    fun LocalProvider(
        content: @Composable () -> Unit,
    ) {
        // Nested content resolves lifecycle, view models and saved state to this widget instead of
        // the host.
        CompositionLocalProvider(
            LocalLifecycleOwner provides this,
            LocalViewModelStoreOwner provides this,
            LocalSavedStateRegistryOwner provides this,
            content = { SaveableStateProvider(content) }
        )
    }

    /**
     * The androidx controller only accepts a restore before the lifecycle reaches STARTED.
     */
    fun restoreState(savedState: Bundle) {
        savedStateRegistryController.performRestore(savedState)
    }

    // The widget never runs ahead of its host nor beyond its own cap.
    private fun updateLifecycleRegistry() {
        // For example, host RESUMED with cap STARTED gives STARTED, and host CREATED with cap
        // RESUMED gives CREATED.
        lifecycleRegistry.currentState = minOf(maxLifecycleState, hostLifecycleState)
    }

    /**
     * Identity rests on id alone, so two owners with the same id are equal even if their stores
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        return id == (other as? WidgetLifecycleOwner)?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
