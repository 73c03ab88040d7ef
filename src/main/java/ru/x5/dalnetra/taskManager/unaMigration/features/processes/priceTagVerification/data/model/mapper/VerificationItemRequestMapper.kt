/*
 * Builds one VerificationItemRequest that reports a checked product's outcome together with the
 * optional sapId.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.model.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api.request.VerificationItemRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.data.api.request.VerificationStatus
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.domain.model.Product

object VerificationItemRequestMapper {
    /**
     * price carries the regular price, while wrongPrice carries oldPrice, the price read from the
     * response's barcode block; pluName uses gkName rather than name.
     */
    operator fun invoke(
        product: Product,
        verificationStatus: VerificationStatus,
        sapId: String?
    ) = VerificationItemRequest(
        plu = product.plu,
        pluName = product.gkName,
        status = verificationStatus,
        sapId = sapId,
        price = product.regularPrice,
        wrongPrice = product.oldPrice
    )
}
