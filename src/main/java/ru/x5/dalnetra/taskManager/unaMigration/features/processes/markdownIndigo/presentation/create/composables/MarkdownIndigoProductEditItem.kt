/*
 * Renders one editable product card for a markdown application. The public composable draws a
 * header, an optional overall error line and a block of input fields. It also owns the flag that
 * opens the comment-type bottom sheet. Edits to quantity, markdown percent, new price and comment
 * are turned into component intents keyed by the product's PLU; when the PLU is null, no intent is
 * sent. The percent and new-price fields keep local text state and rewrite each other on every
 * change, so both values always travel together in one intent. Read-only current price and stock
 * show the previous value struck through when it differs.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.composables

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
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__comment
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__comment_type
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__markdown_percent
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__new_price
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__plu
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__promo
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__quantity
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__quantity_range_1_999
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_kg
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_rubble
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_st
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__weight_range_0_1_999
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__current_price
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__total_stock

import kotlin.math.pow
import kotlin.math.roundToInt

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.products.presentation.model.PromotionTitleString
import ru.x5.dalnetra.aura.common.features.products.presentation.model.mapper.UiPromotionMapper
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevronDown
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.text.weightFormatter
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.uicomponents.PhotoItem
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.MarkdownIndigoCreateApplicationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.bottomsheet.CommentsBottomSheet
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.mapper.CommentTypeToStringMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

/**
 * Scale between a percent and a fraction, used in both directions of the percent and price
 * conversion.
 */
private const val PERCENT_100 = 100

/**
 * Card for a single product. The product and its per-field errors come from the caller, and every
 * change goes back only through onIntent. The card never changes the product itself, so what it
 * shows depends on the caller passing back an updated product.
 */
@Composable
fun MarkdownIndigoProductEditItem(
    product: UiApplicationProduct,
    onIntent: (MarkdownIndigoCreateApplicationComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Kept here rather than in the field block so the comment-type field can open the sheet and
    // the sheet can close itself. It is remembered per card, so each product has its own sheet
    // state.
    var showComments by remember { mutableStateOf(false) }

    if (showComments) {
        // The sheet is hidden before the intent is sent, so it closes even when the PLU is null
        // and the choice is dropped. Both the comment type and the free comment arrive together in
        // one ChangeCommentType intent.
        CommentsBottomSheet(
            onSelectComment = { commentType, comment ->
                showComments = false
                product.product.plu?.let {
                    onIntent(
                        MarkdownIndigoCreateApplicationComponent.Intent.ChangeCommentType(
                            plu = it,
                            commentType = commentType,
                            comment = comment,
                        ),
                    )
                }
            },
            onDismiss = { showComments = false },
        )
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ProductHeader(product, onIntent)

        Spacer(modifier = Modifier.height(16.dp))

        // The same overall error also turns the product name red in the header, so the two stay
        // consistent.
        val error = product.errors.overall

        error?.let {
            Text(
                text = error,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        ProductInputFields(
            product,
            onIntent,
            onCommentTypeClick = { showComments = true },
        )
    }
}

/**
 * Top row: photo, a column of name, PLU and optional promo that takes the remaining width through
 * weight(1f), and a close icon at the end.
 */
@Composable
private fun ProductHeader(product: UiApplicationProduct, onIntent: (MarkdownIndigoCreateApplicationComponent.Intent) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalAlignment = Alignment.Top,
    ) {
        PhotoItem(
            photoUrl = product.product.photoUrl,
            promo = product.product.promo,
        )

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = product.product.name ?: "",
                color = if (product.errors.overall != null) {
                    MaterialTheme.colorScheme.error
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.titleMedium,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The label is always shown; a null PLU leaves only the label followed by a space.
            Text(
                text = stringResource(Res.string.features_markdown__plu) + " " + (product.product.plu ?: ""),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodySmall,
            )

            // The promo line is added only when a promo exists. The label keeps the Text's
            // onSurfaceVariant color, and only the promo title span is drawn in onSurface.
            product.product.promo?.let { promo ->
                Spacer(modifier = Modifier.height(4.dp))
                val promoText = buildAnnotatedString {
                    append(stringResource(Res.string.features_markdown__promo) + " ")

                    withStyle(style = SpanStyle(color = HaloTheme.colors.onSurface)) {
                        append(PromotionTitleString(UiPromotionMapper(promo)) ?: "")
                    }
                }
                Text(
                    text = promoText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }

        Icon(
            imageVector = HaloIcons.X24.close,
            modifier = Modifier.clickable {
                // Deleting is keyed by PLU, so tapping the icon on a product without a PLU does
                // nothing.
                product.product.plu?.let { onIntent(MarkdownIndigoCreateApplicationComponent.Intent.DeleteProduct(it)) }
            },
        )
    }
}

/**
 * Editable fields. The quantity, percent and price texts live in remembered state that is seeded
 * from the product only on first composition. Later changes to the product do not rewrite these
 * texts; only this block's own handlers do.
 */
@Composable
private fun ProductInputFields(
    product: UiApplicationProduct,
    onIntent: (MarkdownIndigoCreateApplicationComponent.Intent) -> Unit,
    onCommentTypeClick: () -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Remembered so the same formatter instances are used across recompositions, and by every
    // onValueChange below.
    val priceFloatFormatter = remember { FloatFormatters.price() }
    val percentFloatFormatter = remember { FloatFormatters.percent() }
    // The seed runs through validate with an empty previous value. A null price starts as an empty
    // field.
    var priceCurrentText by remember {
        mutableStateOf(
            priceFloatFormatter.validate(
                TextFieldValue(product.product.newPrice?.toString() ?: ""),
                TextFieldValue(),
            ),
        )
    }
    var markdownPercentCurrentText by remember {
        mutableStateOf(
            percentFloatFormatter.validate(
                TextFieldValue(product.product.markdownPercent?.toString() ?: ""),
                TextFieldValue(""),
            ),
        )
    }
    var markdownQuantityText by remember {
        mutableStateOf(
            priceFloatFormatter.validate(
                TextFieldValue(product.product.markdownQuantity?.toString() ?: ""),
                TextFieldValue(),
            ),
        )
    }

    // Shared by the quantity field and the stock display. ST and UP get the same label. The when
    // has no else branch, so it must cover every ProductUnit case.
    val unitText = when (product.product.unit) {
        ProductUnit.ST, ProductUnit.UP -> {
            stringResource(Res.string.features_markdown__unit_st)
        }

        ProductUnit.KG -> {
            stringResource(Res.string.features_markdown__unit_kg)
        }
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ExpirationDataContent(product, onIntent, Modifier.weight(1f))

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
            // Hint text that depends on the unit: piece units and weight units get different
            // ranges.
            val placeHolder = when (product.product.unit) {
                ProductUnit.ST, ProductUnit.UP -> {
                    stringResource(Res.string.features_markdown__quantity_range_1_999)
                }

                ProductUnit.KG -> {
                    stringResource(Res.string.features_markdown__weight_range_0_1_999)
                }
            }
            // Quantity edits go through validate first, with the previous text as the fallback.
            // The parsed number is then sent. Empty or unparseable text, for example "" or ".", is
            // sent as a null quantity.
            OutlinedTextField(
                value = markdownQuantityText,
                onValueChange = { value ->
                    markdownQuantityText = priceFloatFormatter.validate(value, markdownQuantityText)

                    val quantity = markdownQuantityText.text.toFloatOrNull()
                    product.product.plu?.let {
                        onIntent(
                            MarkdownIndigoCreateApplicationComponent.Intent.ChangeMarkdownQuantity(
                                it,
                                markdownQuantity = quantity,
                            ),
                        )
                    }
                },
                modifier = Modifier
                    .weight(1f),
                label = {
                    Text(stringResource(Res.string.features_markdown__quantity))
                },
                placeholder = {
                    Text(placeHolder)
                },
                trailingIcon = {
                    Text(unitText)
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                ),
                isError = product.errors.markdownQuantity != null,
            )

            // Changing the percent recomputes the new price from the current price and replaces
            // the price field's text. Both values are then sent in one intent. If the percent does
            // not parse or the current price is null, the new price becomes null and the price
            // field is cleared.
            OutlinedTextField(
                value = markdownPercentCurrentText,
                onValueChange = { value ->
                    markdownPercentCurrentText = percentFloatFormatter.validate(value, markdownPercentCurrentText)

                    val markdownPercent = markdownPercentCurrentText.text.toFloatOrNull()

                    val currentPrice = product.product.currentPrice

                    val newPrice =
                        if (markdownPercent != null && currentPrice != null) {
                            // Fraction of the price that remains. For example, a current price of
                            // 199.99 and 10 percent give 0.9 * 199.99 = 179.991, which rounds to
                            // 179.99.
                            val value = 1f - markdownPercent / PERCENT_100

                            (value * currentPrice).round(2)
                        } else {
                            null
                        }
                    priceCurrentText = newPrice.formatPriceTextValue()

                    product.product.plu?.let {
                        onIntent(
                            MarkdownIndigoCreateApplicationComponent.Intent.ChangeNewPriceAndMarkdownPercent(
                                it,
                                newPrice = newPrice,
                                markdownPercent = markdownPercent,
                            ),
                        )
                    }
                },
                modifier = Modifier
                    .weight(1f),
                label = {
                    Text(stringResource(Res.string.features_markdown__markdown_percent))
                },
                trailingIcon = {
                    Text("%")
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                ),
                isError = product.errors.markdownPercent != null,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ReadOnlyInputContent(
                label = stringResource(Res.string.features_markdown_indigo__total_stock),
                text = buildStockDisplayText(product),
                suffix = unitText,
                modifier = Modifier.weight(1f),
            )

            // The reverse direction: editing the new price recomputes the percent and replaces the
            // percent field's text. The whole handler runs inside runCatching, so an exception in
            // any step is swallowed and the steps after it are skipped.
            OutlinedTextField(
                value = priceCurrentText,
                onValueChange = { value ->
                    runCatching {
                        val currentPrice = product.product.currentPrice

                        // validate gets the previous text as the second argument, and its result
                        // is only kept if the price check below passes.
                        val newText = priceFloatFormatter.validate(value, priceCurrentText)

                        // Empty or unparseable text gives a null price. The check below treats
                        // null as 0, so clearing the field is never rejected.
                        val newPrice = newText.text.toFloatOrNull()

                        // A new price above the current one is rejected
                        if (currentPrice != null && (newPrice ?: 0f) > currentPrice) {
                            // Leaves the change handler without storing newText, so the field
                            // keeps its previous text and no intent is sent.
                            return@OutlinedTextField
                        }

                        priceCurrentText = newText

                        // The inverse of the percent-to-price formula. For example, a current
                        // price of 200 and a new price of 150 give (1 - 0.75) * 100 = 25.0. Null
                        // when either price is missing or the current price is zero.
                        val markdownPercent =
                            newPrice?.let { price ->
                                currentPrice?.takeIf { it != 0f }?.let {
                                    ((1f - price / it) * PERCENT_100).round(2)
                                }
                            }
                        // The percent is formatted with the price formatter, so it shows in the
                        // same style as a price.
                        markdownPercentCurrentText = markdownPercent.formatPriceTextValue()

                        product.product.plu?.let {
                            onIntent(
                                MarkdownIndigoCreateApplicationComponent.Intent.ChangeNewPriceAndMarkdownPercent(
                                    it,
                                    newPrice,
                                    markdownPercent,
                                ),
                            )
                        }
                    }
                },
                modifier = Modifier
                    .weight(1f),
                label = {
                    Text(stringResource(Res.string.features_markdown__new_price))
                },
                trailingIcon = {
                    Text(stringResource(Res.string.features_markdown__unit_rubble))
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Decimal,
                ),
                isError = product.errors.newPrice != null,
            )
        }

        // A read-only field with a transparent clickable box on top. Taps reach the box, not the
        // field, so the field never takes focus.
        Box(contentAlignment = Alignment.TopStart) {
            OutlinedTextField(
                value = CommentTypeToStringMapper(product.commentType),
                onValueChange = {
                },
                modifier = Modifier.fillMaxWidth(),
                readOnly = true,
                label = {
                    Text(stringResource(Res.string.features_markdown__comment_type))
                },
                trailingIcon = {
                    Icon(imageVector = HaloIcons.X24.chevronDown)
                },
                isError = product.errors.commentType != null,
            )

            // Transparent overlay that opens the comment type picker instead of editing the field
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(interactionSource = null, indication = null) {
                        // Focus is dropped from any field being edited before the sheet opens.
                        focusManager.clearFocus()
                        onCommentTypeClick()
                    },
            )
        }

        // The free-text comment is shown only for the OTHER type. Its value is read straight from
        // the product, not from local state. Typed text appears only after the caller passes back
        // a product with the updated comment, and with a null PLU nothing typed is kept.
        if (product.commentType == CommentType.OTHER) {
            OutlinedTextField(
                value = product.product.comment ?: "",
                onValueChange = { comment ->
                    product.product.plu?.let {
                        onIntent(
                            MarkdownIndigoCreateApplicationComponent.Intent.ChangeComment(
                                it,
                                comment,
                            ),
                        )
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                label = {
                    Text(stringResource(Res.string.features_markdown__comment))
                },
                isError = product.errors.comment != null,
            )
        }
    }
}

/**
 * Displays a value laid out like an input field without being editable: a label, then the value
 * stretched by weight(1f) so the suffix sits at the right end, then a divider underneath.
 */
@Composable
private fun ReadOnlyInputContent(label: String, text: AnnotatedString, suffix: String, modifier: Modifier = Modifier) {
    Column(modifier) {
        Text(
            text = label,
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.outlineVariant,
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(
                vertical = HaloTheme.spacings.m6,
            ),
        ) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
            )

            Text(
                text = suffix,
                color = HaloTheme.colors.outlineVariant,
            )
        }
        HorizontalDivider()
    }
}

/**
 * Current price, followed by the old current price struck through when the two differ. For
 * example, 150.0 and 200.0 give "150.0 ~~200.0~~". When they are equal, or the old price is null,
 * only the current price appears.
 */
@Composable
private fun buildPriceDisplayText(product: UiApplicationProduct): AnnotatedString {
    val currentPrice = product.product.currentPrice?.toString() ?: ""
    val oldCurrentPrice = product.product.oldCurrentPrice?.toString() ?: ""
    return buildAnnotatedString {
        append(currentPrice)
        // Compares the string forms, so the values are compared exactly as they would be
        // displayed.
        if (currentPrice != oldCurrentPrice && oldCurrentPrice.isNotEmpty()) {
            append(" ")
            withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                append(oldCurrentPrice)
            }
        }
    }
}

/**
 * Same pattern as the price, for stock. Weight units use the weight formatter. Every other unit
 * truncates toward zero with toInt, so a stock of 12.7 shows as "12".
 */
@Composable
private fun buildStockDisplayText(product: UiApplicationProduct): AnnotatedString {
    val stock =
        product.product.stock?.let {
            when (product.product.unit) {
                ProductUnit.KG -> {
                    val doubleFormatter = weightFormatter()
                    doubleFormatter.format(it)
                }

                else -> {
                    it.toInt().toString()
                }
            }
        }
            ?: ""
    val oldStock =
        product.product.oldStock?.let {
            when (product.product.unit) {
                ProductUnit.KG -> {
                    val doubleFormatter = weightFormatter()
                    doubleFormatter.format(it)
                }

                else -> {
                    it.toInt().toString()
                }
            }
        }
            ?: ""
    return buildAnnotatedString {
        append(stock)
        // The old stock is struck through only when it is present and its displayed form differs
        // from the current one.
        if (stock != oldStock && oldStock.isNotEmpty()) {
            append(" ")
            withStyle(style = SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                append(oldStock)
            }
        }
    }
}

/**
 * Formats a number for an editable field. Null becomes an empty field. Commas from the price
 * formatter become dots so that toFloatOrNull can parse the text on the next edit. The resulting
 * value's cursor sits at the start, since no selection is passed.
 */
private fun Float?.formatPriceTextValue(): TextFieldValue {
    val newText = this?.let { priceFormatter().format(it).replace(",", ".") }
    return TextFieldValue(
        text = newText.orEmpty(),
    )
}

/**
 * Rounds to the given number of decimals by scaling, rounding to an integer and scaling back. For
 * example, 179.991 with 2 decimals becomes 17999.1, then 17999, then 179.99. roundToInt rounds
 * halves up and clamps to the Int range, so very large scaled values saturate.
 */
private fun Float.round(decimals: Int): Float {
    val multiplier = 10.0.pow(decimals).toFloat()
    return (this * multiplier).roundToInt() / multiplier
}
