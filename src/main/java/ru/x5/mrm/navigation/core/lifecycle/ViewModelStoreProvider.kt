/*
 * ViewModel keeping one ViewModelStore per id, created on first request, so each store lives as
 * long as this ViewModel or until it is removed.
 */
package ru.x5.mrm.navigation.core.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider : ViewModel() {

    private val viewModelStores = mutableMapOf<String, ViewModelStore>()

    fun getViewModelStore(id: String) = viewModelStores.getOrPut(id) {
        ViewModelStore()
    }

    /**
     * An unknown id is ignored. A known store is removed and then cleared, which clears its view
     * models.
     */
    fun removeViewModelStore(id: String) {
        viewModelStores.remove(id)?.clear()
    }

    /**
     * Every store is cleared before the map is emptied.
     */
    override fun onCleared() {
        viewModelStores.forEach { (_, viewModelStore) -> viewModelStore.clear() }
        viewModelStores.clear()
    }
}
