/*
 * Draws one task product as a card with a divider beneath it, stacked in a vertical column. The
 * screen state and the screen-level callbacks become the card's event handlers. Each handler is
 * built inside remember, keyed on the values it is given, so it is rebuilt only when one of those
 * keys changes; otherwise the card receives the same instance on every recomposition.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.components.COTaskProductCard
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiCOTaskProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.model.UiUser

@Composable
private fun BoxScope.COTaskProductColumn(
    state: COTaskComponent.State,
    product: UiCOTaskProduct,
    postIntent: (COTaskComponent.Intent) -> Unit,
    onCommentButtonClick: (UiCommentData, UiCommentParentData?) -> Unit,
    onOpenAttachmentClick: (UiAttachmentItemData) -> Unit,
    onPrintAttachmentClick: (UiAttachmentItemData) -> Unit,
) {
    Column {
        COTaskProductCard(
            product = product,
            // Falls back to an empty user when the state has none
            userData = state.user ?: UiUser(),
            onReadyClick = remember(postIntent, product) { CardAction1(postIntent, product) },
            onReasonChanged = remember(postIntent, product) { CardAction2(postIntent, product) },
            onCommentButtonClick = remember(state, onCommentButtonClick, product) {
                CardAction3(state, onCommentButtonClick, product)
            },
            onOpenAttachmentClick = remember(onOpenAttachmentClick) { CardAction4(onOpenAttachmentClick) },
            onPrintAttachmentClick = remember(onPrintAttachmentClick) { CardAction5(onPrintAttachmentClick) },
            onOpenTaskCommentPhotoClick = remember(postIntent) { CardAction6(postIntent) },
            onCommentHeadButtonClick = remember(state, onCommentButtonClick, product) {
                CardAction7(state, onCommentButtonClick, product)
            },
            onCommentDeleteButtonClick = remember(postIntent) { CardAction8(postIntent) },
        )
        // Emitted after the card in the same column, so it sits directly below it.
        LegacyContentDivider()
    }
}
