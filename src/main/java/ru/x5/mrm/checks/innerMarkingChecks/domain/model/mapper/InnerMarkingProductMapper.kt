/*
 * Converts a data-layer product record into the domain model, copying each field as is except the
 * action type, which goes through a one-to-one enum mapping, and the notification type, which is
 * parsed from text. Because the object is itself a function type, it can be passed wherever a
 * mapper function is expected, for example list.map(InnerMarkingProductMapper).
 */
package ru.x5.mrm.checks.innerMarkingChecks.domain.model.mapper

import ru.x5.mrm.checks.innerMarkingCheck.data.model.DataInnerMarkingActionType
import ru.x5.mrm.checks.innerMarkingCheck.data.model.DataInnerMarkingProduct
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingActionType
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingNotification
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingProduct

object InnerMarkingProductMapper : (DataInnerMarkingProduct) -> InnerMarkingProduct {
    override fun invoke(data: DataInnerMarkingProduct): InnerMarkingProduct {
        return InnerMarkingProduct(
            plu = data.plu,
            ean = data.ean,
            name = data.name,
            actionType = mapActionType(data.actionType),
            shelfLifeDateTime = data.shelfLifeDateTime,
            manufactureDateTime = data.manufactureDateTime,
            discountAmount = data.discountAmount,
            priceAmount = data.priceAmount,
            recommendationForNextAction = data.recommendationForNextAction,
            typeNotification = InnerMarkingNotification.of(data.typeNotification),
            headerNotification = data.headerNotification,
            notification = data.notification
        )
    }

    private fun mapActionType(
        dataActionType: DataInnerMarkingActionType
    ): InnerMarkingActionType {
        // The when has no else branch, so a new constant in the data-layer enum breaks compilation
        // here until it is given a domain counterpart; each constant maps to the one with the same
        // name.
        return when (dataActionType) {
            DataInnerMarkingActionType.DISCOUNT -> InnerMarkingActionType.DISCOUNT
            DataInnerMarkingActionType.FULL_PRICE -> InnerMarkingActionType.FULL_PRICE
            DataInnerMarkingActionType.OVERDUE -> InnerMarkingActionType.OVERDUE
            DataInnerMarkingActionType.NO_INFO -> InnerMarkingActionType.NO_INFO
        }
    }
}
