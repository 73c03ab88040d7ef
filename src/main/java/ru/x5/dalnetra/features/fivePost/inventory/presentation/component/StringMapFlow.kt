/*
 * Presents a flow of arbitrary values as a String flow, handing each value to a StringMapCollector
 * whenever it is collected.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StringMapFlow(
    private val flow: Flow<Any?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(StringMapCollector(collector))
    }
}
