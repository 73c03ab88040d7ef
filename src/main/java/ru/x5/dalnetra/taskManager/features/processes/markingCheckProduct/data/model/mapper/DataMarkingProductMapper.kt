/*
 * Builds a DataMarkingProduct from a data-matrix check response, renaming article to plu, copying
 * name and message, and converting the status string and the document references.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response.MarkPlatformCheckDataMatrixResponse
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.DataMarkingProduct

@Deprecated("")
internal object DataMarkingProductMapper {
    operator fun invoke(response: MarkPlatformCheckDataMatrixResponse) =
        DataMarkingProduct(
            plu = response.article,
            name = response.name,
            message = response.message,
            status = mapStatus(response.status),
            infoList = (response.docReferences ?: listOf()).map {
                DataMarkingProduct.Info(
                    name = it.name,
                    value = it.value
                )
            }
        )

    /**
     * Matching ignores case; for example, "sale_allowed" gives SALE_ALLOWED, while any other text
     * gives UNKNOWN.
     */
    private fun mapStatus(status: String) = when(status.uppercase()) {
        "NOT_MARKED" -> DataMarkingProduct.MarkStatus.NOT_MARKED
        "SALE_ALLOWED" -> DataMarkingProduct.MarkStatus.SALE_ALLOWED
        "SALE_FORBIDDEN" -> DataMarkingProduct.MarkStatus.SALE_FORBIDDEN
        else -> DataMarkingProduct.MarkStatus.UNKNOWN
    }
}
