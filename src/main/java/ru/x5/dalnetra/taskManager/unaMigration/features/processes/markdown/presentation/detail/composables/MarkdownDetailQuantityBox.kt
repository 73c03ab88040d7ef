/*
 * Renders the quantity section of a markdown detail screen for one product, choosing a layout by
 * the subtype of UiMarkdownTypedProduct. Every layout goes through InnerBox, which puts a title
 * and an optional subtitle on the left, a value area on the right and an action area below. Piece
 * products get a counter, and weight products get a kilogram text field whose edits pass through a
 * remembered formatter before being reported as Float?. CIS and alcohol products show a read-only
 * scanned count with delete, "not scanned" or restore actions. The only state kept here is each
 * text field's own text and focus; every change goes out through the caller's callbacks, and the
 * error flag comes in from the caller.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cis_no
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cis_not_scanned
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cis_scanned
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quantity
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__quantity_sets
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_restore_alcohol_stamp
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_scan_alcohol_stamps
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_scan_alcohol_stamps_from_set
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_scan_cis
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_scan_one_cis
import kotlin.text.toFloatOrNull
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.LegacyIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.x24.CicCrossFilled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.CheckFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__unit_kg
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct.UiAlcoholProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct.UiAlcoholSetProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct.UiPieceProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct.UiPieceWithCisProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct.UiWeightProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.UiMarkdownTypedProduct.UiWeightWithCisProduct

/**
 * Sets the size of each circular delete button and the fixed height of the CIS status row under
 * weight-with-CIS products.
 */
private val TouchTargetDefault = 40.dp

/**
 * Every callback is optional: a null action callback makes its button a no-op, and the default
 * onQuantityErrorChange ignores focus-driven error clearing. The error flag only recolours the
 * value (count text or field) and does not change the layout.
 */
@Composable
fun MarkdownDetailQuantityBox(
    typedProduct: UiMarkdownTypedProduct,
    modifier: Modifier = Modifier,
    error: Boolean = false,
    onQuantityChange: ((Float?) -> Unit)? = null,
    onQuantityErrorChange: (Boolean) -> Unit = {},
    onDeleteScannedCis: (() -> Unit)? = null,
    onNotScannedCis: (() -> Unit)? = null,
    onRestoreAlcoholStamp: (() -> Unit)? = null,
) {
    // Stacks the product-specific block above a divider, so every variant ends with the same
    // separator.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The surface background fills the whole width behind whichever InnerBox is chosen.
        // Variants whose InnerBox modifier has no fillMaxWidth still show a full-width background
        // here.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = HaloTheme.colors.surface),
            contentAlignment = Alignment.TopStart,
        ) {
            // One branch per product subtype. Each branch picks the title, the subtitle and its
            // colour, the right-side content and the bottom action from that subtype's own fields.
            when (typedProduct) {
                is UiPieceProduct -> {
                    // The counter gets this source so that its focus can be watched here.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Runs on every recomposition while the counter is focused, so the caller is
                    // asked to clear the error as soon as the user enters the counter, not only
                    // when the value changes.
                    if (interactionSource.collectIsFocusedAsState().value) onQuantityErrorChange(false)

                    // The piece variant has no subtitle and no bottom action. A counter change
                    // also clears the error and sends the new value on as Float, and a null
                    // counter value is passed through as null.
                    InnerBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = HaloTheme.spacings.m6),
                        title = stringResource(Res.string.markdown__quantity),
                        subtitle = null,
                        rightBox = {
                            QuantityCounter(
                                modifier = Modifier.padding(end = HaloTheme.spacings.m4),
                                value = typedProduct.quantity,
                                onValueChange = {
                                    onQuantityErrorChange(false)
                                    onQuantityChange?.invoke(it?.toFloat())
                                },
                                error = error,
                                interactionSource = interactionSource
                            )
                        },
                        bottomBox = {},
                    )
                }

                is UiWeightProduct -> {
                    // Weight products have no subtitle; the right side is a kilogram text field
                    // that handles its own focus, error clearing and parsing.
                    InnerBox(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = HaloTheme.spacings.m6),
                        title = stringResource(Res.string.markdown__quantity),
                        subtitle = null,
                        rightBox = {
                            weightProductQuantityField(
                                typedProduct = typedProduct,
                                onQuantityChange = onQuantityChange,
                                onQuantityErrorChange = onQuantityErrorChange,
                                error = error
                            )
                        },
                        bottomBox = {},
                    )
                }

                is UiPieceWithCisProduct -> {
                    // End padding is m4 when the delete button follows the count and m8 when only
                    // the count is shown. Bottom padding m6 applies only when CIS is required,
                    // which is exactly when no "not scanned" button sits below.
                    InnerBox(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = HaloTheme.spacings.m6,
                            end = if (typedProduct.scannedCis > 0) HaloTheme.spacings.m4 else HaloTheme.spacings.m8,
                            bottom = if (typedProduct.isCisRequired) HaloTheme.spacings.m6 else 0.dp
                        ),
                        title = stringResource(Res.string.markdown__quantity),
                        subtitle = stringResource(Res.string.markdown__to_scan_cis),
                        rightBox = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // The number shown is the count of scanned CIS, not an editable
                                // quantity. It turns to the error colour when the caller reports
                                // an error.
                                Text(
                                    text = typedProduct.scannedCis.toString(),
                                    color = if (error)
                                        HaloTheme.colors.error
                                    else
                                        HaloTheme.colors.onSurface,
                                    style = HaloTheme.typography.headlineLarge,
                                )

                                // The delete button appears only once at least one CIS has been
                                // scanned, so a count of 0 shows the number alone.
                                if (typedProduct.scannedCis > 0) {
                                    // Keeps the number and the 40dp round button apart.
                                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

                                    // A 40dp circle clipped before clickable, so the ripple and
                                    // the hit area are round. A tap calls onDeleteScannedCis,
                                    // which does nothing when it is null.
                                    Box(
                                        modifier = Modifier
                                            .size(TouchTargetDefault)
                                            .clip(CircleShape)
                                            .clickable { onDeleteScannedCis?.invoke() },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Decorative icon with no content description; the
                                        // surrounding Box carries the click.
                                        Icon(
                                            imageVector = LegacyIcons.X24.CicCrossFilled,
                                            contentDescription = null,
                                            tint = HaloTheme.colors.onSurfaceVariant
                                        )
                                    }
                                }
                            }
                        },
                        bottomBox = {
                            if (!typedProduct.isCisRequired) {
                                // Offered only when CIS is not required, letting the user mark the
                                // CIS as not scanned. The subtitle below turns to the error colour
                                // while scannedCis is 0 and uses the normal variant colour
                                // afterwards.
                                MarkdownTextButton(
                                    text = stringResource(Res.string.markdown__cis_not_scanned),
                                    onClick = { onNotScannedCis?.invoke() },
                                    modifier = Modifier.padding(
                                        start = HaloTheme.spacings.m4,
                                        top = HaloTheme.spacings.m2,
                                        end = HaloTheme.spacings.m4,
                                        bottom = HaloTheme.spacings.m2
                                    ),
                                )
                            }
                        },
                        subtitleColor = if (typedProduct.scannedCis > 0)
                            HaloTheme.colors.onSurfaceVariant
                        else HaloTheme.colors.error,
                    )
                }

                is UiWeightWithCisProduct -> {
                    // cisState has three values here. null means nothing is recorded yet, and then
                    // the "scan one CIS" subtitle is shown in the error colour; true and false
                    // hide the subtitle. Bottom padding m6 is added only when cisState is null and
                    // CIS is required, the one case where no bottom row is drawn.
                    InnerBox(
                        modifier = Modifier.padding(
                            top = HaloTheme.spacings.m6,
                            bottom = if (typedProduct.cisState == null && typedProduct.isCisRequired) HaloTheme.spacings.m6 else 0.dp
                        ),
                        title = stringResource(Res.string.markdown__quantity),
                        subtitle = if (typedProduct.cisState == null)
                            stringResource(evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res.string.markdown__to_scan_one_cis)
                        else null,
                        rightBox = {
                            weightWithCisProductQuantityField(
                                typedProduct = typedProduct,
                                onQuantityChange = onQuantityChange,
                                onQuantityErrorChange = onQuantityErrorChange,
                                error = error
                            )
                        },
                        bottomBox = {
                            if (typedProduct.cisState != null || !typedProduct.isCisRequired) {
                                // Reached when cisState is set or CIS is optional. When cisState
                                // is null, SpaceBetween is used with the single button; once a
                                // state exists, content is laid out from the start.
                                Row(
                                    modifier = Modifier
                                        .padding(vertical = HaloTheme.spacings.m2)
                                        .fillMaxWidth()
                                        .height(TouchTargetDefault),
                                    horizontalArrangement = if (typedProduct.cisState == null)
                                        Arrangement.SpaceBetween else Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The branches split the cases completely. Null with CIS
                                    // optional shows the "not scanned" button, true shows the
                                    // scanned label, and the else branch can only be false, since
                                    // null with CIS required never reaches this row.
                                    if (typedProduct.cisState == null && !typedProduct.isCisRequired) {
                                        MarkdownTextButton(
                                            text = stringResource(Res.string.markdown__cis_not_scanned),
                                            onClick = { onNotScannedCis?.invoke() },
                                            modifier = Modifier.padding(
                                                start = HaloTheme.spacings.m4,
                                                end = HaloTheme.spacings.m4
                                            ),
                                        )
                                    } else if (typedProduct.cisState == true) {
                                        // Check icon and label for cisState == true, both tinted
                                        // with the same extended theme colour.
                                        Icon(
                                            modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                                            imageVector = HaloIcons.X16.CheckFilled,
                                            contentDescription = null,
                                            tint = HaloTheme.colors.ext.color2
                                        )

                                        // Gap between the check icon and its label.
                                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

                                        // Label for a scanned CIS.
                                        Text(
                                            text = stringResource(Res.string.markdown__cis_scanned),
                                            color = HaloTheme.colors.ext.color2,
                                            style = HaloTheme.typography.bodyMedium
                                        )
                                    } else {
                                        // cisState == false uses the same check icon and tint as
                                        // the true branch; only the label text differs.
                                        Icon(
                                            modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                                            imageVector = HaloIcons.X16.CheckFilled,
                                            contentDescription = null,
                                            tint = HaloTheme.colors.ext.color2
                                        )

                                        // Same gap as in the scanned branch, so both states line
                                        // up.
                                        Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

                                        // Label for cisState == false.
                                        Text(
                                            text = stringResource(Res.string.markdown__cis_no),
                                            color = HaloTheme.colors.ext.color2,
                                            style = HaloTheme.typography.bodyMedium
                                        )
                                    }
                                }
                            }
                        },
                        subtitleColor = if (typedProduct.cisState == null)
                            HaloTheme.colors.error
                        else HaloTheme.colors.onSurfaceVariant,
                    )
                }

                is UiAlcoholProduct -> {
                    // Same layout as the piece-with-CIS variant, but it counts alcohol stamps and
                    // its bottom padding is always m2. The subtitle is in the error colour until
                    // at least one stamp is scanned.
                    InnerBox(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = HaloTheme.spacings.m6,
                            end = if (typedProduct.scannedAlcoholStamps > 0) HaloTheme.spacings.m4 else HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m2
                        ),
                        title = stringResource(Res.string.markdown__quantity),
                        subtitle = stringResource(evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res.string.markdown__to_scan_alcohol_stamps),
                        rightBox = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Shows scannedAlcoholStamps, coloured for error by the caller's
                                // flag.
                                Text(
                                    text = typedProduct.scannedAlcoholStamps.toString(),
                                    color = if (error)
                                        HaloTheme.colors.error
                                    else
                                        HaloTheme.colors.onSurface,
                                    style = HaloTheme.typography.headlineLarge,
                                )

                                // The delete button appears only when at least one stamp has been
                                // scanned.
                                if (typedProduct.scannedAlcoholStamps > 0) {
                                    // Same spacing as the CIS delete button.
                                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

                                    // Reuses onDeleteScannedCis for stamps; this composable has no
                                    // separate stamp-deletion callback.
                                    Box(
                                        modifier = Modifier
                                            .size(TouchTargetDefault)
                                            .clip(CircleShape)
                                            .clickable { onDeleteScannedCis?.invoke() },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Decorative; the click belongs to the enclosing Box.
                                        Icon(
                                            imageVector = LegacyIcons.X24.CicCrossFilled,
                                            contentDescription = null,
                                            tint = HaloTheme.colors.onSurfaceVariant
                                        )
                                    }
                                }
                            }
                        },
                        bottomBox = {
                            MarkdownTextButton(
                                modifier = Modifier.padding(
                                    start = HaloTheme.spacings.m4,
                                    top = 0.dp,
                                    end = HaloTheme.spacings.m4,
                                    bottom = 0.dp,
                                ),
                                text = stringResource(evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res.string.markdown__to_restore_alcohol_stamp),
                                onClick = { onRestoreAlcoholStamp?.invoke() },
                            )
                        },
                        subtitleColor = if (typedProduct.scannedAlcoholStamps > 0)
                            HaloTheme.colors.onSurfaceVariant
                        else HaloTheme.colors.error,
                    )
                }

                is UiAlcoholSetProduct -> {
                    // True when no set is finished yet or a set is partly scanned. For example,
                    // with completed 2 and current 0 it is false and the subtitle shows no counter
                    // in the normal colour. With completed 1, current 3 and size 6 it is true and
                    // the subtitle ends with " (3/6)" in the error colour. With completed 0 and
                    // current 0 it is true and shows " (0/6)".
                    val showAlcoholStampsCounter = typedProduct.completedAlcoholSets == 0 ||
                            typedProduct.currentAlcoholStampsInSet > 0

                    // The right side counts finished sets, not single stamps. The end padding
                    // shrinks when the delete button appears, keyed on completedAlcoholSets > 0.
                    // The subtitle's colour follows showAlcoholStampsCounter, the reverse of the
                    // other scan variants, so it is red while a set is still in progress.
                    InnerBox(
                        modifier = Modifier.padding(
                            start = 0.dp,
                            top = HaloTheme.spacings.m6,
                            end = if (typedProduct.completedAlcoholSets > 0) HaloTheme.spacings.m4 else HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m2
                        ),
                        title = stringResource(Res.string.markdown__quantity_sets),
                        subtitle = stringResource(evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res.string.markdown__to_scan_alcohol_stamps_from_set) +
                                    if (showAlcoholStampsCounter)
                                        " (${typedProduct.currentAlcoholStampsInSet}/${typedProduct.alcoholSetSize})"
                                    else
                                        "",
                        rightBox = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Number of completed sets, shown in the error colour when the
                                // caller reports an error.
                                Text(
                                    text = typedProduct.completedAlcoholSets.toString(),
                                    color = if (error)
                                        HaloTheme.colors.error
                                    else
                                        HaloTheme.colors.onSurface,
                                    style = HaloTheme.typography.headlineLarge,
                                )

                                // The delete button is shown only after at least one set is
                                // complete. A partly scanned first set (completed 0) gives no
                                // delete button, though its progress appears in the subtitle.
                                if (typedProduct.completedAlcoholSets > 0) {
                                    // Gap before the delete button.
                                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m4))

                                    // Also calls onDeleteScannedCis; what a tap removes (a set or
                                    // a stamp) is up to the caller.
                                    Box(
                                        modifier = Modifier
                                            .size(TouchTargetDefault)
                                            .clip(CircleShape)
                                            .clickable { onDeleteScannedCis?.invoke() },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Decorative cross; the Box handles the click.
                                        Icon(
                                            imageVector = LegacyIcons.X24.CicCrossFilled,
                                            contentDescription = null,
                                            tint = HaloTheme.colors.onSurfaceVariant
                                        )
                                    }
                                }
                            }
                        },
                        bottomBox = {
                            MarkdownTextButton(
                                modifier = Modifier.padding(
                                    start = HaloTheme.spacings.m4,
                                    top = 0.dp,
                                    end = HaloTheme.spacings.m4,
                                    bottom = 0.dp,
                                ),
                                text = stringResource(evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res.string.markdown__to_restore_alcohol_stamp),
                                onClick = { onRestoreAlcoholStamp?.invoke() },
                            )
                        },
                        subtitleColor = if (showAlcoholStampsCounter) HaloTheme.colors.error
                        else
                            HaloTheme.colors.onSurfaceVariant,
                    )
                }
            }
        }

        // Drawn after every variant, inside the outer Column but outside the surface-coloured Box.
        LegacyContentDivider()
    }
}

// Quantity text fields for weight products and weight-with-CIS products, with price validation,
// focus handling and value updates.

@Composable
private fun BoxScope.weightProductQuantityField(
    typedProduct: UiMarkdownTypedProduct,
    error: Boolean,
    onQuantityErrorChange: (Boolean) -> Unit,
    onQuantityChange: ((Float?) -> Unit)?,
) {
    // Remembered without keys, so one formatter instance serves both the initial text and every
    // later edit for as long as this field stays in composition.
    val priceValidator = remember { FloatFormatters.price(decimalSymbolsCount = 3) }
    // The starting text is quantity.toString(), or "" when quantity is null, validated against an
    // empty previous value; 1.25f starts as "1.25". Because remember has no key, later quantity
    // changes reach the text only through the LaunchedEffect below. The cast throws unless a
    // UiWeightProduct is passed, which the only caller guarantees.
    var newWeight by remember {
        mutableStateOf(
            priceValidator.validate(
                TextFieldValue((typedProduct as UiMarkdownTypedProduct.UiWeightProduct).quantity?.toString().orEmpty()),
                TextFieldValue(""),
            )
        )
    }

    // Gives this function its own view of the field's focus, used both to clear the error and to
    // decide whether a re-sync may overwrite the text.
    val interactionSource = remember { MutableInteractionSource() }
    // collectIsFocusedAsState turns focus events into state, so gaining or losing focus recomposes
    // this function.
    val focusState by interactionSource.collectIsFocusedAsState()
    // Called on each recomposition while focused, so the error clears as soon as the field is
    // entered, before any typing.
    if (focusState) {
        onQuantityErrorChange(false)
    }

    // Re-sync the field from the product while the user isn't editing it
    LaunchedEffect((typedProduct as UiMarkdownTypedProduct.UiWeightProduct).quantity) {
        // focusState is read once when the effect starts, after quantity changes. If the caller
        // feeds typed values back as quantity, the field is focused then and the user's text is
        // kept. Without this check, typing "1.50" could be replaced by "1.5" from Float.toString.
        if (!focusState) {
            newWeight = priceValidator.validate(
                TextFieldValue((typedProduct as UiMarkdownTypedProduct.UiWeightProduct).quantity?.toString().orEmpty()),
                TextFieldValue(""),
            )
        }
    }

    // The shown text goes through validate against the previous value, and onQuantityChange gets
    // that validated text parsed. Text that does not parse, such as "" or ".", is passed as null.
    TextField(
        value = newWeight,
        trailingIcon = {
            Text(
                text = stringResource(Res.string.markdown__unit_kg),
                style = HaloTheme.typography.titleSmall
            )
        },
        isError = error,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        modifier = Modifier
            .padding(end = HaloTheme.spacings.m8)
            .width(110.dp),
        onValueChange = { weight ->
            newWeight = priceValidator.validate(weight, newWeight)
            onQuantityChange?.invoke(newWeight.text.toFloatOrNull())
        },
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            unfocusedContainerColor = HaloTheme.colors.background,
            focusedContainerColor = HaloTheme.colors.background,
            errorContainerColor = HaloTheme.colors.background
        )
    )
}

/**
 * Matches weightProductQuantityField line for line apart from casting to UiWeightWithCisProduct,
 * so a change to one field's parsing, focus or re-sync behaviour is not picked up by the other.
 */
@Composable
private fun BoxScope.weightWithCisProductQuantityField(
    typedProduct: UiMarkdownTypedProduct,
    error: Boolean,
    onQuantityErrorChange: (Boolean) -> Unit,
    onQuantityChange: ((Float?) -> Unit)?,
) {
    // Remembered once per field instance, as in the weight-only field.
    val priceValidator = remember { FloatFormatters.price(decimalSymbolsCount = 3) }
    // Seeded from quantity, or "" when null, through the same validation against an empty previous
    // value. The cast throws for any other subtype.
    var newWeight by remember {
        mutableStateOf(
            priceValidator.validate(
                TextFieldValue((typedProduct as UiMarkdownTypedProduct.UiWeightWithCisProduct).quantity?.toString().orEmpty()),
                TextFieldValue(""),
            )
        )
    }

    // Focus source shared by the error clearing and the re-sync check below.
    val interactionSource = remember { MutableInteractionSource() }
    // Recomposes this function on focus changes so the checks below see the current focus.
    val focusState by interactionSource.collectIsFocusedAsState()
    // Clears the error on every recomposition while the field holds focus.
    if (focusState) {
        onQuantityErrorChange(false)
    }

    // Re-sync the field from the product while the user isn't editing it
    LaunchedEffect((typedProduct as UiMarkdownTypedProduct.UiWeightWithCisProduct).quantity) {
        // Only an unfocused field is overwritten from quantity; while the user is typing, their
        // text wins over a changed quantity.
        if (!focusState) {
            newWeight = priceValidator.validate(
                TextFieldValue((typedProduct as UiMarkdownTypedProduct.UiWeightWithCisProduct).quantity?.toString().orEmpty()),
                TextFieldValue(""),
            )
        }
    }

    // Each edit is validated against the previous newWeight before parsing, so the shown text and
    // the reported Float? always come from the same string; "" or an unparsable fragment reports
    // null.
    TextField(
        value = newWeight,
        trailingIcon = {
            Text(
                text = stringResource(Res.string.markdown__unit_kg),
                style = HaloTheme.typography.titleSmall
            )
        },
        isError = error,
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Decimal,
            imeAction = ImeAction.Done
        ),
        singleLine = true,
        modifier = Modifier
            .padding(end = HaloTheme.spacings.m8)
            .width(110.dp),
        onValueChange = { weight ->
            newWeight = priceValidator.validate(weight, newWeight)
            onQuantityChange?.invoke(newWeight.text.toFloatOrNull())
        },
        interactionSource = interactionSource,
        colors = TextFieldDefaults.colors(
            unfocusedContainerColor = HaloTheme.colors.background,
            focusedContainerColor = HaloTheme.colors.background,
            errorContainerColor = HaloTheme.colors.background
        )
    )
}

// Draws a title and an optional subtitle, with slots for a right-side box and a bottom box.
@Composable
internal fun InnerBox(
    title: String,
    subtitle: String?,
    rightBox: @Composable BoxScope.() -> Unit,
    bottomBox: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    subtitleColor: Color = HaloTheme.colors.onSurfaceVariant
) {
    // The outer column puts the title row above the bottom slot. The caller's modifier, usually
    // padding, applies around both.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Start padding m8 applies only to the title row, so content in the bottom slot sets its
        // own start inset.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8)
        ) {
            // weight(1f) lets the text column take all the width left over after rightBox is
            // measured, so the right-side content keeps its natural width at the row's end.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f)
            ) {
                // The title always uses onSurface; only the subtitle's colour can be changed by
                // the caller.
                Text(
                    text = title,
                    style = HaloTheme.typography.bodyLarge,
                    color = HaloTheme.colors.onSurface,
                    modifier = Modifier.fillMaxWidth()
                )
                // A null subtitle draws nothing and leaves no empty line. An empty string would
                // still produce a Text.
                if (subtitle != null) {
                    // Drawn in subtitleColor, which callers set to the error colour when a scan is
                    // still missing.
                    Text(
                        text = subtitle,
                        style = HaloTheme.typography.bodySmall,
                        color = subtitleColor,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
            // Gives rightBox a BoxScope, which the weight field functions need as an extension
            // receiver.
            Box(
                contentAlignment = Alignment.TopStart
            ){
                // Vertically centred against the title column by the row's CenterVertically
                // alignment.
                rightBox()
            }
        }
        // A full-width slot, so bottom content such as the CIS status row can fill the width or
        // spread with SpaceBetween.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxWidth()
        ){
            // An empty lambda leaves a zero-height box, so variants without an action add no space
            // beyond their own padding.
            bottomBox()
        }

    }
}
