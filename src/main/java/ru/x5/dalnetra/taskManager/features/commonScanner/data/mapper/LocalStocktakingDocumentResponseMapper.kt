/*
 * Copies a stocktaking document response into LocalStocktaking, renaming docNumber to
 * documentNumber and id to localId.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.mapper

import ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model.LocalStocktakingDocumentResponse
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.LocalStocktaking

internal object LocalStocktakingDocumentResponseMapper {
    operator fun invoke(response: LocalStocktakingDocumentResponse): LocalStocktaking {
        return LocalStocktaking(
            documentNumber = response.docNumber,
            localId = response.id
        )
    }
}
