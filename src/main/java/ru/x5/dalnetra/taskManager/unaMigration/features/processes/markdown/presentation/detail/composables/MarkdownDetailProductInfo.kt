/*
 * Renders the markdown detail product block: a product card with the current balance, read-only
 * rows for markdown stock, regular price, price before markdown and an optional minimal retail
 * price, then an editable markdown price field. Typed text passes through a price validator capped
 * at the maximum price and is kept as local TextFieldValue state. The parsed Float, or null when
 * the text does not parse, is reported upward through onPriceChange. The caller owns the error:
 * priceError drives the field's error look and hint, and focusing the field asks the caller to
 * clear it. On iOS a full-width done button appears while the field is focused.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__at_least
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__balance
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__less
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__markdown_stock
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__minimal_retail_price
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__price_before_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__price_with_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__regular_price

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyHorizontalField
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.utils.PlatformType
import ru.x5.dalnetra.platform.core.utils.platform
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.MarkdownPriceErrorType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownDetailProduct

/**
 * maxMarkdownPrice both caps the validator and sets how many integer digits it allows.
 * minMarkdownPrice only appears in the hint text and is not checked here. Checking against the
 * minimum is left to whoever sets priceError.
 */
@Composable
fun MarkdownDetailProductInfo(
    product: UiMarkdownDetailProduct,
    maxMarkdownPrice: Float,
    minMarkdownPrice: Float,
    modifier: Modifier = Modifier,
    priceError: MarkdownPriceErrorType? = null,
    onPriceChange: (Float?) -> Unit,
    onPriceErrorChange: (MarkdownPriceErrorType?) -> Unit,
    hideStocksForMarkdownForExpirationDates: Boolean = false,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier
            .background(HaloTheme.colors.surface)
            .fillMaxWidth()
    ) {
        // The PLU is passed with a leading space, so the card shows it separated from whatever
        // label precedes it.
        LegacyBaseProductCardV2(
            product.photoUrl.orEmpty(),
            product.name,
            product.categoryName,
            " " + product.plu,
            modifier = Modifier.fillMaxWidth(),
            labelContent = {
                Text(
                    stringResource(Res.string.markdown__balance) + " " +
                            StockString(product.stock, product.unit),
                    color = HaloTheme.colors.surfaceContainerHighest,
                    style = HaloTheme.typography.labelSmall,
                )
            }
        )
        // The markdown stock row appears only when the product has a value and the caller has not
        // asked to hide it for expiration-date markdowns.
        if(product.stocksForMarkdown != null && !hideStocksForMarkdownForExpirationDates) {
            ProductInfoItem(
                stringResource(Res.string.markdown__markdown_stock),
                StockString(product.stocksForMarkdown, product.unit)
            )
        }
        ProductInfoItem(
            stringResource(Res.string.markdown__regular_price),
            priceString(product.regularPrice)
        )
        ProductInfoItem(
            stringResource(Res.string.markdown__price_before_markdown),
            priceString(product.sellingPrice)
        )
        // The minimal retail price row is skipped entirely, not shown as a placeholder, when the
        // product has none.
        if(product.minRetailPrice != null) {
            ProductInfoItem(
                stringResource(Res.string.markdown__minimal_retail_price),
                priceString(product.minRetailPrice)
            )
        }
        // This interaction source is passed to the TextField below, so focused reflects that
        // field's focus. It is also read again at the bottom to show the iOS done button.
        val interactionSource = remember { MutableInteractionSource() }
        val focused = interactionSource.collectIsFocusedAsState()
        // This runs during composition, so the caller gets onPriceErrorChange(null) on every
        // recomposition while the field is focused. An error set while the user is still in the
        // field is cleared on the next pass.
        if (focused.value) {
            onPriceErrorChange(null)
        }
        // Only start and end padding are passed, so this row drops the default vertical padding
        // that the read-only rows use.
        ProductInfoItem(
            stringResource(Res.string.markdown__price_with_markdown),
            contentPaddingValues = PaddingValues(
                start = HaloTheme.spacings.m16,
                end = HaloTheme.spacings.m16,
            ),
        ) {
            // remember has no keys, so the validator is built once from the first maxMarkdownPrice
            // and digit count. A later change to the maximum does not rebuild it.
            val priceValidator = remember {
                FloatFormatters.price(
                    intSymbolsCount = markdownPriceIntegerDigitsCount(maxMarkdownPrice),
                    max = maxMarkdownPrice,
                )
            }
            // The initial text comes from Float.toString of product.markdownPrice, for example
            // 99.5 becomes "99.5", or an empty string when it is null. It is validated against an
            // empty previous value. Being remembered without keys, it is not reset when a
            // different product is passed in.
            var price by remember {
                mutableStateOf(
                    priceValidator.validate(
                        TextFieldValue(text = product.markdownPrice?.toString().orEmpty()),
                        TextFieldValue()
                    )
                )
            }

            val textFieldWidth = MARKDOWN_PRICE_FIELD_WIDTH.dp
            // Each edit is validated against the current value before being stored. The stored
            // text is what gets parsed, so the caller only ever sees numbers the validator let
            // through. Empty or partial text such as "" yields null.
            TextField(
                value = price,
                onValueChange = { new ->
                    val validated = priceValidator.validate(new, price)
                    price = validated
                    onPriceChange(validated.text.toFloatOrNull())
                },
                modifier = Modifier
                    .width(textFieldWidth)
                    .alignByBaseline(),
                trailingIcon = {
                    Text(text = "₽")
                },
                isError = priceError != null,
                keyboardOptions = KeyboardOptions(
                    autoCorrect = false,
                    keyboardType = KeyboardType.Decimal,
                    imeAction = ImeAction.Done,
                ),
                singleLine = true,
                interactionSource = interactionSource,
                colors = TextFieldDefaults.colors(
                    unfocusedContainerColor = HaloTheme.colors.background,
                    errorContainerColor = HaloTheme.colors.background,
                    focusedContainerColor = HaloTheme.colors.background,
                ),
                supportingText =  {
                    val supportedText = if (priceError == null) {
                        // The "at least minimum" hint is shown both when there is no error and for
                        // every error type other than MORE_MAX_PRICE. Only MORE_MAX_PRICE switches
                        // the hint to "less than maximum".
                        stringResource(Res.string.markdown__at_least) + " " + priceString(minMarkdownPrice)
                    } else {
                        if(priceError == MarkdownPriceErrorType.MORE_MAX_PRICE) {
                            stringResource(Res.string.markdown__less) + " " + priceString(maxMarkdownPrice)
                        } else stringResource(Res.string.markdown__at_least) + " " + priceString(minMarkdownPrice)
                    }
                    Text(text = supportedText)
                }
            )
        }
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        LegacyContentDivider()
        // Shown only on iOS while the price field is focused. Tapping it hides the keyboard and
        // clears focus, which also removes the button itself on the next recomposition.
        if (focused.value && platform.type == PlatformType.IOS) {
            DoneKeyboardButton(keyboardController) {
                keyboardController?.hide()
                focusManager.clearFocus()
            }
        }
    }
}

// Number of digits in the integer part of the price
private fun markdownPriceIntegerDigitsCount(maxPrice: Float): Int =
    maxPrice.toString().substringBefore('.').count()

/**
 * Shared row layout. When valueBox is given it replaces the value text completely, and value is
 * ignored. Otherwise value is shown through getOrDummy, so a null value still renders that
 * placeholder. The default padding is m16 horizontally and m8 vertically.
 */
@Composable
private fun ProductInfoItem(
    title: String,
    value: String? = null,
    contentPaddingValues: PaddingValues = PaddingValues(
        horizontal = HaloTheme.spacings.m16,
        vertical = HaloTheme.spacings.m8,
    ),
    valueBox: (@Composable RowScope.() -> Unit)? = null,
) {
    LegacyHorizontalField(
        title,
        modifier = Modifier.padding(contentPaddingValues),
    ) {
        // The Text aligns by baseline so plain values line up with the title, matching the price
        // TextField, which also aligns by baseline.
        if (valueBox == null) {
            Text(
                text = value.getOrDummy(),
                modifier = Modifier.alignByBaseline(),
                color = HaloTheme.colors.primary,
                style = HaloTheme.typography.bodyLarge,
            )
        } else {
            valueBox()
        }
    }
}

@Preview
@Composable
private fun MarkdownDetailProductInfoPreview() {
    HaloTheme {

    }
}

/**
 * The button hides the keyboard itself before calling onDone, so callers only need to add extra
 * work such as clearing focus. The modifier applies to the button, not to the surrounding bar.
 */
@Composable
fun DoneKeyboardButton(
    keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current,
    modifier: Modifier = Modifier,
    onDone: () -> Unit = {}
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface
    ) {
        HaloPrimarySmallButton(
            onClick = {
                keyboardController?.hide()
                onDone()
            },
            modifier = modifier
                .fillMaxWidth(),
        ) {
            // The label is a literal string rather than a string resource, so it does not follow
            // the resource-based localisation used elsewhere in this screen.
            Text(text = "Готово")
        }
    }
}

/**
 * Width of the markdown price TextField in dp. It is converted with .dp where the field is built.
 */
private const val MARKDOWN_PRICE_FIELD_WIDTH = 130
