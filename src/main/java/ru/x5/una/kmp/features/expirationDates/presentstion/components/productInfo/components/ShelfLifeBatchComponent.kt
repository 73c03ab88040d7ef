/*
 * Renders one shelf-life batch of a product as a bordered card with an expiry-date row, a quantity
 * row and a full-width action button. The expiry row is drawn by ExpiredContent, which pairs a
 * warning icon with the date text. The button caption comes from resolveString, which maps the
 * batch's action to a localized string. Pressing the button passes the whole batch back through
 * onButtonClick, so the caller decides what the action does.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.components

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

import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.Res
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_button_discount
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_button_markdown
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_button_write_off
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_shelflife_batch_count
import taltavel.una_kmp.features.expirationdates.presentation.generated.resources.features_expiration_dates__product_shelflife_batch_expire_at

import org.jetbrains.compose.resources.stringResource

import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationAction
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationDateProductStack
import ru.x5.una.kmp.features.products.common.presentation.StockString
import ru.x5.una.kmp.ui.components.button.UnaBasicButton
import ru.x5.una.kmp.ui.components.button.UnaBasicButtonDefaults
import ru.x5.una.kmp.ui.components.text.HorizontalField
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x16.AttentionFilled
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The onButtonClick callback defaults to a no-op, and it receives the same batch object the
 * component was given.
 */
@Composable
fun ShelfLifeBatchComponent(
    uiExpirationDateProductStack: UiExpirationDateProductStack,
    modifier: Modifier = Modifier,
    onButtonClick: (UiExpirationDateProductStack) -> Unit = {},
) {
    // The border comes before the padding in the modifier chain, so the border sits on the outer
    // edge and the dp12 padding is the gap between it and the rows inside.
    Column(
        modifier = modifier
            .border(
                width = 1.dp,
                color = UnaTheme.colors.border,
                shape = UnaTheme.shapes.large,
            )
            .padding(
                UnaTheme.dimens.dp12,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The content lambda runs in a RowScope, which is what allows ExpiredContent and
        // alignByBaseline to be called here beside the label.
        HorizontalField(
            stringResource(
                Res.string.features_expiration_dates__product_shelflife_batch_expire_at,
            ),
            modifier = Modifier.padding(vertical = UnaTheme.dimens.dp6),
        ) {
            ExpiredContent(
                uiExpirationDateProductStack.expirationDateString,
                uiExpirationDateProductStack.isExpired,
            )
        }
        HorizontalField(
            stringResource(
                Res.string.features_expiration_dates__product_shelflife_batch_count,
            ),
            modifier = Modifier.padding(vertical = UnaTheme.dimens.dp6),
        ) {
            // StockString combines the quantity and unit into one display string, and baseline
            // alignment keeps the value level with the field label.
            Text(
                text = StockString(
                    uiExpirationDateProductStack.quantity,
                    uiExpirationDateProductStack.productUnit,
                ),
                style = UnaTheme.typography.bodyLarge,
                color = UnaTheme.colors.contentPrimary,
                modifier = Modifier.alignByBaseline(),
            )
        }
        // This 8dp gap separates the two info rows from the action button.
        Spacer(modifier = Modifier.height(UnaTheme.dimens.dp8))
        UnaBasicButton(
            text = AnnotatedString(
                uiExpirationDateProductStack.uiExpirationAction.resolveString(),
            ),
            colors = UnaBasicButtonDefaults.unaBasicSecondaryButtonColors(),
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onButtonClick, uiExpirationDateProductStack) {
                {
                    // The lambda is remembered keyed on both the callback and the batch, so
                    // recompositions with the same keys reuse one instance. When either key
                    // changes, a new lambda is built, so the click never reports an old batch.
                    onButtonClick(
                        uiExpirationDateProductStack,
                    )
                }
            },
        )
    }
}

/**
 * The attention icon is always tinted negative, and only the date text colour depends on
 * isExpired. The dp4 start padding spaces the text away from the icon.
 */
@Composable
private fun RowScope.ExpiredContent(
    expirationDate: String,
    isExpired: Boolean,
) {
    UnaIcons.x16.AttentionFilled.Icon(
        tint = UnaTheme.colors.negative,
    )
    Text(
        text = expirationDate,
        style = UnaTheme.typography.bodyMedium,
        color = if (isExpired) {
            UnaTheme.colors.negative
        } else {
            UnaTheme.colors.contentPrimary
        },
        modifier = Modifier
            .alignByBaseline()
            .padding(start = UnaTheme.dimens.dp4),
    )
}

// Button caption for the action to take on the batch
@Composable
private fun UiExpirationAction.resolveString(): String {
    // This when is an expression with no else branch, so it must cover every action. Adding a new
    // action value without a caption here will fail to compile.
    return when (this) {
        UiExpirationAction.MARKDOWN -> {
            stringResource(
                Res.string.features_expiration_dates__product_button_markdown,
            )
        }

        UiExpirationAction.WRITE_OFF -> {
            stringResource(
                Res.string.features_expiration_dates__product_button_write_off,
            )
        }

        UiExpirationAction.DISCOUNT -> {
            stringResource(
                Res.string.features_expiration_dates__product_button_discount,
            )
        }
    }
}
