/*
 * Converts a domain inner-marking product into its UI model. Every field is copied unchanged
 * except the two enums, which are translated value by value. The object itself implements the
 * function type, so callers can invoke it directly or pass it wherever an (InnerMarkingProduct) ->
 * UiInnerMarkingProduct is expected, such as a list map. It keeps no state, so one shared instance
 * serves all calls.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.model.mapper

import ru.x5.mrm.checks.innerMarkingCheck.ui.model.UiInnerMarkingActionType
import ru.x5.mrm.checks.innerMarkingCheck.ui.model.UiInnerMarkingNotificationType
import ru.x5.mrm.checks.innerMarkingCheck.ui.model.UiInnerMarkingProduct
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingActionType
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingNotification
import ru.x5.mrm.checks.innerMarkingChecks.domain.model.InnerMarkingProduct

object UiInnerMarkingProductMapper : (InnerMarkingProduct) -> UiInnerMarkingProduct {
    /**
     * Nullable fields pass through as they are, so a null date or notification in the domain stays
     * null in the UI model.
     */
    override fun invoke(
        domain: InnerMarkingProduct
    ): UiInnerMarkingProduct =
        UiInnerMarkingProduct(
            plu = domain.plu,
            name = domain.name,
            actionType = mapActionType(domain.actionType),
            shelfLifeDateTime = domain.shelfLifeDateTime,
            manufactureDateTime = domain.manufactureDateTime,
            discountAmount = domain.discountAmount,
            priceAmount = domain.priceAmount,
            typeNotification = mapNotificationType(domain.typeNotification),
            headerNotification = domain.headerNotification,
            notification = domain.notification
        )

    /**
     * The when has no else branch, so a new domain action without a matching branch here fails
     * compilation instead of falling back silently.
     */
    private fun mapActionType(actionType: InnerMarkingActionType): UiInnerMarkingActionType =
        when (actionType) {
            InnerMarkingActionType.DISCOUNT -> UiInnerMarkingActionType.DISCOUNT
            InnerMarkingActionType.FULL_PRICE -> UiInnerMarkingActionType.FULL_PRICE
            InnerMarkingActionType.OVERDUE -> UiInnerMarkingActionType.OVERDUE
            InnerMarkingActionType.NO_INFO -> UiInnerMarkingActionType.NO_INFO
        }

    /**
     * The same exhaustive mapping applies: each domain notification level needs a UI counterpart,
     * for example WARNING stays WARNING.
     */
    private fun mapNotificationType(notificationType: InnerMarkingNotification): UiInnerMarkingNotificationType =
        when (notificationType) {
            InnerMarkingNotification.OK -> UiInnerMarkingNotificationType.OK
            InnerMarkingNotification.WARNING -> UiInnerMarkingNotificationType.WARNING
            InnerMarkingNotification.DANGER -> UiInnerMarkingNotificationType.DANGER
        }
}
