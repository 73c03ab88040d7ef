/*
 * Errors for goods-return claims, each passing a fixed or formatted user-facing Russian message to
 * MessageMgkException; being sealed, a `when` over them can cover both cases.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.model

import ru.x5.aura.mgk.common.domain.exception.MgkException

sealed class GoodsReturnClaimException(message: String): MgkException.MessageMgkException(message) {

    /**
     * The message names the source claim and both claims it was split into, so the user knows
     * which documents to continue with.
     */
    data class DocumentWasSplit(
        val sourceClaimId: String,
        val firstClaimId: String,
        val secondClaimId: String,
    ) : GoodsReturnClaimException(
        message = "Заявка $sourceClaimId автоматически разделена на две заявки " +
            "с разными категориями ветеринарного риска: $firstClaimId, $secondClaimId. " +
            "Продолжите работу по обновленным документам."
    )

    /**
     * Holds no data, so a single object suffices; its text comes from the private constant below.
     */
    data object DocumentCantBeReleased :
        GoodsReturnClaimException(MESSAGE_DOCUMENT_CANT_BE_RELEASED)
}

private const val MESSAGE_DOCUMENT_CANT_BE_RELEASED =
    "Документ не проведен. В заявке содержатся товары различной категории вет. риска."
