/*
 * Draws the quantity part of the markdown detail screen, choosing its form by the subtype of
 * UiMarkdownTypedProduct. Piece and weight goods get a text field: each edit first clears the
 * error through onQuantityErrorChange, then passes the parsed Float, or null, to onQuantityChange.
 * Coded goods get a read-only counter row with a delete button and, depending on the kind, a
 * not-scanned or a stamp-restore button. The caller holds the quantity and the error flag; this
 * code only reports edits and taps.
 */
package ru.x5.mrm.markdown.ui.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.markdown.ui.detail.model.UiMarkdownTypedProduct
import ru.x5.mrm.resources.R

/**
 * The detail screen's quantity block by the product's kind: a quantity field for piece and weight
 * goods; for CIS and alcohol stamps the scanned count with its delete button, "not scanned" where a
 * CIS is not required, and the stamp restore.
 */
@Composable
internal fun MarkdownDetailQuantityBox(
    markdownTypedProduct: UiMarkdownTypedProduct,
    quantityError: Boolean,
    onQuantityChange: (Float?) -> Unit,
    onQuantityErrorChange: (Boolean) -> Unit,
    onDelete: () -> Unit,
    onCisNotScanned: () -> Unit,
    onRestore: () -> Unit,
) {
    // Side padding keeps every variant in line with the rest of the screen.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.offset.side)) {
        // Piece input accepts whole numbers only: "12" gives 12.0, while "1.5" or an empty field
        // gives null.
        when (val product = markdownTypedProduct) {
            is UiMarkdownTypedProduct.UiPieceProduct -> QuantityField(
                text = product.quantity?.toString(),
                error = quantityError,
                keyboardType = KeyboardType.Number,
                suffix = null,
                onChange = {
                    onQuantityErrorChange(false)
                    onQuantityChange(it.toIntOrNull()?.toFloat())
                }
            )

            is UiMarkdownTypedProduct.UiWeightProduct, is UiMarkdownTypedProduct.UiWeightWithCisProduct -> {
                // The two weight types each carry their own quantity, so both casts are tried in
                // turn, and at most one of them succeeds.
                val quantity = (product as? UiMarkdownTypedProduct.UiWeightProduct)?.quantity
                    ?: (product as? UiMarkdownTypedProduct.UiWeightWithCisProduct)?.quantity
                // A comma is turned into a point before parsing, so "1,25" gives 1.25 and "1,2,3"
                // gives null; the field shows the caller's quantity, not the raw typed text.
                QuantityField(
                    text = quantity?.toString(),
                    error = quantityError,
                    keyboardType = KeyboardType.Decimal,
                    suffix = stringResource(R.string.unit_kg),
                    onChange = {
                        onQuantityErrorChange(false)
                        onQuantityChange(it.replace(',', '.').toFloatOrNull())
                    }
                )
                // A weight product's single CIS: asked for until scanned or marked as not scanned.
                if (product is UiMarkdownTypedProduct.UiWeightWithCisProduct && product.cisState == null) {
                    // The prompt shows only while cisState is null, that is, until the CIS is
                    // scanned or marked as not scanned.
                    Text(text = stringResource(R.string.to_scan_cis), color = AppTheme.colors.textSecondary)
                    // The not-scanned option is offered only when the CIS is not required.
                    if (!product.isCisRequired) {
                        AppTextButton(onClick = onCisNotScanned, text = stringResource(R.string.not_scanned))
                    }
                }
            }

            is UiMarkdownTypedProduct.UiPieceWithCisProduct -> {
                // Piece goods with a CIS show the count of scanned codes, and the delete button
                // goes to onDelete.
                ScannedCount(product.scannedCis, stringResource(R.string.to_scan_cis), quantityError, onDelete)
                // Same rule as for weight goods: not-scanned appears only when isCisRequired is
                // false.
                if (!product.isCisRequired) {
                    AppTextButton(onClick = onCisNotScanned, text = stringResource(R.string.not_scanned))
                }
            }

            is UiMarkdownTypedProduct.UiAlcoholProduct -> {
                // Alcohol goods count scanned stamps, and the restore button is always shown under
                // the count.
                ScannedCount(
                    product.scannedAlcoholStamps, stringResource(R.string.to_scan_alcohol_stamps), quantityError, onDelete
                )
                AppTextButton(onClick = onRestore, text = stringResource(R.string.to_restore_alcohol_stamp))
            }

            is UiMarkdownTypedProduct.UiAlcoholSetProduct -> {
                // The counter shows completed sets, while the prompt is filled with the stamps in
                // the current set and the set size, for example 2 and 6, as its two format
                // arguments.
                ScannedCount(
                    product.completedAlcoholSets,
                    stringResource(
                        R.string.to_scan_alcohol_stamps_from_set_counter,
                        product.currentAlcoholStampsInSet,
                        product.alcoholSetSize
                    ),
                    quantityError,
                    onDelete
                )
                AppTextButton(onClick = onRestore, text = stringResource(R.string.to_restore_alcohol_stamp))
            }
        }
    }
}

/**
 * One field serves both number kinds; the weight branch passes the kilogram unit as the suffix,
 * and the piece branch passes none.
 */
@Composable
private fun QuantityField(
    text: String?,
    error: Boolean,
    keyboardType: KeyboardType,
    suffix: String?,
    onChange: (String) -> Unit,
) {
    // The label is always the quantity string, and the keyboard type comes from the branch.
    AppTextField(
        text = text,
        onTextChanged = onChange,
        modifier = Modifier.fillMaxWidth(),
        error = error,
        labelText = stringResource(R.string.quantity),
        suffixText = suffix,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
    )
}

/**
 * The count of scanned codes under its prompt; the delete button shows once one is scanned.
 */
@Composable
private fun ScannedCount(count: Int, prompt: String, error: Boolean, onDelete: () -> Unit) {
    // The label and prompt take the free width, and the count and delete button sit at the end of
    // the row.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = stringResource(R.string.quantity), style = AppTheme.typography.body1Medium)
            // The prompt turns negative when there is an error or when nothing is scanned yet, so
            // a count of 0 is flagged even without an error.
            Text(text = prompt, color = if (error || count == 0) AppTheme.colors.negative else AppTheme.colors.textSecondary)
        }
        // The number itself turns negative only on error, not on a count of 0.
        Text(text = count.toString(), color = if (error) AppTheme.colors.negative else AppTheme.colors.textPrimary)
        // The delete button appears from a count of 1 upward.
        if (count > 0) {
            IconButton(onClick = onDelete) {
                Icon(painter = painterResource(R.drawable.ic_cross_24dp), contentDescription = null)
            }
        }
    }
}
