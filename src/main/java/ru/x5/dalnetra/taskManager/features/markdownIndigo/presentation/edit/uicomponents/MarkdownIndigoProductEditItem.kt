/*
 * Renders one editable product card on the edit screen and reports each user edit upward as an
 * Intent through onIntent, keyed by the product's PLU. MarkdownIndigoProductEditItem draws the
 * card and owns the flag that shows the comment-type bottom sheet. It hands ProductInputFields a
 * callback that sets that flag. ProductHeader shows photo, name, PLU, promotion and a delete icon.
 * ProductInputFields keeps local text state for quantity, markdown percent and new price, and
 * keeps percent and new price in step by recomputing one from the other against the current price.
 * When a product has no PLU, edits change at most local state and no intent is sent.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.uicomponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__comment
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__comment_type
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__markdown_percent
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__markdown_quantity
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__new_price
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__plu
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__promo
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_st
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_kg
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_rubble
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__quantity_range_1_999
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__weight_range_0_1_999
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__current_price
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__total_stock

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.model.PromotionTitleString
import ru.x5.dalnetra.aura.common.features.products.presentation.model.mapper.UiPromotionMapper
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.MarkdownIndigoEditApplicationComponent.Intent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.uicomponents.PhotoItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.bottomsheet.CommentsBottomSheet
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.composables.FloatFormatters
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.mapper.CommentTypeToStringMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Wraps the header, an optional overall error line and the input fields in a padded Card; the
 * caller's modifier is applied before the Card's own fillMaxWidth and padding.
 */
@Composable
fun MarkdownIndigoProductEditItem(
    product: UiApplicationProduct,
    onIntent: (Intent) -> Unit,
    modifier: Modifier = Modifier,

    ) {
    // Sheet visibility lives here rather than in the product model, so it survives recomposition
    // through remember but is lost if this item leaves composition; it is not keyed to the
    // product.
    var isCommentsVisible by remember { mutableStateOf(false) }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m1,
                end = HaloTheme.spacings.m1,
                bottom = HaloTheme.spacings.m3,
                top = HaloTheme.spacings.m1
            ),
        shape = RoundedCornerShape(HaloTheme.spacings.m1),

        elevation = CardDefaults.cardElevation(defaultElevation = HaloTheme.spacings.m2),
        border = BorderStroke(HaloTheme.spacings.m0, HaloTheme.colors.shadow)
    ) {
        // The sheet is composed only while the flag is true; both of its callbacks set the flag
        // back to false, which removes it on the next recomposition.
        if (isCommentsVisible) {
            // Keyed on product and onIntent so the lambda captures the current PLU; without the
            // keys it would keep sending the PLU of the first product this item showed. The sheet
            // is hidden before the intent is sent, and it is hidden even when the PLU is null and
            // nothing is sent.
            val onConfirm: (CommentType, String) -> Unit = remember(product, onIntent) {
                { commentType: CommentType, comment: String ->
                    isCommentsVisible = false
                    product.product.plu?.let { plu ->
                        onIntent(
                            Intent.CommentTypeClick(
                                plu,
                                commentType,
                                comment,
                            )
                        )
                    }
                }
            }

            // No keys are needed because this only writes the local flag.
            val onCancel = remember {
                {
                    isCommentsVisible = false
                }
            }

            CommentsBottomSheet(
                onSelectComment = onConfirm,
                onDismiss = onCancel,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ProductHeader(product, onIntent)

            Spacer(modifier = Modifier.height(16.dp))

            // The overall error, when present, is shown as a small error-coloured line above the
            // inputs; ProductHeader also turns the product name red under the same condition.
            product.errors.overall?.let { error ->
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(bottom = 8.dp)
                )
            }

            // Passed down so the child can open the sheet without owning the flag.
            val onCommentTypeClick = remember {
                {
                    isCommentsVisible = true
                }
            }
            ProductInputFields(
                product = product,
                onIntent = onIntent,
                onCommentTypeClick = onCommentTypeClick,
            )
        }
    }

}

/**
 * Lays out the photo, a weighted text column and the delete icon in one row; the weight(1f) column
 * takes whatever width is left after the photo and the icon.
 */
@Composable
private fun ProductHeader(product: UiApplicationProduct, onIntent: (Intent) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.Top
    ) {
        PhotoItem(
            photoUrl = product.product.photoUrl,
            promo = product.product.promo
        )
        Column(modifier = Modifier.weight(1f)) {
            // A null name renders as empty text, and its colour switches to the error colour
            // whenever an overall error is set.
            Text(
                text = product.product.name ?: "",
                color = if (product.errors.overall != null)
                    MaterialTheme.colorScheme.error
                else MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            // The label and value are joined with a space, so a null PLU shows the label followed
            // by a trailing space.
            Text(
                text = stringResource(Res.string.features_markdown__plu) + " " + (product.product.plu ?: ""),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall
            )

            // The promotion block and its spacer appear only for a non-null promo. The label keeps
            // the Text colour, only the mapped title is styled with onSurface, and a null title
            // from PromotionTitleString appends nothing.
            product.product.promo?.let { promotion ->
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(Res.string.features_markdown__promo) + " ")
                        withStyle(SpanStyle(color = HaloTheme.colors.onSurface)) {
                            append(
                                PromotionTitleString(UiPromotionMapper(promotion)) ?: "",
                            )
                        }
                    },
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // Deleting needs the PLU, so with a null PLU the tap does nothing; the keys keep the
        // captured product current.
        val onDelete: () -> Unit = remember(product, onIntent) {
            {
                product.product.plu?.let { plu ->
                    onIntent(Intent.DeleteProduct(plu = plu))
                }
            }
        }
        Icon(
            imageVector = HaloIcons.X24.close,
            modifier = Modifier.clickable(onClick = onDelete)
        )
    }
}

/**
 * Converts between a percent value and a fraction in both the percent-to-price and
 * price-to-percent calculations.
 */
private const val PERCENT_100 = 100

/**
 * Owns three TextFieldValue states for quantity, percent and new price, while the comment type and
 * comment fields read straight from product.
 */
@Composable
private fun ProductInputFields(
    product: UiApplicationProduct,
    onIntent: (Intent) -> Unit,
    onCommentTypeClick: () -> Unit,
) {
    // The formatters are remembered so one instance is reused across recompositions; their
    // identity is also a key of the change callbacks below.
    val priceFormatter = remember {  FloatFormatters.price() }
    val percentFormatter = remember { FloatFormatters.percent() }
    // Each field state is seeded once, on first composition, from the product value passed through
    // the formatter with an empty previous value. Because remember has no keys here, later changes
    // to the product's values do not reset these texts; from then on the fields are driven by
    // local state.
    var newPriceTextFieldValue by remember {
        mutableStateOf(
            priceFormatter.validate(
                TextFieldValue(product.product.newPrice?.toString() ?: ""),
                TextFieldValue(),
            ),
        )
    }
    var markdownPercentTextFieldValue by remember {
        mutableStateOf(
            percentFormatter.validate(
                TextFieldValue(product.product.markdownPercent?.toString() ?: ""),
                TextFieldValue(),
            ),
        )
    }
    // The quantity field is validated with the price formatter, both here and in its change
    // callback.
    var markdownQuantityTextFieldValue by remember {
        mutableStateOf(
            priceFormatter.validate(
                TextFieldValue(
                    product.product.markdownQuantity?.toString() ?: "",
                ),
                TextFieldValue(),
            ),
        )
    }
    // ST and UP share one unit label and KG has its own. As a when expression this must cover
    // every ProductUnit, so a new unit needs a branch here and in the hint below.
    val unit = when (product.product.unit) {
        ProductUnit.ST,
        ProductUnit.UP,
        -> stringResource(Res.string.features_markdown__unit_st)

        ProductUnit.KG -> stringResource(Res.string.features_markdown__unit_kg)
    }
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Expiration content gets onIntent directly and handles its own edits.
            ExpirationDataContent(
                product,
                onIntent,
                modifier = Modifier.weight(1f),
            )
            // Current price, with any differing old price struck through, is shown read-only with
            // the currency suffix resource.
            ReadOnlyInputContent(
                label = stringResource(Res.string.features_markdown_indigo__current_price),
                text = buildPriceDisplayText(product),
                suffix = stringResource(Res.string.features_markdown__unit_rubble),
                modifier = Modifier.weight(1f),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The placeholder hint differs between piece units and weight.
            val markdownQuantityHint = when (product.product.unit) {
                ProductUnit.ST,
                ProductUnit.UP,
                -> stringResource(Res.string.features_markdown__quantity_range_1_999)

                ProductUnit.KG -> stringResource(Res.string.features_markdown__weight_range_0_1_999)
            }

            // Error flags are read only from product.errors, so a field turns red only when a
            // product with updated errors is passed in.
            val hasError = product.errors.markdownQuantity != null
            // The formatter's result for the new and previous value becomes the field text, and
            // that text is parsed with toFloatOrNull, so an empty or non-numeric text sends a null
            // quantity. For example, text 2.5 sends 2.5f with the product's PLU.
            val onQuantityChange: (TextFieldValue) -> Unit = remember(priceFormatter, product, onIntent) {
                { newValue: TextFieldValue ->
                    markdownQuantityTextFieldValue = priceFormatter.validate(
                        newValue,
                        markdownQuantityTextFieldValue,
                    )
                    val markdownQuantity = markdownQuantityTextFieldValue.text.toFloatOrNull()
                    product.product.plu?.let { plu ->
                        onIntent(
                            Intent.ChangeMarkdownQuantity(
                                plu,
                                markdownQuantity,
                            ),
                        )
                    }
                }
            }
            OutlinedTextField(
                value = markdownQuantityTextFieldValue,
                onValueChange = onQuantityChange,
                modifier = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                label = { Text(stringResource(Res.string.features_markdown__markdown_quantity)) },
                placeholder = {
                    Text(
                        markdownQuantityHint,
                    )
                },
                trailingIcon = { Text(unit) },
                isError = hasError,
            )
            // Editing the percent recomputes the new price from the current price and overwrites
            // the new price field. Example: current price 200 and percent 25 give 1 - 25/100 =
            // 0.75, so 200 * 0.75 = 150.0 after rounding to two decimals. If the percent text does
            // not parse or the current price is null, the new price becomes null.
            val onPercentChange: (TextFieldValue) -> Unit = remember(percentFormatter, product, onIntent) {
                { markdownPercentValue: TextFieldValue ->
                    markdownPercentTextFieldValue = percentFormatter.validate(
                        markdownPercentValue,
                        markdownPercentTextFieldValue,
                    )
                    val newPrice: Float?
                    val currentPrice = product.product.currentPrice
                    val markdownPercent = markdownPercentTextFieldValue.text.toFloatOrNull()
                    if (markdownPercent != null && currentPrice != null) {
                        val percent = 1f - markdownPercent / PERCENT_100
                        newPrice = (currentPrice * percent).round(2)
                    } else {
                        newPrice = null
                    }
                    // formatPriceTextValue turns null into an empty field, so an unparseable
                    // percent clears the new price text.
                    newPriceTextFieldValue = newPrice.formatPriceTextValue()

                    // Both values go in one intent so the pair computed here reaches the model
                    // together.
                    product.product.plu?.let { plu ->
                        onIntent(Intent.ChangeNewPriceAndMarkdownPercent(plu, newPrice, markdownPercent))
                    }

                }
            }
            OutlinedTextField(
                value = markdownPercentTextFieldValue,
                onValueChange = onPercentChange,
                modifier = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                label = { Text(stringResource(Res.string.features_markdown__markdown_percent)) },
                trailingIcon = { Text("%") },
                isError = product.errors.markdownPercent != null,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.Bottom,
        ) {
            // Stock is shown with the same unit label as the quantity field.
            ReadOnlyInputContent(
                label = stringResource(Res.string.features_markdown_indigo__total_stock),
                text = buildStockDisplayText(product),
                suffix = unit,
                modifier = Modifier.weight(1f),
            )

            // Reverse of the percent callback: editing the new price recomputes the percent from
            // the current price. Example: current 200 and new 150 give (1 - 150/200) * 100 = 25.0.
            // Anything thrown inside is caught by runCatching and the result is discarded, so a
            // failing edit keeps whatever state was written before the throw.
            val onNewPriceChange: (TextFieldValue) -> Unit = remember(product, priceFormatter, onIntent) {
                { newValue: TextFieldValue ->
                    runCatching {
                        val currentPrice = product.product.currentPrice
                        val validatedText = priceFormatter.validate(
                            newValue,
                            newPriceTextFieldValue,
                        )

                        // An empty or unparseable text gives null; in the check below null is
                        // compared as 0, so clearing the field is never rejected.
                        val newPrice = validatedText.text.toFloatOrNull()

                        // A new price above the current one is rejected
                        if (currentPrice != null && (newPrice ?: 0f) > currentPrice) {
                            // Returning before the assignment keeps the previous text, so the
                            // typed change is dropped. For example, with current price 100, typing
                            // 120 leaves the field unchanged and sends no intent.
                            return@runCatching
                        }

                        newPriceTextFieldValue = validatedText

                        // The percent is computed only when both prices are known and the current
                        // price is not zero, which avoids dividing by zero; otherwise it is null
                        // and the percent field is cleared.
                        val percent: Float?

                        if (newPrice != null && currentPrice != null && currentPrice != 0f) {
                            percent = ((1.0f - newPrice / currentPrice) * PERCENT_100).round(2)
                        } else {
                            percent = null
                        }
                        // The percent text is written with the price formatting helper, with any
                        // comma replaced by a dot.
                        markdownPercentTextFieldValue = percent.formatPriceTextValue()
                        product.product.plu?.let { plu ->
                            onIntent(Intent.ChangeNewPriceAndMarkdownPercent(plu, newPrice, percent))
                        }
                    }
                }
            }

            OutlinedTextField(
                value = newPriceTextFieldValue,
                onValueChange = onNewPriceChange,
                modifier = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                label = { Text(stringResource(Res.string.features_markdown__new_price)) },
                trailingIcon = { Text(stringResource(Res.string.features_markdown__unit_rubble)) },
                isError = product.errors.newPrice != null,
            )
        }

        // The Box lets the overlay below be sized to the read-only field through matchParentSize.
        Box(contentAlignment = Alignment.TopStart) {
            // The field ignores changes and is read-only; its text is the mapped name of
            // product.commentType and is drawn from the product on each recomposition.
            OutlinedTextField(
                value = CommentTypeToStringMapper(product.commentType),
                onValueChange = { },
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                label = { Text(stringResource(Res.string.features_markdown__comment_type)) },
                trailingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown) },
                isError = product.errors.commentType != null,
            )
            // Transparent overlay that opens the comment type selection on tap
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = onCommentTypeClick,
                    ),
            )
        }

        // A free-text comment is asked for only when the chosen type is OTHER.
        if (product.commentType == CommentType.OTHER) {
            val onCommentChange: (String) -> Unit = remember(product, onIntent) {
                { newComment: String ->
                    product.product.plu?.let { plu ->
                        onIntent(Intent.ChangeComment(plu, newComment))
                    }
                }
            }
            // The value comes from product.product.comment rather than from local state, so typed
            // text appears only once a product carrying the new comment is passed back in.
            OutlinedTextField(
                value = product.product.comment ?: "",
                onValueChange = onCommentChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(stringResource(Res.string.features_markdown__comment)) },
                isError = product.errors.comment != null,
            )
        }
    }
}

/**
 * Appends the old price, struck through and after a space, only when it is non-empty and differs
 * from the current price as a string. Example: current 99.9 and old 120.0 give 99.9 followed by a
 * struck 120.0, while equal values or a null old price show the current price alone. A null
 * current price gives empty text before any old price.
 */
@Composable
private fun buildPriceDisplayText(product: UiApplicationProduct): AnnotatedString {
    val stringCurrentPrice = product.product.currentPrice?.toString() ?: ""
    val stringOldPrice = product.product.oldCurrentPrice?.toString() ?: ""

    return buildAnnotatedString {
        append(stringCurrentPrice)

        if (stringCurrentPrice != stringOldPrice && stringOldPrice.isNotEmpty()) {
            append(" ")
            withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                append(stringOldPrice)
            }
        }
    }
}

/**
 * Works like the price text. For KG, both values go through weightFormatter; for other units they
 * are truncated with toInt, so 12.7 shows as 12. The comparison is between the formatted strings,
 * so two stocks that format alike count as equal and only one is shown.
 */
@Composable
private fun buildStockDisplayText(product: UiApplicationProduct): AnnotatedString {
    val unit = product.product.unit

    val stringCurrentStock = when (unit) {
        ProductUnit.KG -> product.product.stock?.let { weightFormatter().format(it) } ?: ""
        else -> product.product.stock?.toInt()?.toString() ?: ""
    }

    val stringOldStock = when (unit) {
        ProductUnit.KG -> product.product.oldStock?.let { weightFormatter().format(it) } ?: ""
        else -> product.product.oldStock?.toInt()?.toString() ?: ""
    }

    return buildAnnotatedString {
        append(stringCurrentStock)

        if (stringCurrentStock != stringOldStock && stringOldStock.isNotEmpty()) {
            append(" ")
            withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                append(stringOldStock)
            }
        }
    }
}

/**
 * Draws a label above a shaded value row with a suffix and a divider, so it looks like a filled
 * text field that cannot be edited; the column is clipped with rounded top corners only.
 */
@Composable
private fun ReadOnlyInputContent(
    label: String,
    text: AnnotatedString,
    suffix: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .clip(
                RoundedCornerShape(
                    topStart = HaloTheme.spacings.m2,
                    topEnd = HaloTheme.spacings.m2,
                ),
            ),
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(
                start = HaloTheme.spacings.m6,
                end = HaloTheme.spacings.m6,
                top = HaloTheme.spacings.m6,
            ),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.labelMedium,
        )
        Row(
            Modifier
                .background(MaterialTheme.colorScheme.surfaceVariant)
                .padding(
                    horizontal = HaloTheme.spacings.m6,
                    vertical = HaloTheme.spacings.m6,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The value takes the remaining width, so the suffix stays at the end of the row.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
            )
            Text(
                text = suffix,
                color = HaloTheme.colors.outlineVariant,
            )
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Null gives an empty TextFieldValue. Otherwise the shared price formatter's output has commas
 * replaced by dots, so the text parses again with toFloatOrNull in the change callbacks.
 */
private fun Float?.formatPriceTextValue(): TextFieldValue =
    TextFieldValue(this?.let { priceFormatter().format(it).replace(",", ".") }.orEmpty())

/**
 * Rounds to the given number of decimals by scaling, rounding to the nearest Int and scaling back.
 * Example: 1.23456 with 2 gives factor 100, and 123.456 rounds to 123, giving 1.23. roundToInt
 * rounds ties toward positive infinity and throws IllegalArgumentException for NaN.
 */
private fun Float.round(decimals: Int): Float {
    val factor = 10.0.pow(decimals).toFloat()
    return (this * factor).roundToInt() / factor
}

@Preview
@Composable
private fun PreviewProductCard() {
    HaloTheme {
    }
}
