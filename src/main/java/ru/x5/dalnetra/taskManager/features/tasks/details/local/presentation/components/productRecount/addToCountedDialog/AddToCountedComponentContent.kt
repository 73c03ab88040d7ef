/*
 * Renders a bottom sheet where the user enters a count to add to a recount, plus a pack count when
 * the product has a pack size, and sends every edit and button press back to the component as
 * intents. Content watches the component's dialog slot, shows the exit-without-saving warning over
 * the sheet when that child is active, and makes both fields read-only while it is shown. The
 * sheet never hides itself: a hide request becomes a DismissRequest intent, so the component
 * decides whether the sheet closes. Once the sheet becomes visible, focus moves to the count field
 * after a short delay. Two previews render the form with and without the pack field.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.global_add
import evmebex.features.tasks.details.local.presentation.generated.resources.global_cancel
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__quanta_unit
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_add_to_calculated
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_add_to_calculated_description
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_count
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_pack_count
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.applyIfNotNull
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.determineInputTransformation

/**
 * Key of the single LazyColumn item that holds the whole form.
 */
private const val INNER_ITEM_CONTENT_KEY = "ADD_TO_COUNTED_INNER_ITEM_KEY"
/**
 * Milliseconds to wait after the sheet first reports visible before focus is requested on the
 * count field.
 */
private const val KEYBOARD_OPEN_DELAY = 50L

@Composable
internal fun AddToCountedComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        // subscribeAsState turns the Decompose dialog slot into Compose state, so this block
        // recomposes whenever the warning child appears or goes away.
        val dialog by dialog.subscribeAsState()
        // A null child means no overlay is active, and only the sheet below is drawn.
        when (val dialogChild = dialog.child?.instance) {
            is AddToCountedComponent.Dialog.ExitWithoutSavingWarning -> {
                ExitWithoutSavingWarningDialog(
                    onCancel = dialogChild.onCancel,
                    onExit = dialogChild.onExit
                )
            }

            null -> Unit
        }

        val keyboardController = LocalSoftwareKeyboardController.current
        val focusRequester = remember { FocusRequester() }
        // Keyed on the child, so the effect runs again each time the warning opens or closes, and
        // the keyboard is hidden only when a warning has just appeared.
        LaunchedEffect(dialog.child) {
            if (dialog.child != null) {
                keyboardController?.hide()
            }
        }

        // skipPartiallyExpanded opens the sheet fully at once. The callback vetoes every move to
        // Hidden by returning false and posts DismissRequest instead, so swiping down or tapping
        // outside does not close the sheet directly.
        val sheetState =
            rememberModalBottomSheetState(skipPartiallyExpanded = true) { target ->
                if (target == SheetValue.Hidden) {
                    this@Content.postIntent(AddToCountedComponent.Intent.DismissRequest)
                }
                target != SheetValue.Hidden
            }
        // Runs once while this content stays in composition. It suspends until isVisible first
        // becomes true, waits KEYBOARD_OPEN_DELAY, then focuses the count field, so focus is not
        // requested before the sheet is showing.
        LaunchedEffect(Unit) {
            snapshotFlow { sheetState.isVisible }.first { it }
            delay(KEYBOARD_OPEN_DELAY)
            focusRequester.requestFocus()
        }

        // readOnly is derived from the same dialog slot as the warning, so the fields cannot be
        // edited while the warning is on screen.
        HaloModalBottomSheet(
            sheetState = sheetState,
            true,
            {},
            modifier,
            content = {
                val state = this@MviComponentContent.uiState.value

                AddToCountedContent(
                    state = state,
                    postIntent = this@Content::postIntent,
                    modifier = Modifier
                        .padding(horizontal = HaloTheme.spacings.m8)
                        .padding(top = HaloTheme.spacings.m2),
                    readOnly = dialog.child != null,
                    focusRequester = focusRequester
                )
            }
        )
    }
}

/**
 * Stateless form that takes all values from state and reports every change through postIntent. The
 * focusRequester is optional so the previews can render it without one.
 */
@Composable
private fun AddToCountedContent(
    state: AddToCountedComponent.State,
    postIntent: (AddToCountedComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    focusRequester: FocusRequester? = null
) {
    // One field state is shared by both text fields, so readOnly locks them together.
    val textFieldState = if (readOnly) HaloTextFieldState.NON_MODIFIABLE else HaloTextFieldState.DEFAULT

    // Local copy of the pack count, recreated whenever state.packCount changes. Typing writes to
    // it at once, so the plural suffix follows the input before the component's new state arrives.
    val currentPackCount = remember(state.packCount) {
        mutableStateOf(state.packCount.orEmpty())
    }
    // Plural quantity is the typed pack count when it parses as an Int, otherwise
    // defaultPackCount. For example, "12" picks the form for 12, while an empty field with
    // defaultPackCount 5 picks the form for 5.
    val quantaUnitName =
        pluralStringResource(
            Res.plurals.local_inventory__quanta_unit,
            currentPackCount.value.toIntOrNull() ?: state.defaultPackCount
        )

    // All content sits in one keyed item, so the whole form scrolls as a single block.
    LazyColumn(
        modifier = modifier,
        content = {
            item(INNER_ITEM_CONTENT_KEY) {
                // Centered title, followed by a muted description.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Res.string.local_inventory_add_to_calculated),
                    textAlign = TextAlign.Center,
                    style = HaloTheme.typography.titleExtraLarge
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Res.string.local_inventory_add_to_calculated_description),
                    color = HaloTheme.colors.outlineVariant,
                    textAlign = TextAlign.Center,
                    style = HaloTheme.typography.bodyLarge
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

                // The pack size caption appears only when the state has one. The Spacer after it
                // stays either way.
                state.packSize?.let {
                    Text(
                        text = it,
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                }

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

                // The pack field exists only for products with a pack size. Its displayed value
                // comes from state.packCount, not from the local copy.
                if (state.packSize != null) {
                    HaloTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag(tag = "AddToCountedComponentContent_PackTextField"),
                        value = state.packCount.orEmpty(),
                        state = textFieldState,
                        inputTransformation =
                            ProductUnit.UP.determineInputTransformation(),
                        keyboardOptions =
                            KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done
                            ),
                        label = {
                            Text(text = stringResource(Res.string.local_inventory_pack_count))
                        },
                        placeholder = {
                            Text(
                                text = state.defaultPackCount.toString()
                            )
                        },
                        suffix = {
                            Text(
                                text = quantaUnitName
                            )
                        },
                        onValueChange = remember(currentPackCount, postIntent) {
                            {
                                // The local copy is updated before the intent is posted, so the
                                // suffix reflects the new text in the same recomposition.
                                currentPackCount.value = it
                                // The raw text is sent unchanged, and parsing is left to the
                                // component.
                                postIntent(AddToCountedComponent.Intent.PackCountChanged(it))
                            }
                        }
                    )
                }

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))

                // The count field is the one that receives initial focus. The !! relies on
                // applyIfNotNull running its block only when focusRequester is non-null. Without a
                // product unit, the plain InputTransformation companion is used, which leaves
                // input unchanged.
                HaloTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .applyIfNotNull(focusRequester) { Modifier.focusRequester(focusRequester!!) }
                        .testTag(tag = "AddToCountedComponentContent_CountTextField"),
                    value = state.count.orEmpty(),
                    state = textFieldState,
                    inputTransformation =
                        state.productUnit?.determineInputTransformation() ?: InputTransformation,
                    keyboardOptions =
                        KeyboardOptions(
                            keyboardType = KeyboardType.Decimal,
                            imeAction = ImeAction.Done
                        ),
                    label = {
                        Text(text = stringResource(Res.string.local_inventory_count))
                    },
                    placeholder = {
                        Text(text = state.defaultCountText.orEmpty())
                    },
                    suffix = state.countUnitName?.let {
                        // Suffix is null when countUnitName is null, so no unit is shown.
                        // Otherwise the unit name is wrapped in a composable.
                        @Composable { Text(text = it) }
                    },
                    onKeyboardAction =
                        KeyboardActionHandler {
                            // Pressing Done on the count field posts KeyboardApplyClick. The pack
                            // field has no keyboard action handler.
                            postIntent(AddToCountedComponent.Intent.KeyboardApplyClick)
                        },
                    onValueChange = remember(postIntent) {
                        { postIntent(AddToCountedComponent.Intent.CountChanged(it)) }
                    }
                )

                Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))

                // Cancel and Add get weight 1f each, so they split the row width equally around
                // the spacer.
                Row(
                    modifier = Modifier
                        .padding(vertical = HaloTheme.spacings.m6)
                ) {
                    // Cancel only posts CancelClick, and the component decides what closing means.
                    HaloSecondaryLargeButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag(tag = "AddToCountedComponentContent_CancelButton"),
                        onClick = remember(postIntent) {
                            { postIntent(AddToCountedComponent.Intent.CancelClick) }
                        },
                        content = { Text(text = stringResource(Res.string.global_cancel)) }
                    )

                    Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))

                    // Add only posts AddClick, and any validation is left to the component.
                    HaloPrimaryLargeButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag(tag = "AddToCountedComponentContent_AddButton"),
                        onClick = remember(postIntent) {
                            { postIntent(AddToCountedComponent.Intent.AddClick) }
                        },
                        content = { Text(text = stringResource(Res.string.global_add)) }
                    )
                }
            }
        }
    )
}

/**
 * Pack preview: packSize is set, so the pack field shows "3", and its suffix uses the plural form
 * for 3.
 */
@Composable
@Preview
private fun Preview() {
    HaloTheme {
        AddToCountedContent(
            state =
                AddToCountedComponent.State(
                    count = "5",
                    productUnit = ProductUnit.KG,
                    defaultCountText = "",
                    countUnitName = "кг",
                    packCount = "3",
                    defaultPackCount = 5,
                    packSize = "Упаковка 1 шт."
                ),
            postIntent = {}
        )
    }
}

/**
 * Without packs, packSize and packCount are null, so the pack caption and pack field are omitted
 * and only the count field shows.
 */
@Composable
@Preview
private fun PreviewWithoutPacks() {
    HaloTheme {
        AddToCountedContent(
            state =
                AddToCountedComponent.State(
                    count = "5",
                    productUnit = ProductUnit.KG,
                    defaultCountText = "",
                    countUnitName = "кг",
                    packCount = null,
                    defaultPackCount = 1,
                    packSize = null
                ),
            postIntent = {}
        )
    }
}
