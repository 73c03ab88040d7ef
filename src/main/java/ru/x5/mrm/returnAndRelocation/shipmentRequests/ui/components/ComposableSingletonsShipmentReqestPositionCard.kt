/*
 * Holds composable lambdas stored as top-level values: a cross icon and a preview that stacks four
 * ShipmentRequestPositionCard instances. The preview builds each card's
 * UiShipmentRequestPositionCardData by hand and passes empty callbacks, so clicks and count edits
 * change nothing and the data never updates. Cards are laid out top to bottom in a full-width
 * column on the theme background, with a ContentDivider after each one.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit

/**
 * Draws the 24-size filled cross icon tinted with the theme's secondary icon color, wherever this
 * value is invoked as a composable.
 */
internal val crossFilledIcon: @Composable () -> Unit = {
    Icon(
        AppTheme.icons.x24.crossFilled,
        tint = AppTheme.colors.iconSecondary,
    )
}

/**
 * The Column fills the width but wraps its height, so the preview is only as tall as the four
 * cards and dividers together.
 */
internal val shipmentRequestPositionCardsPreview: @Composable () -> Unit = {
    // Sample position cards in several states, separated by dividers
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background5)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // First sample has a count of zero, the piece unit, no comment and is not manually added.
        // It omits commentFact and factCreationDate, so whatever defaults the data class declares
        // apply.
        val data = UiShipmentRequestPositionCardData(
            productId = 0,
            code = "1860",
            name = "Напиток COCA-COLA газ.ПЭТ  2.0л",
            unit = ProductUnit.ST,
           count = 0f,
            commentContent = null,
            isCommentCreated = false,
            isManuallyAdded = false,
        )
        // Every callback is a no-op, so this card only ever shows its initial state.
        ShipmentRequestPositionCard(
            data = data,
            onClickAddEditComment = {},
            onClickEditCommentFact = {},
            onClickManuallyRemove = {},
            onCountChanged = { /*none*/ },
            onChangeFactCreationDate = {},
        )

        ContentDivider()

        // Second sample uses the weight unit with a fractional count of 999.999 and a fact
        // comment. Its fact date is read from the clock each time this body runs, so the shown
        // time can differ between renders.
        val data1 = UiShipmentRequestPositionCardData(
            productId = 0,
            code = "133",
            name = "Виноград красный Ред Глоб 1кг",
            unit = ProductUnit.KG,
            count = 999.999f,
            commentContent = null,
            commentFact =  "неустранимый дефект пошива (возврат от покупателя)",
            factCreationDate = LocalDateTime.now(),
            isCommentCreated = true,
            isManuallyAdded = true,
        )
        ShipmentRequestPositionCard(
            data = data1,
            onClickAddEditComment = {},
            onClickEditCommentFact = {},
            onClickManuallyRemove = {},
            onCountChanged = { /*none*/ },
            onChangeFactCreationDate = {},
        )

        ContentDivider()

        // Third sample mirrors the second but uses a count of 0.5 and sets isTimeReadOnly, so the
        // two cards contrast an editable fact time with a read-only one.
        val data2 = UiShipmentRequestPositionCardData(
            productId = 0,
            code = "3077847",
            name = "Ягода зам. Черника весовая",
            unit = ProductUnit.KG,
            count = 0.5f,
            commentContent = null,
            commentFact = "неустранимый дефект пошива (возврат от покупателя)",
            factCreationDate = LocalDateTime.now(),
            isCommentCreated = true,
            isManuallyAdded = true,
            isTimeReadOnly = true,
        )
        ShipmentRequestPositionCard(
            data = data2,
            onClickAddEditComment = {},
            onClickEditCommentFact = {},
            onClickManuallyRemove = {},
            onCountChanged = { /*none*/ },
            onChangeFactCreationDate = {},
        )

        ContentDivider()

        // Fourth sample has no comments but sets isEditCommentFactEnabled.
        val data3 = UiShipmentRequestPositionCardData(
            productId = 0,
            code = "50000004",
            name = "Полиэтилен прессованный",
            unit = ProductUnit.KG,
            count = 1f,
            commentContent = null,
            isCommentCreated = false,
            isManuallyAdded = false,
            isEditCommentFactEnabled = true,
        )

        ShipmentRequestPositionCard(
            data = data3,
            onClickAddEditComment = {},
            onClickEditCommentFact = {},
            onClickManuallyRemove = {},
            onCountChanged = { /*none*/ },
            onChangeFactCreationDate = {},
        )

        // A divider also follows the last card, so the column ends with a divider.
        ContentDivider()
    }
}
