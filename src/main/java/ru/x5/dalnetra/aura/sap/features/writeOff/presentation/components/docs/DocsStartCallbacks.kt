/*
 * Lifecycle callback that, on each start, launches three separate coroutines on the component:
 * filter-selection subscription, docs loading and search-apply subscription.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

private class DocsStartCallbacks(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultDocsComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // In one-time mode it unsubscribes before launching, so a later start does not launch the
        // three coroutines again.
        if (isOneTime) lifecycle.unsubscribe(this)
        // Each task gets its own launch, so the three run side by side and a long-running
        // subscription does not hold up the others.
        component.launch { component.subscribeToFiltersSelectionState() }
        component.launch { component.startDocsLoad() }
        component.launch { component.subscribeToSearchApply() }
    }
}
