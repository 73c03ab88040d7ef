/*
 * Sets up the detail view model's starting state. It takes the product either by loading it from
 * the interactor by basket id, or straight from the caller. It then logs a successful markdown
 * click and gives the screen an editable copy. Finally it runs the first mark or stamp validation
 * with the given quantity and data matrix.
 */
package ru.x5.mrm.markdown.ui.detail

import ru.x5.mrm.markdown.domain.MarkdownTypedProduct
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

internal suspend fun MarkdownDetailViewModel.loadInitialProduct(
    markdownBasketProductId: String?,
    markdownTypedProduct: MarkdownTypedProduct?,
    quantity: Float?,
    dataMatrix: String?
) {
    // The basket id wins when both are given; when both are null, originalProduct keeps whatever
    // it held and isFromBasket is left unchanged.
    if (markdownBasketProductId != null) {
        originalProduct = interactor.loadMarkdownTypedProduct(markdownBasketProductId)
        this.isFromBasket = true
    } else if (markdownTypedProduct != null) {
        originalProduct = markdownTypedProduct
        this.isFromBasket = false
    }
    userActionsLogger.send(
        UserActionEvent(
            UserActionEventLevel.INFO,
            UserAction.MARKDOWN_CLICK,
            UserActionEventType.SUCCESS
        )
    )

    // A copy, so edits made to currentProduct leave originalProduct intact for comparison; stays
    // null when no product was set.
    currentProduct = originalProduct?.copy()
    if (isExpirationDatesPermissionGranted) {
        setInitialExpirationDatesFieldVisibility()
    }

    firstCisOrStampValidation(quantity, dataMatrix)
}
