/*
 * Gives one navigation node its own Android lifecycle, ViewModel store and saved-state registry,
 * and exposes them to Compose through LocalProvider. The node's effective lifecycle is the lower
 * of its own state and its host's, recomputed whenever either is set. Its saved state lives as a
 * Bundle inside the host registry under an id-based key: restoreState reads it back and registers
 * a provider for the next save, and clearState removes that provider. The ViewModel factory and
 * creation extras use the application reached from the first Context seen in LocalProvider.
 */
package ru.x5.mrm.navigation.core.lifecycle

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.AtomicReference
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
import ru.x5.mrm.navigation.core.getApplication

public class AndroidNodeLifecycleOwner(
    override val id: String,
    val saveableStateHolder: SaveableStateHolder,
    private val hostSavedStateRegistry: SavedStateRegistry,
    override val viewModelStore: ViewModelStore,
) : NodeLifecycleOwner,
    LifecycleOwner,
    ViewModelStoreOwner,
    SavedStateRegistryOwner,
    HasDefaultViewModelProviderFactory {

    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry

    /**
     * Runs when the host registry saves, writing this node's registry into a fresh Bundle stored
     * under the node's key.
     */
    private val savedStateProvider = SavedStateRegistry.SavedStateProvider {
        Bundle().apply { savedStateRegistryController.performSave(this) }
    }

    /**
     * Holds the first Context seen by LocalProvider; later compositions do not replace it.
     */
    private val atomicContext = AtomicReference<Context?>(null)
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Lazy, so fixed at first access: if that comes before LocalProvider has captured a context,
     * the application stays null.
     */
    private val defaultFactory: ViewModelProvider.Factory by lazy {
        val application = atomicContext.get()?.applicationContext?.getApplication()

        SavedStateViewModelFactory(
            application = application,
            owner = this,
        )
    }
    private val viewModelCreationExtras: CreationExtras by lazy {
        val application = atomicContext.get()?.applicationContext?.getApplication()

        MutableCreationExtras().apply {
            if (application != null) {
                set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, application)
            }
            set(SAVED_STATE_REGISTRY_OWNER_KEY, this@AndroidNodeLifecycleOwner)
            set(VIEW_MODEL_STORE_OWNER_KEY, this@AndroidNodeLifecycleOwner)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = defaultFactory

    private val savedStateRegistryController = SavedStateRegistryController.create(this)

    override var hostLifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED
        set(value) {
            field = value
            updateLifecycleRegistry()
        }

    override var lifecycleState: Lifecycle.State = Lifecycle.State.INITIALIZED
        set(value) {
            field = value
            updateLifecycleRegistry()
        }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = viewModelCreationExtras

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun restoreState() {
        val key = "saved-state-$id"
        // For id "a" the key is "saved-state-a"; with nothing restored under it, an empty Bundle
        // is used.
        val savedState = hostSavedStateRegistry.consumeRestoredStateForKey(key) ?: Bundle()
        restoreState(savedState)
        // Unregistering first lets this run again for the same id, since the registry rejects a
        // key that is already registered.
        hostSavedStateRegistry.unregisterSavedStateProvider(key)
        hostSavedStateRegistry.registerSavedStateProvider(key, savedStateProvider)
    }

    override fun clearState() {
        val key = "saved-state-$id"

        hostSavedStateRegistry.unregisterSavedStateProvider(key)
        atomicContext.compareAndSet(null, null)
    }

    @Composable
    override fun LocalProvider(
        content: @Composable () -> Unit,
    ) {
        val context = LocalContext.current
        atomicContext.compareAndSet(null, context)

        // ViewModel lookups, saved-state and lifecycle queries inside content resolve to this node
        // instead of the enclosing owner.
        CompositionLocalProvider(
            LocalLifecycleOwner provides this,
            LocalViewModelStoreOwner provides this,
            LocalSavedStateRegistryOwner provides this,
        ) {
            SaveableStateProvider(content)
        }
    }

    private fun restoreState(savedState: Bundle) {
        savedStateRegistryController.performRestore(savedState)
    }

    // The node can never be more active than its host.
    private fun updateLifecycleRegistry() {
        // Enum order ranks states, so its own RESUMED with a host at STARTED gives STARTED.
        lifecycleRegistry.currentState = minOf(lifecycleState, hostLifecycleState)
    }

    override fun equals(other: Any?): Boolean {
        // Identity is the id alone: owners with the same id are equal whatever their store or
        // holder.
        return id == (other as? AndroidNodeLifecycleOwner)?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}

@Composable
public fun AndroidNodeLifecycleOwner.SaveableStateProvider(content: @Composable() () -> Unit) {
    // Keys rememberSaveable state by the node id, so each node keeps its own and owners sharing an
    // id share it.
    saveableStateHolder.SaveableStateProvider(id, content)
}
