/*
 * Renders the bottom control strip of a local inventory product card and picks one of two layouts
 * from a ControlFooterState. The public entry point switches on the state's subtype and calls an
 * extension Content composable. FullControls shows a square history button next to a quantity
 * field with increment and decrement. HistoryOnly shows one full-width clickable history bar.
 * Quantity is never stored here: it is read from the state, and field events reach the caller only
 * through callbacks, so the caller must pass each change back in as a new state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_product_history

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.clockHistory
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextField
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextFieldIntent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextFieldTestTags
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.UiCountTextFieldStyle

/**
 * Holds no state of its own; every callback defaults to a no-op, so a caller may wire up only the
 * ones it needs.
 */
@Composable
fun LocalInventoryProductCardControlFooter(
    state: ControlFooterState,
    onHistoryClick: () -> Unit = {},
    onQuantityIncrement: () -> Unit = {},
    onQuantityDecrement: () -> Unit = {},
    onQuantityValueChange: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    countTextFieldTestTags: CountTextFieldTestTags? = null
) {
    // Only the two subtypes are handled; the HistoryOnly branch passes on just the history
    // callback and modifier, so quantity callbacks and test tags have no effect there.
    when (state) {
        is ControlFooterState.FullControls -> {
            state.Content(
                modifier = modifier,
                onHistoryClick = onHistoryClick,
                onQuantityIncrement = onQuantityIncrement,
                onQuantityDecrement = onQuantityDecrement,
                onQuantityValueChange = onQuantityValueChange,
                countTextFieldTestTags = countTextFieldTestTags
            )
        }

        is ControlFooterState.HistoryOnly -> state.Content(onHistoryClick, modifier)
    }
}

/**
 * The row's height is the minimum intrinsic height of its children, so the history button's
 * fillMaxHeight with aspectRatio(1f) turns it into a square exactly as tall as the count field.
 */
@Composable
fun ControlFooterState.FullControls.Content(
    onHistoryClick: () -> Unit,
    onQuantityIncrement: () -> Unit,
    onQuantityDecrement: () -> Unit,
    onQuantityValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    countTextFieldTestTags: CountTextFieldTestTags? = null
) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This tag differs from the one on the HistoryOnly bar, so tests can tell the two layouts
        // apart.
        HaloCardIconButton(
            colors = HaloCardIconButtonDefaults.colors(
                containerColor = HaloTheme.colors.surface,
                contentColor = HaloTheme.colors.onSurface
            ),
            onClick = onHistoryClick,
            shape = HaloTheme.shapes.large,
            enabled = true,
            modifier = Modifier
                .aspectRatio(1f)
                .fillMaxHeight()
                .testTag("LocalInventoryTaskScreenContent_HistoryButton")
        ) {
            // A null contentDescription gives the icon no spoken label of its own.
            Icon(
                imageVector = HaloIcons.X16.clockHistory,
                contentDescription = null
            )
        }
        // Reads the state's value once into a local, so the remember key below and the field see
        // the same string.
        val value = value
        // Decrement is only possible while the quantity is positive
        val enabled = remember(value) {
            (value.toDoubleOrNull() ?: 0.0) > 0.0
        }

        // Binds the three current quantity callbacks to the shared mapper, so the field sees a
        // single intent handler.
        fun onTextFieldIntentInner(intent: CountTextFieldIntent) =
            onTextFieldIntent(onQuantityIncrement, onQuantityDecrement, onQuantityValueChange, intent)

        // Keyed on the quantity callbacks, so CountTextField gets the same function reference
        // across recompositions as long as those callbacks stay equal.
        val onIntent = remember(onQuantityDecrement, onQuantityIncrement, onQuantityValueChange) {
            ::onTextFieldIntentInner
        }
        // No upper bound is applied here; limits, if any, are left to the callbacks and to
        // CountTextField.
        CountTextField(
            value = value,
            productUnit = unit,
            decrementButtonEnabled = enabled,
            postTextFieldIntent = onIntent,
            testTags = countTextFieldTestTags,
            uiCountTextFieldStyle = UiCountTextFieldStyle.LIST_ITEM
        )
    }
}

/**
 * Turns each field intent into at most one caller callback.
 */
private fun onTextFieldIntent(
    onQuantityIncrement: () -> Unit,
    onQuantityDecrement: () -> Unit,
    onQuantityValueChange: (String) -> Unit,
    countTextFieldIntent: CountTextFieldIntent
) {
    when (countTextFieldIntent) {
        CountTextFieldIntent.DecrementClick -> onQuantityDecrement()
        CountTextFieldIntent.IncrementClick -> onQuantityIncrement()
        // Finishing input triggers no callback, so the caller learns of typed values only through
        // TextChange.
        CountTextFieldIntent.InputFinished -> Unit
        is CountTextFieldIntent.TextChange -> onQuantityValueChange(countTextFieldIntent.text)
    }
}


/**
 * The modifier applies background before padding, so the rounded surface fill also covers the
 * padded margin.
 */
@Composable
fun ControlFooterState.HistoryOnly.Content(
    onHistoryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = HaloTheme.colors.surface,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(HaloTheme.spacings.m8)
            .testTag("LocalInventoryTaskScreenContent_HistoryIconButton")
            .clickable(onClick = onHistoryClick)
    ) {
        // Centers the icon and label as a group within the full-width bar.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Sized and tinted explicitly here, unlike the icon inside HaloCardIconButton, which
            // takes its color from the button's contentColor.
            Icon(
                imageVector = HaloIcons.X16.clockHistory,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = HaloTheme.colors.onSurface
            )
            // Adds fixed spacing between the icon and the label.
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m3))
            // The label comes from the module's generated string resources.
            Text(
                text = stringResource(Res.string.local_inventory_product_history),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * The preview runs the state loop a real caller needs: quantity lives in local state and is fed
 * back into a fresh FullControls on every recomposition.
 */
@Composable
private fun ProductCardControlFooterPreview() = HaloTheme {
    // Held as a string because FullControls takes its value as text.
    var quantity by remember { mutableStateOf("1") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(HaloTheme.colors.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = "Остаток есть",
            color = HaloTheme.colors.onBackground,
            style = HaloTheme.typography.bodyMedium
        )

        // Increment and decrement parse the text as an integer. "1.5" parses to null and is
        // treated as 0, so increment gives "1" and decrement gives "0"; decrement also clamps at
        // 0, so "0" stays "0".
        LocalInventoryProductCardControlFooter(
            state = ControlFooterState.FullControls(
                value = quantity,
                unit = ProductUnit.KG
            ),
            onHistoryClick = {},
            onQuantityIncrement = {
                quantity = (quantity.toIntOrNull() ?: 0).plus(1).toString()
            },
            onQuantityDecrement = {
                quantity = (quantity.toIntOrNull() ?: 0).minus(1).coerceAtLeast(0).toString()
            },
            onQuantityValueChange = { quantity = it }
        )

        Text(
            text = "Остаток пуст",
            color = HaloTheme.colors.onBackground,
            style = HaloTheme.typography.bodyMedium
        )

        // The no-op quantity callbacks here are never invoked, because the HistoryOnly branch
        // ignores them.
        LocalInventoryProductCardControlFooter(
            state = ControlFooterState.HistoryOnly,
            onHistoryClick = {},
            onQuantityIncrement = {},
            onQuantityDecrement = {},
            onQuantityValueChange = {}
        )
    }
}
