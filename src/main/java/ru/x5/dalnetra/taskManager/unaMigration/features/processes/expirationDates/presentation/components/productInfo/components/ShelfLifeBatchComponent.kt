/*
 * Renders one shelf-life batch of a product as a bordered card. The card shows the batch's expiry
 * date with a warning icon, its stock quantity with unit, and a full-width action button.
 * ShelfLifeBatchComponent lays out the card and hands the date row to ExpiredContent and the
 * button label to resolveString. A click sends the whole batch object back through onButtonClick.
 * The preview composes three sample batches dated relative to the current moment.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_shelflife_batch_expire_at
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_shelflife_batch_count
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_button_markdown
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_button_write_off
import evmebex.unamigration.features.processes.expirationdates.presentation.generated.resources.features_expiration_dates__product_button_discount

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.AttentionFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiExpirationAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.model.UiExpirationDateProductStack

/**
 * The default onButtonClick does nothing, so the button has no effect unless the caller passes a
 * callback; the callback receives the same batch object that was rendered.
 */
@Composable
fun ShelfLifeBatchComponent(
    uiExpirationDateProductStack: UiExpirationDateProductStack,
    modifier: Modifier = Modifier,
    onButtonClick: (UiExpirationDateProductStack) -> Unit = {},
) {

    // The caller's modifier comes first, then the border, then padding, so the m6 spacing sits
    // inside the border line rather than around it.
    Column(
        modifier = modifier
            .border(width = 1.dp, color = HaloTheme.colors.outline, shape = HaloTheme.shapes.large)
            .padding(HaloTheme.spacings.m6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LegacyHorizontalField(
            title = stringResource(Res.string.features_expiration_dates__product_shelflife_batch_expire_at),
            modifier = Modifier.padding(vertical = HaloTheme.spacings.m3),
        ) {
            // The content lambda of LegacyHorizontalField runs in a RowScope, which is what allows
            // the RowScope extension ExpiredContent and alignByBaseline to be called here.
            ExpiredContent(
                expirationDate = uiExpirationDateProductStack.expirationDate,
                isExpired = uiExpirationDateProductStack.isExpired,
            )
        }

        LegacyHorizontalField(
            title = stringResource(Res.string.features_expiration_dates__product_shelflife_batch_count),
            modifier = Modifier.padding(vertical = HaloTheme.spacings.m3),
        ) {
            // StockString combines the numeric quantity with the product unit, so the card never
            // formats the number itself; in the preview, for example, 10F is paired with ST or KG.
            val count = StockString(
                value = uiExpirationDateProductStack.quantity,
                unit = uiExpirationDateProductStack.productUnit,
            )

            // Baseline alignment lines this value up with the field's title text in the same row.
            Text(
                modifier = Modifier.alignByBaseline(),
                text = count,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }

        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

        // Keyed on both the callback and the batch, remember keeps the same lambda instance across
        // recompositions and builds a new one only when either key changes, so a click always
        // reports the batch currently shown.
        val onClick = remember(
            onButtonClick,
            uiExpirationDateProductStack,
        ) {
            { onButtonClick(uiExpirationDateProductStack) }
        }

        HaloSecondaryLargeButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = onClick,
        ) {
            // The button label is resolved per recomposition from the batch's action, so changing
            // uiExpirationAction changes the text without any other state.
            Text(
                text = AnnotatedString(resolveString(uiExpirationDateProductStack.uiExpirationAction))
            )
        }
    }
}

/**
 * The attention icon is drawn for every batch and is always tinted color3Highest; isExpired
 * affects only the colour of the date text.
 */
@Composable
private fun RowScope.ExpiredContent(
    expirationDate: LocalDateTime,
    isExpired: Boolean,
) {
    Icon(
        imageVector = HaloIcons.X16.AttentionFilled,
        contentDescription = null,
        tint = HaloTheme.colors.ext.color3Highest,
    )

    // Only the date part of expirationDate is formatted, so the time of day carried by the
    // LocalDateTime never appears on screen.
    Text(
        modifier = Modifier
            .alignByBaseline()
            .padding(start = HaloTheme.spacings.m2),
        text = LocalDateTimeFormat.dd_MM_yy.format(expirationDate.date),
        color = if (isExpired) HaloTheme.colors.ext.color3Highest else HaloTheme.colors.onSurface,
        style = HaloTheme.typography.bodyMedium,
    )
}

@Composable
private fun resolveString(uiExpirationAction: UiExpirationAction): String = when (uiExpirationAction) {
    UiExpirationAction.MARKDOWN -> stringResource(Res.string.features_expiration_dates__product_button_markdown)
    UiExpirationAction.WRITE_OFF -> stringResource(Res.string.features_expiration_dates__product_button_write_off)
    UiExpirationAction.DISCOUNT -> stringResource(Res.string.features_expiration_dates__product_button_discount)
}

@Preview
@Composable
private fun Preview() {
    Column(
        modifier = Modifier
            .padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // now is read once so all three entries share one base moment; atTime(now.time) keeps the
        // time of day while the date is shifted.
        val now = LocalDateTime.now()

        // Entry 1
        ShelfLifeBatchComponent(
            uiExpirationDateProductStack = UiExpirationDateProductStack(
                expirationDate = now.date.minus(10, DateTimeUnit.DAY).atTime(now.time),
                quantity = 10F,
                productUnit = ProductUnit.ST,
                uiExpirationAction = UiExpirationAction.WRITE_OFF,
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Entry 2
        ShelfLifeBatchComponent(
            uiExpirationDateProductStack = UiExpirationDateProductStack(
                expirationDate = now.date.plus(10, DateTimeUnit.DAY).atTime(now.time),
                quantity = 10F,
                productUnit = ProductUnit.KG,
                uiExpirationAction = UiExpirationAction.MARKDOWN,
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Entry 3
        ShelfLifeBatchComponent(
            uiExpirationDateProductStack = UiExpirationDateProductStack(
                expirationDate = now.date.plus(10, DateTimeUnit.DAY).atTime(now.time),
                quantity = 10F,
                productUnit = ProductUnit.ST,
                uiExpirationAction = UiExpirationAction.DISCOUNT,
            )
        )
    }
}
