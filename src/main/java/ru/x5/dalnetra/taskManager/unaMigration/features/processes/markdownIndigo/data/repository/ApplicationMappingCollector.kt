/*
 * Maps each application-with-products wrapper from an upstream flow to a MarkdownApplication for a
 * downstream collector.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.wrapper.MarkdownIndigoApplicationWithProductsWrapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.mapper.ApplicationMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplication

internal class ApplicationMappingCollector(private val downstream: FlowCollector<MarkdownApplication>,private val repository: MarkdownIndigoRepositoryImpl) : FlowCollector<MarkdownIndigoApplicationWithProductsWrapper> {
    override suspend fun emit(value: MarkdownIndigoApplicationWithProductsWrapper) {
        // Approval steps are read from the DAO anew for every wrapper and paired with it for
        // ApplicationMapper; emit suspends until the downstream collector finishes with the
        // result.
        downstream.emit(ApplicationMapper(value to repository.markdownIndigoDao.getApplicationApprovalSteps()))
    }
}
