/*
 * Flow collector of Long values that reloads the main component's dynamic content on each
 * emission. The emitted value itself is never read.
 */
package ru.x5.dalnetra.aura.app.components.main

import kotlinx.coroutines.flow.FlowCollector

private class ReloadDynamicContentCollector(
    private val component: DefaultMainComponent,
) : FlowCollector<Long> {

    override suspend fun emit(value: Long) {
        // A reload only happens while no configuration refresh job is current, so an emission that
        // arrives during a refresh is dropped.
        if(component.refreshApplicationConfigurationJob.current == null) {
            component.reloadDynamicContent()
        }
    }
}
