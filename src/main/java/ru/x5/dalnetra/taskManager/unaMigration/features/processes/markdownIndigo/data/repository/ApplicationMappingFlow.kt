/*
 * Exposes an upstream flow of application wrappers as a flow of MarkdownApplication, mapping
 * through ApplicationMappingCollector.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationWithProductsWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication

internal class ApplicationMappingFlow(private val upstream: Flow<MarkdownIndigoApplicationWithProductsWrapper>,private val repository: MarkdownIndigoRepositoryImpl) : Flow<MarkdownApplication> {
    override suspend fun collect(collector: FlowCollector<MarkdownApplication>) {
        // Each collect starts a fresh upstream collection, so mapping and DAO reads happen only
        // while collecting and repeat on every new collection.
        upstream.collect(ApplicationMappingCollector(collector, repository))
    }
}
