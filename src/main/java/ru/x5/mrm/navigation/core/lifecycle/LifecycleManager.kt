/*
 * Keeps one NodeLifecycleOwner per navigation entry key and drives those owners from the host
 * lifecycle and the nav host's entries. An observer on the host lifecycle copies each target state
 * to every stored owner, and owners created later take the last state seen. ViewModel stores come
 * from a ViewModel whose key includes the manager id, and saved UI state lives in the
 * SaveableStateHolder. At construction and in onNodeDispose, keys missing from the nav host
 * entries lose their stores and saved state. Both dispose paths do nothing while a configuration
 * change is in progress.
 */
package ru.x5.mrm.navigation.core.lifecycle

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.DESTROYED
import androidx.lifecycle.Lifecycle.State.INITIALIZED
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import ru.x5.mrm.navigation.core.navhost.NavHost
import ru.x5.mrm.navigation.core.navhost.NavHostEntry
import ru.x5.mrm.navigation.core.node.NavHostEntryGroup

class LifecycleManager(
    val id: String,
    private val navHost: NavHost,
    private val hostLifecycle: Lifecycle,
    private val saveableStateHolder: SaveableStateHolder,
    private val lifecycleOwnerProvider: LifecycleOwnerProvider,
    private val configurationChecker: ConfigurationChecker,
    private val updateLifecycles: UpdateLifecycles,
    viewModelStoreOwner: ViewModelStoreOwner,
    initialOwnerKeys: List<String>,
    entryGroupState: State<NavHostEntryGroup>
) {

    private val ownersStore = mutableMapOf<String, NodeLifecycleOwner>()
    private var hostLifecycleState: Lifecycle.State = INITIALIZED
    /**
     * Runs on each host event. For example, ON_STOP has target state CREATED, and that state is
     * pushed to every current owner.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        hostLifecycleState = event.targetState
        lifecycleOwners.forEach { it.hostLifecycleState = hostLifecycleState }
    }
    /**
     * The key is "lifecycle-manager-$id", so a manager built again with the same id reaches the
     * same stores.
     */
    private val viewModelStoreProvider = ViewModelProvider.create(
        viewModelStoreOwner,
        viewModelFactory { initializer { ViewModelStoreProvider() } }
    )["lifecycle-manager-$id", ViewModelStoreProvider::class]

    /**
     * Recomputed only when the snapshot-backed navHost.entries changes. isNodeDisposed checks keys
     * against this list.
     */
    internal val navHostNodeKeys by derivedStateOf { navHost.entries.map { it.key } }
    internal val entryGroup by derivedStateOf {
        // Reading entryGroup calls updateLifecycles as a side effect whenever the group state
        // changes. It passes false here, while onNodeDispose passes true.
        entryGroupState.value.also { updateLifecycles(this, it, false) }
    }
    /**
     * Returns a copied list, so callers iterating it are not affected by later changes to
     * ownersStore.
     */
    internal val lifecycleOwners get() = ownersStore.values.toList()

    init {
        hostLifecycle.addObserver(lifecycleEventObserver)

        // Restored keys whose entries are gone get their ViewModel store and saved state dropped,
        // and no owner is created for them.
        initialOwnerKeys
            .filter(::isNodeDisposed)
            .forEach {
                viewModelStoreProvider.removeViewModelStore(it)
                saveableStateHolder.removeState(it)
            }

        // Owners are recreated, in nav host entry order, only for restored keys that are still
        // present.
        navHost.entries
            .filter { it.key in initialOwnerKeys }
            .forEach(::getOrCreateLifecycleOwner)
    }

    /**
     * getOrPut keeps one owner per key. The provider and initializeOwnerState run only on the
     * first request for a key.
     */
    fun getOrCreateLifecycleOwner(entry: NavHostEntry): NodeLifecycleOwner =
        ownersStore.getOrPut(entry.key) {
            lifecycleOwnerProvider.provide(entry.key, saveableStateHolder, viewModelStoreProvider.getViewModelStore(entry.key))
                .apply(::initializeOwnerState)
        }

    fun isNodeDisposed(nodeKey: String): Boolean = nodeKey !in navHostNodeKeys

    fun onDispose() {
        // While configurations change, owners keep their state and the observer stays registered
        // on the host lifecycle.
        if (configurationChecker.isChangingConfigurations()) return
        lifecycleOwners.forEach { it.hostLifecycleState = DESTROYED }
        hostLifecycle.removeObserver(lifecycleEventObserver)
    }

    fun onNodeDispose() {
        if (configurationChecker.isChangingConfigurations()) return
        // This last updateLifecycles pass runs before cleanup, so owners about to be removed are
        // still in ownersStore.
        updateLifecycles(this, entryGroup, true)
        cleanupEntries()
    }

    private fun initializeOwnerState(owner: NodeLifecycleOwner) {
        // Saved state is restored only if the host is not destroyed. The owner then starts at
        // CREATED and takes the latest host state.
        if (hostLifecycleState != DESTROYED) owner.restoreState()
        owner.lifecycleState = CREATED
        owner.hostLifecycleState = hostLifecycleState
    }

    private fun cleanupEntries() {
        // Keys are filtered into a new list first, so entries are removed from the map without
        // iterating its live key set.
        ownersStore.keys.filter(::isNodeDisposed).forEach { savedKey ->
            ownersStore.remove(savedKey)?.apply {
                // An owner still in INITIALIZED is not moved to DESTROYED. An owner in any later
                // state is.
                if (lifecycleState > INITIALIZED) lifecycleState = DESTROYED
                removeComponents(this)
            }
        }
    }

    private fun removeComponents(owner: NodeLifecycleOwner) {
        // Clears the ViewModel store and the saveable entry stored under the owner's id, then the
        // owner's own state.
        viewModelStoreProvider.removeViewModelStore(owner.id)
        saveableStateHolder.removeState(owner.id)
        owner.clearState()
    }
}
