/*
 * Renders the screen for creating a shipment request from the component's MVI state and turns user
 * actions into component intents. Content connects the component to ScreenMviComponentContent,
 * which hands the current state, the component's postIntent and its message host to the private
 * screen body. The body wraps a scaffold in a full-screen loader. The scaffold has a back top bar,
 * a bottom Create button and one list item. That item holds the optional type dropdown, a
 * read-only recipient field opened by tap, and an editable name field. The chosen type and the
 * name text are kept in local state for immediate display and also posted as intents, and focus on
 * the recipient or name field posts an intent that clears that field's error.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__create_application
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__fictitious_refund
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__name
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__real_refund
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__recipient
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__type_request
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__type_request_hint

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model.UiShipmentType

/**
 * Binds the component to its screen; the lambda runs inside ScreenMviComponentContent, where
 * uiState, postIntent and messageHostState are read from the component receiver.
 */
@Deprecated("")
@Composable
fun ShipmentRequestCreationComponent.Content() =
    ScreenMviComponentContent(component = this) {
        // postIntent is remembered keyed on the component, so the same function reference is
        // passed across recompositions until the component changes, and the remember blocks below
        // that are keyed on onIntent keep their lambdas.
        ShipmentRequestCreationComponentContent(
            uiState = uiState.value,
            onIntent = remember(this@Content) { this@Content::postIntent },
            messageHostState = messageHostState,
        )
    }

/**
 * The screen body keeps no screen-level state of its own. Field text, dropdown expansion and the
 * chosen type are held locally, everything else comes from uiState, and every user action leaves
 * only as an Intent through onIntent.
 */
@Deprecated("")
@Composable
private fun ShipmentRequestCreationComponentContent(
    uiState: ShipmentRequestCreationComponent.State,
    onIntent: (ShipmentRequestCreationComponent.Intent) -> Unit,
    messageHostState: AuraMessageHostState,
) {
    // The focus manager drops focus and the keyboard before Create is posted, before recipient
    // selection is opened, and on the name field's Done action.
    val focusManager = LocalFocusManager.current
    // The whole scaffold is wrapped, so the loader's visibility follows uiState.isLoading on every
    // state update.
    LegacyFullScreenLoader(visible = uiState.isLoading) {
        Scaffold(
            modifier = Modifier,
            topBar = {
                TopBar(onBack = { onIntent(ShipmentRequestCreationComponent.Intent.BackClick) })
            },
            bottomBar = {
                HaloFixedButtonBar {
                    // Focus is cleared before Create is posted so the keyboard closes first; the
                    // button stays disabled while uiState.creationEnabled is false.
                    HaloPrimaryLargeButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            focusManager.clearFocus()
                            onIntent(ShipmentRequestCreationComponent.Intent.Create)
                        },
                        enabled = uiState.creationEnabled,
                    ) {
                        Text(text = stringResource(Res.string.features_shipmen_requests__create_application))
                    }
                }
            },
            snackbarHost = { AuraMessageHost(messageHostState) }
        ) { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding).fillMaxSize().background(HaloTheme.colors.background),
                contentAlignment = Alignment.TopStart,
            ) {
                // The list state is remembered so scroll position survives recompositions; the
                // list holds a single item containing all fields.
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState
                ) {
                    item {
                        Column(
                            modifier = Modifier.padding(top = HaloTheme.spacings.m4)
                                .background(HaloTheme.colors.surface)
                                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m8),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The type field is composed only when isVisibleFieldTypeRequest is
                            // true. When it is hidden, its local expanded and selected state is
                            // dropped with it.
                            if (uiState.isVisibleFieldTypeRequest) {
                                ShipmentTypeField(uiState, onIntent)
                            }

                            val recipientFieldInteractionSource = remember { MutableInteractionSource() }
                            val recipientFieldFocusedState by recipientFieldInteractionSource.collectIsFocusedAsState()
                            // Each composition in which the recipient field is focused posts
                            // RecipientFieldErrorChanged(false), which clears the recipient error
                            // once the field gains focus.
                            if (recipientFieldFocusedState) {
                                onIntent(ShipmentRequestCreationComponent.Intent.RecipientFieldErrorChanged(false))
                            }
                            // The Box stacks the recipient field and a click overlay of the same
                            // size.
                            Box(modifier = Modifier.fillMaxWidth()) {
                                // Shows the recipient's name, or empty text when no recipient is
                                // set; NON_MODIFIABLE and the no-op onTextChange mean the text
                                // changes only through uiState.
                                HaloTextField(
                                    text = uiState.recipient?.name.orEmpty(),
                                    state = HaloTextFieldState.NON_MODIFIABLE,
                                    label = {
                                        Text(text = stringResource(Res.string.features_shipmen_requests__recipient))
                                    },
                                    lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 2),
                                    onTextChange = { _: String -> },
                                    modifier = Modifier.fillMaxWidth(),
                                    interactionSource = recipientFieldInteractionSource,
                                )
                                // Transparent overlay that makes the read-only field open recipient selection
                                val interactionSource = remember { MutableInteractionSource() }
                                // Keyed on focusManager and onIntent, so a new click lambda is
                                // built only when either of them changes.
                                val onClick = remember(focusManager, onIntent) {
                                    {
                                        focusManager.clearFocus()
                                        onIntent(ShipmentRequestCreationComponent.Intent.RecipientClick)
                                    }
                                }
                                // Drawn after the text field and sized to it with matchParentSize,
                                // so it sits on top and receives the taps; indication is null, so
                                // no ripple is shown.
                                Box(
                                    modifier = Modifier
                                        .matchParentSize()
                                        .clickable(
                                            interactionSource = interactionSource,
                                            indication = null,
                                            onClick = onClick
                                        )
                                )
                            }

                            val nameFieldInteractionSource = remember { MutableInteractionSource() }
                            val nameFieldFocusedState by nameFieldInteractionSource.collectIsFocusedAsState()
                            // Mirrors the recipient field: each composition in which the name
                            // field is focused posts NameFieldErrorChanged(false).
                            if (nameFieldFocusedState) {
                                onIntent(ShipmentRequestCreationComponent.Intent.NameFieldErrorChanged(false))
                            }
                            // A local copy of the name keyed on uiState.name. Typing updates it at
                            // once, and whenever the state's name changes, for example from null
                            // to "Box 1", the remember block reruns and the field resets to the
                            // new value, with null shown as empty text.
                            var documentName by remember(uiState.name) {
                                mutableStateOf(uiState.name.orEmpty())
                            }
                            // Each edit updates the local text first and then posts NameChanged
                            // with the full new text; the Done IME action only clears focus.
                            HaloTextField(
                                text = documentName,
                                label = {
                                    Text(text = stringResource(Res.string.features_shipmen_requests__name))
                                },
                                lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 2),
                                keyboardOptions = KeyboardOptions(
                                    capitalization = KeyboardCapitalization.Sentences,
                                    imeAction = ImeAction.Done
                                ),
                                onKeyboardActionButtonClick = remember(focusManager) { KeyboardActionHandler { focusManager.clearFocus() } },
                                onTextChange = {
                                    documentName = it
                                    onIntent(ShipmentRequestCreationComponent.Intent.NameChanged(it))
                                },
                                modifier = Modifier
                                    .padding(top = HaloTheme.spacings.m8)
                                    .fillMaxWidth(),
                                interactionSource = nameFieldInteractionSource,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The top bar reuses the create-application string as its title and sends taps on the back chevron
 * to onBack.
 */
@Composable
private fun TopBar(onBack: () -> Unit) {
    HaloTopBar(
        title = stringResource(Res.string.features_shipmen_requests__create_application),
        navigationIcon = {
            HaloIconButton(onClick = onBack) {
                Icon(imageVector = HaloIcons.X24.Chevron1Left)
            }
        }
    )
}

/**
 * Type dropdown whose expansion and shown selection are local state; both are lost whenever the
 * field leaves composition.
 */
@Composable
private fun ShipmentTypeField(uiState: ShipmentRequestCreationComponent.State, onIntent: (ShipmentRequestCreationComponent.Intent) -> Unit) {
    var typeRequestFieldExpanded by remember { mutableStateOf(value = false) }
    // remember has no key, so currentTypeShipmentField is read only when the field enters
    // composition. Later changes to it in uiState are not shown until the field is hidden and
    // shown again, while user picks update it directly.
    var selectedTypeRequest by remember { mutableStateOf<UiShipmentType?>(value = uiState.currentTypeShipmentField) }
    // onExpandedChange ignores the value passed in and flips the flag, so each tap on the anchor
    // switches between open and closed.
    ExposedDropdownMenuBox(
        expanded = typeRequestFieldExpanded,
        onExpandedChange = { typeRequestFieldExpanded = !typeRequestFieldExpanded },
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The read-only anchor maps the local selection to its label, with null giving empty text;
        // menuAnchor positions the menu relative to this field.
        HaloTextField(
            text = when (selectedTypeRequest) {
                null -> ""
                UiShipmentType.RL -> stringResource(Res.string.features_shipmen_requests__real_refund)
                UiShipmentType.FK -> stringResource(Res.string.features_shipmen_requests__fictitious_refund)
            },
            state = HaloTextFieldState.NON_MODIFIABLE,
            placeholder = {
                Text(text = stringResource(Res.string.features_shipmen_requests__type_request))
            },
            hint = {
                Text(text = stringResource(Res.string.features_shipmen_requests__type_request_hint))
            },
            lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 2),
            onTextChange = { _: String -> },
            trailingIcon = {
                Icon(
                    imageVector = when (typeRequestFieldExpanded) {
                        // The chevron points up while the menu is open and down while it is
                        // closed.
                        true -> HaloIcons.X24.Chevron1Up
                        false -> HaloIcons.X24.Chevron1Down
                    },
                    tint = HaloTheme.colors.onSurfaceVariant,
                )
            },
            modifier = Modifier.fillMaxWidth().menuAnchor()
        )

        // Dismissing the menu, for example by tapping outside it, closes it without changing the
        // selection.
        ExposedDropdownMenu(
            expanded = typeRequestFieldExpanded,
            onDismissRequest = { typeRequestFieldExpanded = false },
        ) {
            // Items follow the order of listTypeShipmentFields, and an empty list opens an empty
            // menu.
            uiState.listTypeShipmentFields.forEach { selectionType ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = when (selectionType) {
                                UiShipmentType.RL -> stringResource(Res.string.features_shipmen_requests__real_refund)
                                UiShipmentType.FK -> stringResource(Res.string.features_shipmen_requests__fictitious_refund)
                            },
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyLarge,
                        )
                    },
                    onClick = remember(selectionType, onIntent) {
                        {
                            // The selection is stored locally before the intent is posted, so the
                            // field shows the new type without waiting for the component; the menu
                            // is closed in the same click.
                            selectedTypeRequest = selectionType
                            typeRequestFieldExpanded = false
                            onIntent(ShipmentRequestCreationComponent.Intent.TypeSelected(selectionType))
                        }
                    }
                )
            }
        }
    }
    // The spacer separates the dropdown from the recipient field; it belongs to this composable,
    // so hiding the type field also removes the gap.
    Spacer(Modifier.height(HaloTheme.spacings.m6))
}
