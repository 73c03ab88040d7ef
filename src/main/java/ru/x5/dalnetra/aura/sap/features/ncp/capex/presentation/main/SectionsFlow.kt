/*
 * A cold flow that maps child-pages snapshots to section lists by wrapping the caller's collector
 * in SectionListCollector.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import com.arkivanov.decompose.router.pages.ChildPages
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section.SectionComponent

internal class SectionsFlow(
    private val source: Flow<ChildPages<*, SectionComponent>>
) : Flow<List<Section>> {

    override suspend fun collect(collector: FlowCollector<List<Section>>) {
        // Each collect subscribes to the source again, and every snapshot is mapped and emitted
        // before the next one arrives.
        source.collect(SectionListCollector(collector))
    }
}
