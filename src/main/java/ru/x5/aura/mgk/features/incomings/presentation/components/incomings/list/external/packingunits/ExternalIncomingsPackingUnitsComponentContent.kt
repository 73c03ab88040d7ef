/*
 * Renders a modal bottom sheet where the user enters a packing-unit count and applies it. The
 * Content extension wraps the sheet in BaseScreenComponentContent and reads uiState. It turns
 * sheet dismissal, text edits and the Apply tap into intents posted to the component, and the
 * component's State flows back down to drive the banner, the field and the button. The text field
 * keeps its own remembered count, seeded from State, and reports each edit through UpdateCount.
 * The previews at the end build State around a preview receipt to show each banner variant and the
 * bottom bar's loading and enabled looks.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.incomings.presentation.components.preview.previewReceipt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.button_apply
import brilerel.features.incomings.presentation.generated.resources.receipt_etrn_packing_unit_count
import brilerel.features.incomings.presentation.generated.resources.title_update_actual_packing_unit_default
import brilerel.features.incomings.presentation.generated.resources.title_update_actual_packing_unit_from_apply
import brilerel.features.incomings.presentation.generated.resources.title_update_actual_packing_unit_from_violations
import brilerel.features.incomings.presentation.generated.resources.txt_error

import kotlinx.datetime.LocalDate

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.nonFloatingNumber
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.removeKeyboardFocusOnTouch
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.closeCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.info2

/**
 * Dismissing the sheet does nothing locally; it posts BackClick, so the component decides what
 * follows. Every callback here only posts an intent and changes no local state.
 */
@Composable
fun ExternalIncomingsPackingUnitsComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(component = this) {
    // With skipPartiallyExpanded set to true the sheet opens straight to full height and has no
    // half-expanded stop between hidden and expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    HaloModalBottomSheet(
        sheetState = sheetState,
        withNavBarPadding = true,
        onDismissRequest = { this@Content.postIntent(ExternalIncomingsPackingUnitsComponent.Intent.BackClick) },
        modifier = modifier.padding(top = HaloTheme.spacings.m16)
    ) {
        // uiState.value is read inside composition, so each new State from the component
        // recomposes the whole sheet with fresh values for the banner, field and button.
        ExternalIncomingsPackingUnitsBottomSheet(
            state = uiState.value,
            onApply = { this@Content.postIntent(ExternalIncomingsPackingUnitsComponent.Intent.Apply) },
            onUpdateCount = { count ->
                this@Content.postIntent(ExternalIncomingsPackingUnitsComponent.Intent.UpdateCount(count))
            }
        )
    }
}

@Composable
private fun ExternalIncomingsPackingUnitsBottomSheet(
    state: ExternalIncomingsPackingUnitsComponent.State,
    onApply: () -> Unit,
    onUpdateCount: (Int?) -> Unit,
) {
    // The modifier sits on the whole column, so the banner, the field and the bottom bar all share
    // its touch handling.
    Column(modifier = Modifier.removeKeyboardFocusOnTouch()) {
        ExternalIncomingsPackingUnitsContent(
            state = state,
            onUpdateCount = onUpdateCount
        )

        // The spacer separates the padded content from the bottom bar; the bar gets no horizontal
        // padding of its own here.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

        BottomBar(
            state = state,
            onApply = onApply
        )
    }
}

@Composable
private fun ExternalIncomingsPackingUnitsContent(
    state: ExternalIncomingsPackingUnitsComponent.State,
    onUpdateCount: (Int?) -> Unit
) = Column(
    modifier = Modifier.padding(
        start = HaloTheme.spacings.m8,
        end = HaloTheme.spacings.m8
    )
) {
    // The banner always sits above the field and shows either the error or an explanation picked
    // by the entry point.
    Banner(state)

    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

    InputFieldRow(state, onUpdateCount)
}

@Composable
private fun InputFieldRow(
    state: ExternalIncomingsPackingUnitsComponent.State,
    onUpdateCount: (Int?) -> Unit,
) {
    // The focus manager is taken here so that the keyboard Done action can clear focus from the
    // field.
    val focusManager = LocalFocusManager.current

    // The local count is remembered without a key, so it is initialised from state.count only on
    // first composition and is not re-read afterwards; the field then shows exactly what the user
    // typed, while the component receives each change through onUpdateCount.
    var countState by remember { mutableStateOf(state.count) }

    // Text that does not parse, including an empty field, becomes null. Null hides the label and
    // disables Apply in the bottom bar. The transformation allows 1 to 99, so "7" becomes 7 and ""
    // becomes null.
    HaloTextField(
        text = countState?.toString().orEmpty(),
        onTextChange = { text ->
            countState = text.toIntOrNull()
            onUpdateCount(countState)
        },
        modifier = Modifier.fillMaxWidth(),
        state = if (state.isLoading) HaloTextFieldState.DISABLED else HaloTextFieldState.DEFAULT,
        label = { if (countState != null) Text(text = stringResource(Res.string.receipt_etrn_packing_unit_count)) },
        hint = { Text("1-99") },
        inputTransformation = InputTransformation.nonFloatingNumber(minNumber = 1L, maxNumber = 99L),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        onKeyboardActionButtonClick = remember(focusManager) {
            // The handler is remembered per focus manager, so recompositions reuse one instance
            // unless the focus manager changes.
            KeyboardActionHandler {
                // Done only leaves the field; it does not post Apply, so submitting still needs a
                // tap on the Apply button.
                focusManager.clearFocus()
            }
        },
    )
}

/**
 * An error takes precedence over the entry point: any non-null, non-empty error shows the error
 * banner whatever enterPoint is. An empty string counts as no error, so error = "" shows the
 * entry-point text instead.
 */
@Composable
private fun Banner(state: ExternalIncomingsPackingUnitsComponent.State) {
    if (!state.error.isNullOrEmpty()) HaloAttentionBanner(
        title = stringResource(Res.string.txt_error),
        text = state.error,
        modifier = Modifier.fillMaxWidth(),
        colors = HaloAttentionBannerDefaults.colors(
            containerColor = HaloTheme.colors.errorContainer,
            borderColor = HaloTheme.colors.ext.color3Lowest
        ),
        icon = { Icon(HaloIcons.X24.closeCircled, contentDescription = null, tint = HaloTheme.colors.error) },
    ) else HaloNegativeBanner(
        text = when (state.enterPoint) {
            // The when is an expression over the enum with no else branch, so adding a new
            // EnterPoint will not compile until it gets its own text here.
            ExternalIncomingsPackingUnitsComponent.State.EnterPoint.APPLY -> stringResource(
                Res.string.title_update_actual_packing_unit_from_apply
            )

            ExternalIncomingsPackingUnitsComponent.State.EnterPoint.VIOLATIONS -> stringResource(
                Res.string.title_update_actual_packing_unit_from_violations
            )

            ExternalIncomingsPackingUnitsComponent.State.EnterPoint.DEFAULT -> stringResource(
                Res.string.title_update_actual_packing_unit_default
            )
        },
        title = null,
        modifier = Modifier.fillMaxWidth(),
        colors = HaloNegativeBannerDefaults.colors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
            borderColor = Color.Transparent
        ),
        icon = { Icon(HaloIcons.X24.info2, contentDescription = null, tint = HaloTheme.colors.ext.color1High) },
    )

}

/**
 * Bottom bar content
 * Only Apply button
 */
@Composable
private fun BottomBar(state: ExternalIncomingsPackingUnitsComponent.State, onApply: () -> Unit) =
    HaloFixedButtonBar(containerColor = HaloTheme.colors.onPrimary) {
        // Apply needs both a parsed count and no request in flight. For example, count = 3 with
        // isLoading = true gives a disabled button, as does count = null with isLoading = false;
        // only count = 3 with isLoading = false enables it.
        HaloPrimaryLargeButton(
            enabled = state.count != null && !state.isLoading,
            onClick = onApply,
            modifier = Modifier.weight(1f),
        ) {
            // The button shows only its label; progress is indicated by the disabled state alone.
            Text(text = stringResource(Res.string.button_apply))
        }
    }

// Preview

@Preview
@Composable
private fun MainContentPreview() {
    HaloTheme {
        // This preview uses the DEFAULT entry point with no count and no error, so it shows the
        // info banner with the default text and the field in its empty, hint-only look.
        ExternalIncomingsPackingUnitsContent(
            state = ExternalIncomingsPackingUnitsComponent.State(
                count = null,
                receipt = createMockReceipt(),
                error = null,
                enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.DEFAULT
            ),
            onUpdateCount = {}
        )
    }
}

@Preview
@Composable
private fun MainContentApplyPreview() {
    HaloTheme {
        // Same as the default preview, but the APPLY entry point switches the info banner to the
        // text meant for arriving from the apply flow.
        ExternalIncomingsPackingUnitsContent(
            state = ExternalIncomingsPackingUnitsComponent.State(
                count = null,
                receipt = createMockReceipt(),
                error = null,
                enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.APPLY
            ),
            onUpdateCount = {}
        )
    }
}

@Preview
@Composable
private fun MainContentViolationsPreview() {
    HaloTheme {
        // The VIOLATIONS entry point with no error shows the third info-banner text, which
        // completes the previews of all three enum branches.
        ExternalIncomingsPackingUnitsContent(
            state = ExternalIncomingsPackingUnitsComponent.State(
                count = null,
                receipt = createMockReceipt(),
                error = null,
                enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.VIOLATIONS
            ),
            onUpdateCount = {}
        )
    }
}

@Preview
@Composable
private fun MainContentErrorPreview() {
    HaloTheme {
        // The error is set together with VIOLATIONS to show that the error banner replaces the
        // violations text rather than being shown alongside it.
        ExternalIncomingsPackingUnitsContent(
            state = ExternalIncomingsPackingUnitsComponent.State(
                count = null,
                receipt = createMockReceipt(),
                error = "Не удалось отправить. Проверьте интернет, соединение с сервером и попробуйте ещё раз.",
                enterPoint = ExternalIncomingsPackingUnitsComponent.State.EnterPoint.VIOLATIONS
            ),
            onUpdateCount = {}
        )
    }
}

@Preview
@Composable
private fun BottomBarLoadingPreview() {
    HaloTheme {
        // With count = 3 and isLoading = true the button renders disabled even though a valid
        // count exists, which shows that loading alone blocks Apply.
        BottomBar(
            state = ExternalIncomingsPackingUnitsComponent.State(
                count = 3,
                receipt = createMockReceipt(),
                error = null,
                isLoading = true
            ),
            onApply = {}
        )
    }
}

@Preview
@Composable
private fun BottomBarApplyPreview() {
    HaloTheme {
        // This preview leaves isLoading and enterPoint to the State defaults and sets only count =
        // 3, so it shows the enabled Apply button whenever those defaults do not mark the state as
        // loading.
        BottomBar(
            state = ExternalIncomingsPackingUnitsComponent.State(
                count = 3,
                receipt = createMockReceipt(),
                error = null
            ),
            onApply = {}
        )
    }
}

/**
 * This receipt exists only to fill State in previews.
 */
private fun createMockReceipt() = previewReceipt()
