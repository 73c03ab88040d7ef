/*
 * Renders the screen for creating a write-off document from the component's MVI state, and turns
 * every user action into an Intent sent back to the component. The Content extension passes the
 * component's state, message host and postIntent into WriteOffCreateContent. That function
 * overlays a full-screen loader while data is Loading, and otherwise shows either an error state
 * with retry or the creation form. The form is a LazyColumn: one item holds the type dropdown and
 * name field, and the reasons radio list follows, framed by fixed spacer items. A pinned copy of
 * the reasons header is drawn over the list once it scrolls to index 3. The form keeps only view
 * state locally, such as whether the dropdown is open, the name being typed and the scroll
 * position; selections, edits and error resets go to the component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__choose_write_off_reason
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__create
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__create_document
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__create_write_off_document_data_loading_error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__document_name
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__error
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__select_write_off_type
import org.jetbrains.compose.resources.stringResource
import kotlinx.coroutines.delay
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.borderBottom
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.create.model.WriteOffCreateData
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocumentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffReason

/**
 * Milliseconds CreationForm waits before opening the type dropdown on its own, counted from when
 * the type field becomes visible, enabled and non-empty.
 */
private const val SHOW_TYPE_DROPDOWN_DELAY = 300L

/**
 * Stable LazyColumn keys for the spacer items, so they keep their identity across recompositions
 * even when they render nothing.
 */
private const val LIST_START_OFFSET_KEY = "LIST_START_OFFSET"
private const val REASONS_HEADER_OFFSET_KEY = "REASONS_HEADER_OFFSET"
private const val REASONS_START_OFFSET_KEY = "REASONS_START_OFFSET"
private const val REASONS_END_OFFSET_KEY = "REASONS_END_OFFSET"

const val NAME_MAX_SYMBOLS = 42

/**
 * Binds the component to the stateless content: the current uiState value and the message host
 * flow in, and each callback ends in postIntent on this component.
 */
@Composable
fun WriteOffCreateComponent.Content(
    modifier: Modifier = Modifier
) {
    ScreenMviComponentContent(this) {
        // Passing postIntent as a bound reference means every form event reaches the component as
        // an Intent, with no handling in between.
        WriteOffCreateContent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = this@Content::postIntent,
            modifier = modifier
        )
    }
}

@Composable
fun WriteOffCreateContent(
    state: WriteOffCreateComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (WriteOffCreateComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {

    // dataSuccess is null for Loading and for any other non-Success variant, and the screen picks
    // what to draw from this value.
    val data = state.documentData
    val dataSuccess = data as? WriteOffCreateData.Success

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Recomputed only when the document's reason changes. Create is enabled only when a reason
    // exists and its code is non-empty, so a null reason or a reason with an empty code keeps the
    // button disabled.
    val createEnabled = remember(dataSuccess?.document?.reason) {
        derivedStateOf {
            dataSuccess?.document?.reason?.code?.isNotEmpty() == true
        }
    }

    // The loader is visible only for Loading; the Scaffold is still composed underneath it.
    LegacyFullScreenLoader(
        visible = data is WriteOffCreateData.Loading,
        modifier = modifier
    ) {
        Scaffold(
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_write_off__create_document),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { onIntent(WriteOffCreateComponent.Intent.BackClick) }
                        ) {
                            Icon(HaloIcons.X24.Chevron1Left)
                        }
                    }
                )
            },
            snackbarHost = {
                AuraMessageHost(
                    hostState = messageHostState
                )
            },
            bottomBar = {
                HaloFixedButtonBar() {
                    // Hides the keyboard and clears focus before sending Create, so the name field
                    // is no longer focused when the component handles the intent.
                    HaloPrimaryLargeButton(
                        enabled = createEnabled.value,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            onIntent(WriteOffCreateComponent.Intent.Create)
                        }
                    ) {
                        Text(text = stringResource(Res.string.features_write_off__create))
                    }
                }
            }
        ) { padding ->
            Box(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .background(color = HaloTheme.colors.surfaceContainerLow),
                contentAlignment = Alignment.TopStart
            ) {
                // Order matters: a Success carrying loadingError shows the error state with Retry
                // instead of the form. When dataSuccess is null, the Box stays empty and the
                // loader handles the Loading case.
                when {
                    dataSuccess?.loadingError == true -> {
                        HaloErrorState(
                            modifier = Modifier.fillMaxSize(),
                            text = stringResource(Res.string.features_write_off__create_write_off_document_data_loading_error),
                            onButtonClick = { onIntent(WriteOffCreateComponent.Intent.Retry) }
                        )
                    }

                    dataSuccess != null -> {
                        CreationForm(
                            document = dataSuccess.document,
                            types = dataSuccess.types,
                            showTypeField = dataSuccess.showTypeField,
                            typeSectionDisabled = dataSuccess.typeSectionDisabled,
                            onTypeSelect = { onIntent(WriteOffCreateComponent.Intent.TypeSelected(it.type)) },
                            typeFieldError = dataSuccess.typeFieldError,
                            onTypeFieldErrorChange = {
                                onIntent(
                                    WriteOffCreateComponent.Intent.TypeFieldErrorChanged(
                                        it
                                    )
                                )
                            },
                            onNameChange = { onIntent(WriteOffCreateComponent.Intent.NameChanged(it)) },
                            nameFieldError = dataSuccess.nameFieldError,
                            onNameFieldErrorChange = {
                                onIntent(
                                    WriteOffCreateComponent.Intent.NameFieldErrorChanged(it)
                                )
                            },
                            reasons = dataSuccess.reasons,
                            onReasonSelect = {
                                onIntent(
                                    WriteOffCreateComponent.Intent.ReasonSelected(
                                        it
                                    )
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Needs BoxScope so the pinned reasons header can be aligned to the top of the parent Box, over
 * the list.
 */
@Composable
private fun BoxScope.CreationForm(
    document: UiWriteOffDocument,
    types: SnapshotStateList<UiWriteOffDocumentType>,
    showTypeField: Boolean,
    typeSectionDisabled: Boolean,
    onTypeSelect: (UiWriteOffDocumentType) -> Unit,
    typeFieldError: Boolean,
    onTypeFieldErrorChange: (Boolean) -> Unit,
    onNameChange: (String) -> Unit,
    nameFieldError: Boolean,
    onNameFieldErrorChange: (Boolean) -> Unit,
    reasons: SnapshotStateList<UiWriteOffReason>,
    onReasonSelect: (UiWriteOffReason) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // One list state is shared by the pinned-header check and by the scroll-to-top effect on
    // errors.
    val listState = rememberLazyListState()

    // True once the first visible item index is at least 3, the index of the in-list reasons
    // header; at that point the in-list header is at the top or scrolled off. derivedStateOf
    // triggers recomposition only when this boolean flips, not on every scroll offset.
    val showReasonsHeader by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex >= REASONS_HEADER_INDEX
        }
    }

    // Open/closed flag of the type dropdown, owned here; the component never sees it.
    var showTypeDropdown by remember { mutableStateOf(false) }
    // Restarts whenever one of the three conditions changes, and a restart cancels a pending
    // delay. The effect only opens the menu, so it stays open if a condition later turns false.
    // For example, types arriving while the field is enabled open the menu 300 ms later.
    LaunchedEffect(showTypeField, typeSectionDisabled, types.isNotEmpty()) {
        if (showTypeField && !typeSectionDisabled && types.isNotEmpty()) {
            delay(SHOW_TYPE_DROPDOWN_DELAY)
            showTypeDropdown = true
        }
    }

    // Scrolls back to item 0 whenever either error flag changes to true, so the type and name
    // fields in item 1 come into view. Clearing the flags does not scroll.
    LaunchedEffect(typeFieldError, nameFieldError) {
        if (typeFieldError || nameFieldError) {
            listState.animateScrollToItem(0)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        // Empty item at index 0; it is the scroll target for errors and keeps the later indices
        // fixed.
        item(key = LIST_START_OFFSET_KEY) {
            // top positioning offset
        }
        // Index 1: the type field (only when showTypeField) and the name field share one card
        // item.
        item(key = TYPE_NAME_KEY) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = HaloTheme.colors.surface)
                    .borderBottom(HaloTheme.colors.outlineVariant, 1.dp)
                    .padding(HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.Top
            ) {
                if (showTypeField) {
                    // Tapping the anchor toggles the menu only when the type section is enabled; a
                    // disabled section ignores taps.
                    ExposedDropdownMenuBox(
                        expanded = showTypeDropdown,
                        onExpandedChange = {
                            if (!typeSectionDisabled) {
                                showTypeDropdown = !showTypeDropdown
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        val interactionSource = remember { MutableInteractionSource() }
                        val isFocused by interactionSource.collectIsFocusedAsState()
                        // This runs during composition, so every recomposition while the field has
                        // focus sends TypeFieldErrorChanged(false) again; focusing the field is
                        // what clears its error.
                        if (isFocused) {
                            onTypeFieldErrorChange(false)
                        }
                        // Read-only field that shows the chosen type's name, or empty text when
                        // none is chosen. Input is ignored, and the only change is DISABLED versus
                        // NON_MODIFIABLE.
                        HaloTextField(
                            text = document.type?.name ?: "",
                            onTextChange = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .menuAnchor(),
                            state = if (typeSectionDisabled)
                                HaloTextFieldState.DISABLED
                            else
                                HaloTextFieldState.NON_MODIFIABLE,
                            label = {
                                if (typeFieldError) {
                                    // While typeFieldError is set, the label shows the error text
                                    // in place of the prompt, and the placeholder still shows the
                                    // prompt.
                                    Text(text = stringResource(Res.string.features_write_off__error))
                                } else {
                                    Text(text = stringResource(Res.string.features_write_off__select_write_off_type))
                                }
                            },
                            placeholder = {
                                Text(text = stringResource(Res.string.features_write_off__select_write_off_type))
                            },
                            trailingIcon = {
                                if (!typeSectionDisabled) {
                                    // The chevron follows the menu state and is hidden entirely
                                    // when the section is disabled.
                                    Icon(
                                        if (showTypeDropdown) {
                                            HaloIcons.X24.Chevron1Up
                                        } else {
                                            HaloIcons.X24.Chevron1Down
                                        },
                                        tint = HaloTheme.colors.onSurfaceVariant
                                    )
                                }
                            },
                            lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 3),
                            interactionSource = interactionSource
                        )
                        // Dismissing the menu also clears focus, so the anchor field does not stay
                        // focused after the menu closes.
                        DropdownMenu(
                            expanded = showTypeDropdown,
                            onDismissRequest = {
                                showTypeDropdown = false
                                focusManager.clearFocus()
                            },
                            modifier = Modifier
                                .background(color = HaloTheme.colors.surface)
                                .exposedDropdownSize()
                        ) {
                            types.forEach { type ->
                                val typeChosen = document.type == type
                                DropdownMenuItem(
                                    text = {
                                        Text(
                                            text = type.name,
                                            color = HaloTheme.colors.onSurface,
                                            style = if (typeChosen) {
                                                HaloTheme.typography.titleMedium
                                            } else {
                                                HaloTheme.typography.bodyLarge
                                            }
                                        )
                                    },
                                    onClick = {
                                        showTypeDropdown = false
                                        focusManager.clearFocus()
                                        onTypeSelect(type)
                                    },
                                    modifier = Modifier
                                        .background(
                                            color = if (typeChosen) {
                                                HaloTheme.colors.surfaceContainerLow
                                            } else {
                                                HaloTheme.colors.transparent
                                            }
                                        ),
                                    contentPadding = PaddingValues(HaloTheme.spacings.m8)
                                )
                            }
                        }
                    }
                    // Spacing between type and name is added only when the type field is shown.
                    Spacer(Modifier.height(HaloTheme.spacings.m6))
                }

                // Separate interaction source so the name field's focus is tracked apart from the
                // type field; focusing it resends NameFieldErrorChanged(false) on each
                // recomposition.
                val interactionSource = remember { MutableInteractionSource() }
                val isFocused by interactionSource.collectIsFocusedAsState()
                if (isFocused) {
                    onNameFieldErrorChange(false)
                }
                val docName = document.name
                // Local text keyed on document.name. Typing updates it at once and reports each
                // value. When the component's name changes, for example to "Act" after typing, the
                // key changes and the local text is reset to that value; a null name becomes empty
                // text.
                var name by remember(docName) {
                    mutableStateOf(
                        document.name ?: ""
                    )
                }
                HaloTextField(
                    text = name,
                    onTextChange = {
                        name = it
                        onNameChange(name)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    state = if (nameFieldError) {
                        HaloTextFieldState.ERROR
                    } else {
                        HaloTextFieldState.DEFAULT
                    },
                    label = {
                        if (nameFieldError) {
                            Text(text = stringResource(Res.string.features_write_off__error))
                        } else {
                            Text(text = stringResource(Res.string.features_write_off__document_name))
                        }
                    },
                    lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 2),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Done
                    ),
                    interactionSource = interactionSource
                )
            }
        }
        // Index 2. This item and the ones after it are always emitted, even with no reasons, so
        // the header stays at index 3 and the showReasonsHeader check stays valid.
        item(key = REASONS_HEADER_OFFSET_KEY) {
            if (reasons.isNotEmpty()) {
                Spacer(Modifier.height(HaloTheme.spacings.m8))
            }
        }
        // Index 3, the in-list reasons header; REASONS_HEADER_INDEX refers to this position.
        item(key = REASONS_HEADER_KEY) {
            if (reasons.isNotEmpty()) {
                ReasonHeader()
            }
        }
        // Surface-coloured strip above the first reason, so the list card gets top padding in the
        // same colour as its rows.
        item(key = REASONS_START_OFFSET_KEY) {
            if (reasons.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(HaloTheme.spacings.m8)
                        .background(color = HaloTheme.colors.surface)
                )
            }
        }
        // Reason rows are keyed by prefix plus code, so codes must be unique within reasons;
        // LazyColumn requires distinct keys.
        items(
            items = reasons,
            key = { REASON_PREFIX + it.code }
        ) { reason ->
            ReasonItemContent(
                reason = reason,
                onReasonSelect = onReasonSelect,
                document = document
            )
        }
        // Matching surface-coloured strip under the last reason, closing the list card.
        item(key = REASONS_END_OFFSET_KEY) {
            if (reasons.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(HaloTheme.spacings.m8)
                        .background(color = HaloTheme.colors.surface)
                )
            }
        }
    }

    // Drawn after the LazyColumn inside the Box, so it sits on top of the list at the top edge. It
    // adds a divider to set it apart from the rows scrolling under it, and it is never shown when
    // there are no reasons.
    if (reasons.isNotEmpty() && showReasonsHeader) {
        ReasonHeader(
            modifier = Modifier.align(Alignment.TopCenter),
            showDivider = true
        )
    }
}

/**
 * Reason header used in two places: inside the list without a divider, and pinned over the list
 * with a bottom border.
 */
@Composable
private fun ReasonHeader(
    modifier: Modifier = Modifier,
    showDivider: Boolean = false
) {
    // The string is uppercased at runtime, so the resource itself keeps normal case.
    Text(
        text = stringResource(Res.string.features_write_off__choose_write_off_reason).uppercase(),
        modifier = modifier
            .fillMaxWidth()
            .background(color = HaloTheme.colors.surfaceContainerLow)
            .then(
                if (showDivider) {
                    Modifier.borderBottom(HaloTheme.colors.outlineVariant, 1.dp)
                } else {
                    Modifier
                }
            )
            .padding(HaloTheme.spacings.m8),
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.labelMedium
    )
}

private const val REASONS_HEADER_KEY = "REASONS_HEADER"
/**
 * Must equal the position of the REASONS_HEADER_KEY item: start offset at 0, type and name at 1,
 * header offset at 2, header at 3. Adding or removing an item before the header would shift it.
 */
private const val REASONS_HEADER_INDEX = 3
/**
 * Prefix for reason keys, so a reason code cannot clash with the fixed item keys.
 */
private const val REASON_PREFIX = "REASON_"
private const val TYPE_NAME_KEY = "TYPE_NAME"

/**
 * A write-off reason to choose: selected when the document has it.
 */
@Composable
private fun ReasonItemContent(
    reason: UiWriteOffReason,
    onReasonSelect: (UiWriteOffReason) -> Unit,
    document: UiWriteOffDocument,
) {
    // Selection is matched by code, not by object equality, and a document with no reason leaves
    // every row unselected.
    HaloRadioButtonListSelect(
        onClick = { onReasonSelect(reason) },
        selected = document.reason?.code == reason.code,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(text = reason.name)
    }
}
