/*
 * Turns each child-pages snapshot into the list of its sections and emits that list downstream.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import com.arkivanov.decompose.router.pages.ChildPages
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section.SectionComponent

internal class SectionListCollector(
    private val downstream: FlowCollector<List<Section>>,
) : FlowCollector<ChildPages<*, SectionComponent>> {

    override suspend fun emit(value: ChildPages<*, SectionComponent>) {
        downstream.emit(
            value = value.items.mapNotNull {
                // Pages without a created instance are skipped, so three pages with one
                // uninstantiated emit two sections, still in page order.
                it.instance?.section
            }
        )
    }
}
