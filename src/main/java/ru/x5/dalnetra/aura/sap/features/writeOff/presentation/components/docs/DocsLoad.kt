/*
 * Builds a document-list request from the arguments and the current component state.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs

import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.WriteOffDoc

/**
 * Blank search text, such as spaces only, becomes null; state.value must be DocsComponent.State,
 * otherwise the cast throws ClassCastException.
 */
private suspend fun DefaultDocsComponent.loadDocs(
    searchQuery: String, getStatus: List<DocStatus>
): List<WriteOffDoc> =
    docsRepository.getDocList(
        sapCode = getSapCode(),
        filter = getStatus,
        search = searchQuery.ifBlank { null },
        sort = (state.value as DocsComponent.State).sortType,
        direction = (state.value as DocsComponent.State).sortDirection,
    )
