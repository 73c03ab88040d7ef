/*
 * Renders the product block of a markdown detail screen: a product card with its balance,
 * read-only rows for markdown stock, regular price, price before markdown and minimum retail
 * price, then an editable markdown price field. Typed text is parsed into a Float and passed to
 * onPriceChange, or null when the field is emptied. The price is not checked against its limits
 * here: the caller passes priceError, which turns the field red and chooses its message. While the
 * field has focus, onPriceErrorChange(null) is sent, so a shown error clears once the user edits
 * again. Every row is laid out by ProductInfoItem.
 */
package ru.x5.mrm.markdown.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.formatter.PositiveFloatTextFieldValueFormatter
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.utils.priceFormatter
import ru.x5.mrm.markdown.ui.detail.model.MarkdownPriceErrorType
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownDetailProduct
import ru.x5.mrm.resources.R

/**
 * Width of the price input in dp units; it becomes a Dp only where .dp is applied on the field.
 */
private const val MARKDOWN_PRICE_FIELD_WIDTH = 130

@Composable
fun MarkdownDetailProductInfo(
    product: UiMarkdownDetailProduct,
    maxMarkdownPrice: Float,
    minMarkdownPrice: Float,
    modifier: Modifier = Modifier,
    priceError: MarkdownPriceErrorType? = null,
    onPriceChange: (Float?) -> Unit,
    onPriceErrorChange: (MarkdownPriceErrorType?) -> Unit,
    hideStocksForMarkdownForExpirationDates: Boolean = false
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Read here so the keyboard's Done action can clear focus, which ends editing of the price
        // field.
        val focusManager = LocalFocusManager.current

        BaseProductCardV2(
            productPhoto = product.photoUrl,
            productName = product.name,
            productCategory = product.categoryName,
            productPlu = product.plu,
            modifier = Modifier.fillMaxWidth(),
            // Переписать компонент
            bottomContent = {
                Text(
                    text = "${stringResource(id = R.string.balance)} ${StockString(product.stock, product.unit)}",
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary
                )
            }
        )
        // Shown only when the value exists and the caller has not asked to hide it; the preview
        // passes 10119 with the default false, so the row appears there.
        if (product.stocksForMarkdown != null && !hideStocksForMarkdownForExpirationDates) {
            ProductInfoItem(
                title = stringResource(R.string.markdown_stock),
                StockString(product.stocksForMarkdown, product.unit)
            )
        }
        ProductInfoItem(
            title = stringResource(id = R.string.regular_price),
            value = PriceString(product.regularPrice),
        )
        ProductInfoItem(
            title = stringResource(id = R.string.price_before_markdown),
            value = PriceString(product.sellingPrice)
        )
        // Without a minimum retail price the whole row is left out rather than shown with a
        // placeholder.
        if (product.minRetailPrice != null) {
            ProductInfoItem(
                title = stringResource(id = R.string.minimal_retail_price),
                value = PriceString(product.minRetailPrice)
            )
        }
        // The same source is given to AppTextField below, so focus changes inside the field can be
        // observed in this function.
        val interactionSource = remember { MutableInteractionSource() }
        val isFocusedState = interactionSource.collectIsFocusedAsState()
        // This runs on every recomposition while the field is focused, so the callback may receive
        // null many times in a row and must accept repeats.
        if (isFocusedState.value) {
            onPriceErrorChange(null)
        }
        // Keeps the side offset but drops the default 8dp vertical padding. The error text depends
        // on the error kind: MORE_MAX_PRICE shows the max bound, and any other non-null error
        // falls back to the same min text as the helper line.
        ProductInfoItem(
            title = stringResource(R.string.price_with_markdown),
            contentPaddingValues = PaddingValues(
                start = AppTheme.dimens.offset.side,
                top = 0.dp,
                end = AppTheme.dimens.offset.side,
                bottom = 0.dp
            ),
            valueBox = {
                val formatter = remember {
                    // Remembered without keys, so the formatter keeps the maxMarkdownPrice and
                    // two-digit precision from the first composition even if the caller later
                    // passes a different max.
                    PositiveFloatTextFieldValueFormatter(
                        max = maxMarkdownPrice,
                        precision = 2,
                    )
                }
                AppTextField(
                    PriceString(product.markdownPrice, false),
                    tf@{ value ->
                        val newMarkdownPrice = if (value.isNotEmpty()) {
                            // Non-empty text goes through the shared price formatter, and whatever
                            // it parses is turned into a Float; a null parse result reaches
                            // onPriceChange as a null price.
                            priceFormatter()
                                .parse(value)
                                ?.toFloat()
                        } else {
                            // Empty text leaves the lambda early by reporting null, so clearing
                            // the field means no price, and an empty string is never parsed.
                            return@tf onPriceChange(null)
                        }
                        onPriceChange(newMarkdownPrice)
                    },
                    modifier = Modifier
                        .width(MARKDOWN_PRICE_FIELD_WIDTH.dp)
                        .alignByBaseline(),
                    textFormatter = formatter,
                    interactionSource = interactionSource,
                    textStyle = AppTheme.typography.body1.copy(
                        textAlign = TextAlign.End
                    ),
                    selectionOnFocusBehaviour = AppTextFieldDefaults.SelectionOnFocusBehaviour.ALL,
                    suffixText = stringResource(id = R.string.special_symbol_rub),
                    keyboardOptions = KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Decimal,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = remember(focusManager) { { focusManager.clearFocus() } }
                    ),
                    helperCounterDirection = LayoutDirection.Rtl,
                    error = priceError != null,
                    helperText = stringResource(R.string.at_least) + " " + PriceString(minMarkdownPrice),
                    helperAlwaysVisible = true,
                    errorText = if (priceError == MarkdownPriceErrorType.MORE_MAX_PRICE)
                        stringResource(R.string.less) + " " + PriceString(maxMarkdownPrice)
                    else stringResource(R.string.at_least) + " " + PriceString(minMarkdownPrice)
                )
            }
        )
        // Adds 8dp of space below the price row, so the divider does not sit against the field's
        // helper line.
        Spacer(
            modifier = Modifier.height(
                AppTheme.dimens.offset.dp8,
            )
        )
        ContentDivider()
    }
}

/**
 * Lays out one titled row with a given inner padding, by default the side offset and 8dp
 * vertically. When valueBox is given, it is called in the row's scope. Because it returns Unit,
 * the elvis branch never runs in that case, so the Text is drawn only when valueBox is null. A
 * null value is shown through orDummy.
 */
@Composable
private fun ProductInfoItem(
    title: String,
    value: String? = null,
    contentPaddingValues: PaddingValues = PaddingValues(
        horizontal = AppTheme.dimens.offset.side,
        vertical = AppTheme.dimens.offset.dp8
    ),
    valueBox: (@Composable RowScope.() -> Unit)? = null
) {
    HorizontalField(
        title = title,
        modifier = Modifier.padding(contentPaddingValues)
    ) {
        valueBox?.let {
            it()
        } ?: Text(
            text = value.orDummy(),
            style = AppTheme.typography.body1,
            color = AppTheme.colors.textPrimary,
            modifier = Modifier.alignByBaseline()
        )
    }
}

/**
 * Forces the MORE_MAX_PRICE error with max 225 and min 195, so the field shows the error text
 * built from 225 while the helper text uses 195, even though the shown price of 150 is below the
 * minimum.
 */
@Preview
@Composable
private fun MarkdownDetailProductInfoPreview() {
    AppTheme {
        MarkdownDetailProductInfo(
            product = UiMarkdownDetailProduct(
                photoUrl = "https://images.example/medium/product_0.png",
                name = "Бельгийский шоколад",
                id = "1",
                plu = "515512531",
                categoryName = "Кондитерские изделия с высоким содержанием жира и сахара",
                markdownPrice = 150f,
                regularPrice = 255.0f,
                sellingPrice = 225f,
                minMarkdownPrice = 195f,
                minRetailPrice = 191.0f,
                stock = 10322.0f,
                stocksForMarkdown = 10119.0f,
                unit = ProductUnit.ST
            ),
            priceError = MarkdownPriceErrorType.MORE_MAX_PRICE,
            maxMarkdownPrice = 225f,
            minMarkdownPrice = 195f,
            onPriceChange = { },
            onPriceErrorChange = {}
        )
    }
}
