/*
 * Holds two composable lambdas for previews of the local inventory position card: a cross icon in
 * the theme's secondary icon tint, and a column of six cards, each followed by a divider. All six
 * cards share one product name, code, id and unit. They differ only in amount, the checked and
 * checkable flags, the temporal flag, the temporal location name, and the expiry and commission
 * values, so each card shows one form. Every callback is an empty lambda, so taps in the preview
 * do nothing.
 */
package ru.x5.mrm.inventory.common.ui.local

// Decompiled preview holders of the position card, moved here from LocalInventoryPositionCard.kt: they
// draw another form of the card (checked, temporal, expiry) and stay out of the build.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeDirection
import ru.x5.mrm.composeUiComponents.swipeToReveal.SwipeToRevealLayout
import ru.x5.mrm.composeUiComponents.swipeToReveal.rememberSwipeToRevealLayoutState
import ru.x5.mrm.resources.R

/**
 * The filled cross from the 24 icon set, tinted iconSecondary, with no click handling of its own.
 */
internal val lambda1971542599: @Composable () -> Unit = { // icon
    Icon(
        source = AppTheme.icons.x24.crossFilled,
        tint = AppTheme.colors.iconSecondary,
    )
}

/**
 * The column fills the width on the background5 colour and stacks the cards in a fixed order.
 */
internal val lambda1489219609: @Composable () -> Unit = { // Positions preview
    Column(modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background5)) {
        // First card: amount null, neither checked nor checkable, and not temporal, which is the
        // plain state with nothing counted.
        LocalInventoryPositionCard(
            UiLocalInventoryPositionCardData(
                id = 1231,
                productName = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                productCode = "112415",
                unit = ProductUnit.ST,
                iconRes = null,
                amount = null,
                checked = false,
                checkable = false,
                isTemporal = false,
            ),
            onShowInfo = {},
            onFixLocation = {},
            onPositionTransfer = {},
            onCheckedChange = {},
            onSplitClick = {}
        )
        // A ContentDivider follows every card, the sixth included, so the list also ends on a
        // divider.
        ContentDivider()
        // Second card: amount 15, checked and checkable, not temporal.
        LocalInventoryPositionCard(
            UiLocalInventoryPositionCardData(
                id = 1231,
                productName = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                productCode = "112415",
                unit = ProductUnit.ST,
                iconRes = null,
                amount = 15f,
                checked = true,
                checkable = true,
                isTemporal = false,
            ),
            onShowInfo = {},
            onFixLocation = {},
            onPositionTransfer = {},
            onCheckedChange = {},
            onSplitClick = {}
        )
        ContentDivider()
        // Third card: the same as the second but with isTemporal true, so the two side by side
        // show what that flag changes.
        LocalInventoryPositionCard(
            UiLocalInventoryPositionCardData(
                id = 1231,
                productName = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                productCode = "112415",
                unit = ProductUnit.ST,
                iconRes = null,
                amount = 15f,
                checked = true,
                checkable = true,
                isTemporal = true
            ),
            onShowInfo = {},
            onFixLocation = {},
            onPositionTransfer = {},
            onCheckedChange = {},
            onSplitClick = {}
        )
        ContentDivider()
        // Fourth card: a three-digit amount, 999, and a temporalLocationName passed while
        // isTemporal stays false.
        LocalInventoryPositionCard(
            UiLocalInventoryPositionCardData(
                id = 1231,
                productName = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                productCode = "112415",
                unit = ProductUnit.ST,
                iconRes = null,
                amount = 999f,
                checked = true,
                checkable = true,
                isTemporal = false,
            ),
            onShowInfo = {},
            onFixLocation = {},
            onPositionTransfer = {},
            onCheckedChange = {},
            onSplitClick = {},
            temporalLocationName = "112"
        )
        ContentDivider()
        // Fifth card: amount 0 rather than null, checked and checkable, with a different
        // temporalLocationName.
        LocalInventoryPositionCard(
            UiLocalInventoryPositionCardData(
                id = 1231,
                productName = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                productCode = "112415",
                unit = ProductUnit.ST,
                iconRes = null,
                amount = 0f,
                checked = true,
                checkable = true,
                isTemporal = false
            ),
            onShowInfo = {},
            onFixLocation = {},
            onPositionTransfer = {},
            onCheckedChange = {},
            onSplitClick = {},
            temporalLocationName = "БОРЖ"
        )
        ContentDivider()
        // Sixth card: checked but not checkable, and the only one that sets minExpiryDays (6.0)
        // and commission (123.0).
        LocalInventoryPositionCard(
            UiLocalInventoryPositionCardData(
                id = 1231,
                productName = "Нап.БОРЖ.ФЛ.В.д.зем/э.ар.0.33л",
                productCode = "112415",
                unit = ProductUnit.ST,
                iconRes = null,
                amount = 15f,
                checked = true,
                checkable = false,
                isTemporal = false,
                minExpiryDays = 6.0,
                commission = 123.0,
            ),
            onShowInfo = {},
            onFixLocation = {},
            onPositionTransfer = {},
            onCheckedChange = {},
            onSplitClick = {},
        )
        ContentDivider()
    }
}
