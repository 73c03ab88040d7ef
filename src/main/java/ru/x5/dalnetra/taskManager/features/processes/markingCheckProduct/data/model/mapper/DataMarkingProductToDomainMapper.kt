/*
 * Converts a data-layer DataMarkingProduct into the domain ProductMarking, copying plu, name and
 * message unchanged, turning each info entry into a ProductMarkingInfo with the same name and
 * value, and mapping the mark status to the domain constant with the same name.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.mapper

import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.model.DataMarkingProduct
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductMarkStatus
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductMarking
import ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.domain.model.ProductMarkingInfo

@Deprecated("")
object DataMarkingProductToDomainMapper {
    operator fun invoke(product: DataMarkingProduct) =
        ProductMarking(
            plu = product.plu,
            name = product.name,
            message = product.message,
            status = mapStatus(product.status),
            infoList = product.infoList.map {
                ProductMarkingInfo(
                    name = it.name,
                    value = it.value
                )
            }
        )

    private fun mapStatus(markStatus: DataMarkingProduct.MarkStatus) =
        when (markStatus) {
            DataMarkingProduct.MarkStatus.NOT_MARKED -> ProductMarkStatus.NOT_MARKED
            DataMarkingProduct.MarkStatus.SALE_ALLOWED -> ProductMarkStatus.SALE_ALLOWED
            DataMarkingProduct.MarkStatus.SALE_FORBIDDEN -> ProductMarkStatus.SALE_FORBIDDEN
            DataMarkingProduct.MarkStatus.UNKNOWN -> ProductMarkStatus.UNKNOWN
        }
}
