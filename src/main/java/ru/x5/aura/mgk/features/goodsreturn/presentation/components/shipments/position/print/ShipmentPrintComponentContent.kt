/*
 * Shows a modal bottom sheet for printing copies of a shipment, driven by the component's UI
 * state. The Content extension reads that state and turns user actions into component intents:
 * dismissing the sheet posts Back, editing the count posts UpdateCopyCount and pressing the button
 * posts Print. PrintContent draws an optional error banner, a title, the copy-count field and the
 * print button, with a loading overlay on top. It also clears keyboard focus when the user drags
 * the scroll area. CopyCountInput keeps its own text and reports each edit as a parsed number, or
 * null when the text does not parse.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print

import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_print_button
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_print_copy_count_label
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_print_error_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_print_title
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.presentation.widget.LoadingOverlay
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch

/**
 * Upper bound handed to the copy-count input transformation; the lower bound passed alongside it
 * is 0.
 */
private const val COPY_COUNT_MAX_VALUE = 10L

@Composable
public fun ShipmentPrintComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(this) {
        // With partial expansion skipped, the sheet opens fully expanded and has no half-height
        // state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Keyed on the component, so the same lambda survives recompositions and is rebuilt only
        // for a different component; it serves as the sheet's dismiss handler, so closing the
        // sheet becomes a Back intent.
        val onBack = remember(this@Content) {
            { this@Content.postIntent(ShipmentPrintComponent.Intent.Back) }
        }

        HaloModalBottomSheet(
            sheetState = sheetState,
            onDismissRequest = onBack,
            modifier = modifier.padding(top = HaloTheme.spacings.m16)
        ) { 
            // The whole state object is read here and passed down, so the inner composables never
            // touch the component directly.
            val state = uiState.value
            // The field's text is parsed before this callback runs, so empty or non-numeric text
            // arrives as null rather than as a number.
            val onUpdateCopyCount = remember(this@Content) {
                { copyCount: Int? -> this@Content.postIntent(ShipmentPrintComponent.Intent.UpdateCopyCount(copyCount)) }
            }
            val onPrint = remember(this@Content) {
                { this@Content.postIntent(ShipmentPrintComponent.Intent.Print) }
            }

            PrintContent(
                state = state,
                onUpdateCopyCount = onUpdateCopyCount,
                onPrint = onPrint
            )
        }
    }
}

@Composable
internal fun PrintContent(
    state: ShipmentPrintComponent.State,
    onUpdateCopyCount: (Int?) -> Unit,
    onPrint: () -> Unit
) {
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // True only while a drag interaction on the scroll state is in progress, and false again once
    // it stops.
    val isDragged by scrollState.interactionSource.collectIsDraggedAsState()

    // Drop the keyboard focus as soon as the user starts scrolling
    LaunchedEffect(isDragged) {
        // The effect restarts on every change of isDragged, but only the switch to true clears
        // focus, which hides the keyboard when a scroll gesture starts.
        if (isDragged) {
            focusManager.clearFocus()
        }
    }

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding is applied after verticalScroll, so it sits inside the scrolled content and
        // moves with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .removeKeyboardFocusOnTouch()
                .verticalScroll(scrollState)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
            horizontalAlignment = Alignment.Start
        ) {
            // The banner appears only when errorMessage is non-null; an empty string still shows a
            // banner with a blank text.
            state.errorMessage?.let { errorMessage ->
                HaloAttentionBanner(
                    title = stringResource(Res.string.shipment_print_error_title),
                    text = errorMessage,
                    modifier = Modifier.fillMaxWidth(),
                    colors = HaloAttentionBannerDefaults.colors(
                        containerColor = HaloTheme.colors.errorContainer,
                        borderColor = HaloTheme.colors.ext.color3Lowest
                    ),
                    icon = {
                        Icon(
                            imageVector = Icons.Filled.Warning,
                            contentDescription = null
                        )
                    }
                )
            }

            Text(
                text = stringResource(Res.string.shipment_print_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

            CopyCountInput(
                state = state,
                onUpdateCopyCount = onUpdateCopyCount
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            // Whether printing is allowed is decided entirely by the state's isPrintEnabled flag,
            // not by the field contents here.
            HaloPrimaryLargeButton(
                onClick = onPrint,
                modifier = Modifier.fillMaxWidth(),
                enabled = state.isPrintEnabled
            ) {
                Text(text = stringResource(Res.string.shipment_print_button))
            }
        }

        // Declared after the Column inside the same Box, so the overlay is drawn over the form
        // while loading.
        if (state.isLoading) {
            LoadingOverlay()
        }
    }
}

@Composable
private fun CopyCountInput(
    state: ShipmentPrintComponent.State,
    onUpdateCopyCount: (Int?) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // remember has no key, so the text is seeded once from the first state's copyCount (3 gives
    // "3", null gives ""). Later changes to copyCount in the state do not rewrite the field, and
    // the field text stays the source of what is shown.
    var countText by remember { mutableStateOf(state.copyCount?.toString() ?: "") }

    HaloTextField(
        value = countText,
        onValueChange = { newValue ->
            countText = newValue
            onUpdateCopyCount(newValue.toIntOrNull())
        },
        modifier = Modifier.fillMaxWidth(),
        state = if (state.isLoading) HaloTextFieldState.DISABLED else HaloTextFieldState.DEFAULT,
        label = {
            Text(text = stringResource(Res.string.shipment_print_copy_count_label))
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        inputTransformation = InputTransformation.nonFloatingNumber(0L, maxNumber = COPY_COUNT_MAX_VALUE),
        onKeyboardAction = remember(focusManager) {
            // The Done key clears focus instead of submitting; printing still requires the button.
            // The handler is rebuilt only when the focus manager changes.
            KeyboardActionHandler { focusManager.clearFocus() }
        }
    )
}

@Preview
@Composable
private fun ShipmentPrintDefaultPreview() {
    HaloTheme {
        // Preview of the normal form with one copy and no error.
        PrintContent(
            state = ShipmentPrintComponent.State(shipmentId = 1L, copyCount = 1),
            onUpdateCopyCount = {},
            onPrint = {}
        )
    }
}

@Preview
@Composable
private fun ShipmentPrintErrorPreview() {
    HaloTheme {
        // Same form with an error message, showing the banner above the title.
        PrintContent(
            state = ShipmentPrintComponent.State(shipmentId = 1L, copyCount = 1, errorMessage = "Printer is not available"),
            onUpdateCopyCount = {},
            onPrint = {}
        )
    }
}
