/*
 * Renders the write-off document creation screen from a WriteOffCreateComponent.State and turns
 * user actions into WriteOffCreateComponent.Intent values, holding no business state of its own.
 * The component extension hands the current state, the snackbar host and postIntent to
 * WriteOffCreateContent. That function picks between a full-screen loader, an error state with
 * retry and the creation form, depending on documentData. CreationForm lays out a LazyColumn with
 * fixed leading items, the type and name fields and the reason rows, and keeps only view-local
 * state: the dropdown's expanded flag, the scroll position and a local copy of the name text.
 * Error flags flow down from the state and are cleared through intents when a field gains focus.
 * The reasons header is also overlaid as a pinned copy once the inline one scrolls off.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__choose_write_off_reason
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__create
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__create_document
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__create_write_off_document_data_loading_error
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__document_name
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__error
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__select_write_off_type

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Left
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.borderBottom
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.locators.WriteOffCreateLocators
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.model.WriteOffCreateData
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocumentType
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason

const val NAME_MAX_SYMBOLS = 42
/**
 * Wait in milliseconds before CreationForm opens the type dropdown on its own; the menu opens 300
 * ms after the type field becomes shown, enabled and backed by a non-empty type list.
 */
private const val SHOW_TYPE_DROPDOWN_DELAY = 300L

// Index of the REASONS_HEADER item in the form list
private const val REASONS_HEADER_INDEX = 3

/**
 * Stable LazyColumn item keys. The fixed items sit at positions 0 to 4 in the order CreationForm
 * declares them, so the reasons header lands at index 3, matching REASONS_HEADER_INDEX. Adding or
 * reordering items ahead of it shifts when the pinned header appears. Reason rows use
 * REASON_PREFIX followed by their code.
 */
private const val LIST_START_OFFSET_KEY = "LIST_START_OFFSET"
private const val TYPE_NAME_KEY = "TYPE_NAME"
private const val REASONS_HEADER_OFFSET_KEY = "REASONS_HEADER_OFFSET"
private const val REASONS_HEADER_KEY = "REASONS_HEADER"
private const val REASONS_START_OFFSET_KEY = "REASONS_START_OFFSET"
private const val REASON_PREFIX = "REASON_"
private const val REASONS_END_OFFSET_KEY = "REASONS_END_OFFSET"

/**
 * Binds the component to the stateless screen: inside BaseScreenComponentContent it passes the
 * current uiState.value, the component's snackbar host and its postIntent as the sink for every
 * intent the screen raises.
 */
@Composable
fun WriteOffCreateComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(
        component = this,
    ) {
        WriteOffCreateContent(
            state = uiState.value,
            snackbarHost = snackbar,
            onIntent = this@Content::postIntent,
            modifier = modifier,
        )
    }
}

/**
 * Stateless screen body. LegacyFullScreenLoader is visible while documentData is Loading; inside
 * the Scaffold, a Success shows either the error state or the form. For any other documentData,
 * successData is null and the content area stays empty. The top bar sends BackClick and the bottom
 * bar sends Create.
 */
@Composable
fun WriteOffCreateContent(
    state: WriteOffCreateComponent.State,
    snackbarHost: @Composable () -> Unit,
    onIntent: (WriteOffCreateComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    val documentData = state.documentData
    // Null unless documentData is Success; the button state, the error branch and the form all
    // read this cast rather than documentData itself.
    val successData = documentData as? WriteOffCreateData.Success
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Create is enabled only once a reason with a non-empty code is chosen: a missing document,
    // reason or code, or an empty code, all give false. The remember key is the reason itself, so
    // picking a different reason rebuilds the derived state.
    val createButtonEnabledState by remember(
        key1 = successData?.document?.reason
    ) {
        derivedStateOf {
            !successData?.document?.reason?.code.isNullOrEmpty()
        }
    }
    LegacyFullScreenLoader(
        visible = documentData is WriteOffCreateData.Loading,
        modifier = modifier
            .testTag("WriteOffCreateContent_Screen")
    ) {
        Scaffold(
            modifier = Modifier,
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_write_off_v2__create_document),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = {
                                onIntent(
                                    WriteOffCreateComponent.Intent.BackClick
                                )
                            },
                            modifier = Modifier
                                .testTag("WriteOffCreateContent_BackButton")
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.chevron1Left,
                                contentDescription = null
                            )
                        }
                    },
                )
            },
            bottomBar = {
                HaloFixedButtonBar {
                    // Hiding the keyboard and clearing focus before Create matters. While either
                    // text field is focused, its composition keeps sending an error-cleared
                    // intent, so a name or type error raised by Create would be reset at once if
                    // the field still held focus.
                    HaloPrimaryLargeButton(
                        onClick = {
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            onIntent(
                                WriteOffCreateComponent.Intent.Create
                            )
                        },
                        enabled = createButtonEnabledState,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("WriteOffCreateContent_CreateButton"),
                    ) {
                        Text(stringResource(Res.string.features_write_off_v2__create))
                    }
                }
            },
            snackbarHost = snackbarHost,
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize()
                        .background(HaloTheme.colors.surfaceContainerLow),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A loading error is carried inside Success, so it takes priority over the
                    // form; the error state's button sends Retry.
                    if (successData?.loadingError == true) {
                        HaloErrorState(
                            text = stringResource(Res.string.features_write_off_v2__create_write_off_document_data_loading_error),
                            onButtonClick = { onIntent(WriteOffCreateComponent.Intent.Retry) },
                            modifier = Modifier.fillMaxSize()
                                .testTag("WriteOffCreateContent_ErrorState"),
                        )
                    } else {
                        if (successData != null) {
                            // successData.document must be non-null whenever the form is shown,
                            // since it is unwrapped with !!. Type selection reports only type.type
                            // to the component, not the whole UI object.
                            CreationForm(
                                document = successData.document!!,
                                types = successData.types,
                                showTypeField = successData.showTypeField,
                                typeSectionDisabled = successData.typeSectionDisabled,
                                onTypeSelect = { type ->
                                    onIntent(
                                        WriteOffCreateComponent.Intent.TypeSelected(type.type)
                                    )
                                },
                                typeFieldError = successData.typeFieldError,
                                onTypeFieldErrorChange = {
                                    onIntent(
                                        WriteOffCreateComponent.Intent.TypeFieldErrorChanged(it)
                                    )
                                },
                                onNameChange = { onIntent(WriteOffCreateComponent.Intent.NameChanged(it)) },
                                nameFieldError = successData.nameFieldError,
                                onNameFieldErrorChange = {
                                    onIntent(
                                        WriteOffCreateComponent.Intent.NameFieldErrorChanged(it)
                                    )
                                },
                                reasons = successData.reasons,
                                onReasonSelect = {
                                    onIntent(WriteOffCreateComponent.Intent.ReasonSelected(it))
                                },
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Builds the scrollable form inside the screen's Box, which lets a pinned reasons header be
 * overlaid on top of the list. Apart from the dropdown's expanded flag, the scroll state and the
 * local name text, all values come from the parameters, and changes are reported through the
 * callbacks.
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
    onReasonSelect: (UiWriteOffReason) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    val listState = rememberLazyListState()

    // True once the first visible item is the inline reasons header or anything below it. For
    // example, with the type/name block at index 1 on top the value is false; when the list
    // scrolls so that index 3 is first, it becomes true and the overlay appears. derivedStateOf
    // limits recomposition to changes of this boolean rather than every scroll frame.
    val showReasonHeaderState by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex >= REASONS_HEADER_INDEX
        }
    }

    // Local to the form, so it resets to closed if CreationForm leaves the composition.
    var typeFieldExpanded by remember { mutableStateOf(false) }

    // Auto-opens the type dropdown once the field is shown, enabled and has types to pick. The
    // keys are booleans, including types.isNotEmpty(), so the effect restarts when emptiness
    // flips, not when the list's content changes. For example, types going from empty to three
    // entries relaunches it, and the menu opens after SHOW_TYPE_DROPDOWN_DELAY. If any key changes
    // during the delay, the pending open is cancelled along with the old coroutine.
    LaunchedEffect(
        key1 = showTypeField,
        key2 = typeSectionDisabled,
        key3 = types.isNotEmpty()
    ) {
        if (showTypeField && !typeSectionDisabled && types.isNotEmpty()) {
            delay(SHOW_TYPE_DROPDOWN_DELAY)
            typeFieldExpanded = true
        }
    }

    // Whenever either error flag changes and at least one is set, the list scrolls back to the
    // first item so the type and name fields, which show the errors, come into view. When both
    // flags are false, the restarted effect does nothing.
    LaunchedEffect(
        key1 = typeFieldError,
        key2 = nameFieldError,
    ) {
        if (typeFieldError || nameFieldError) {
            listState.animateScrollToItem(0)
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag("WriteOffCreateContent_FormList"),
        state = listState,
    ) {
        // Zero-height first item at index 0; it is the target of the error scroll and counts
        // toward REASONS_HEADER_INDEX.
        item(key = LIST_START_OFFSET_KEY) {
            Spacer(modifier = Modifier.height(0.dp))
        }
        item(key = TYPE_NAME_KEY) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(HaloTheme.colors.surface)
                    .borderBottom(
                        color = HaloTheme.colors.outlineVariant,
                        thickness = 1.dp,
                    )
                    .padding(HaloTheme.spacings.m8)
            ) {
                if (showTypeField) {
                    // Taps on the anchor are ignored while the type section is disabled; otherwise
                    // each tap toggles the menu.
                    ExposedDropdownMenuBox(
                        expanded = typeFieldExpanded,
                        onExpandedChange = {
                            if (typeSectionDisabled) {
                                return@ExposedDropdownMenuBox
                            } else {
                                typeFieldExpanded = typeFieldExpanded.not()
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // While the type field is focused, each composition of this block reports
                        // the type error as cleared, so focusing the field removes the error
                        // label.
                        val typeFieldInteractionSource = remember { MutableInteractionSource() }
                        val typeFieldFocused by typeFieldInteractionSource.collectIsFocusedAsState()
                        if (typeFieldFocused) {
                            onTypeFieldErrorChange(false)
                        }
                        // Read-only anchor: onValueChange discards input and the text always comes
                        // from document.type, so the type changes only through a menu item.
                        // menuAnchor ties the menu's position and width to this field.
                        HaloTextField(
                            value = document.type?.name.orEmpty(),
                            onValueChange = {},
                            modifier = Modifier
                                .fillMaxWidth()
                                .menuAnchor()
                                .testTag("WriteOffCreateContent_TypeField"),
                            state = if (typeSectionDisabled) HaloTextFieldState.DISABLED else HaloTextFieldState.NON_MODIFIABLE,
                            label = {
                                if (typeFieldError) Text(stringResource(Res.string.features_write_off_v2__error))
                                else Text(stringResource(Res.string.features_write_off_v2__select_write_off_type))
                            },
                            placeholder = {
                                Text(stringResource(Res.string.features_write_off_v2__select_write_off_type))
                            },
                            trailingIcon = {
                                if (!typeSectionDisabled) {
                                    // The chevron points down while the menu is closed and up
                                    // while it is open; it is left out entirely when the section
                                    // is disabled.
                                    Icon(
                                        imageVector = when (typeFieldExpanded) {
                                            false -> HaloIcons.X24.chevron1Down
                                            true -> HaloIcons.X24.chevron1Up
                                        },
                                        tint = HaloTheme.colors.onSurfaceVariant,
                                        contentDescription = null
                                    )
                                }
                            },
                            lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 3),
                            interactionSource = typeFieldInteractionSource,
                        )
                        // Dismissing collapses the menu and clears focus, which also ends the
                        // focused state that keeps clearing the type error.
                        DropdownMenu(
                            expanded = typeFieldExpanded,
                            onDismissRequest = {
                                typeFieldExpanded = false
                                focusManager.clearFocus()
                            },
                            modifier = Modifier
                                .background(HaloTheme.colors.surface)
                                .exposedDropdownSize()
                                .testTag("WriteOffCreateContent_TypeDropdown")
                        ) {
                            // Each type is compared with document.type by equality; the match is
                            // drawn in titleMedium on surfaceContainerLow. A click closes the menu
                            // and clears focus before reporting the choice.
                            types.forEach { type ->
                                DropdownMenuItem(
                                    text = {
                                        Text(
                                            type.name,
                                            color = HaloTheme.colors.onSurface,
                                            style = if (document.type == type) HaloTheme.typography.titleMedium else HaloTheme.typography.bodyLarge,
                                        )
                                    },
                                    onClick = {
                                        typeFieldExpanded = false
                                        focusManager.clearFocus()
                                        onTypeSelect(type)
                                    },
                                    modifier = Modifier.testTag(WriteOffCreateLocators.typeOption(type))
                                        .background(
                                            if (document.type == type) HaloTheme.colors.surfaceContainerLow
                                            else HaloTheme.colors.transparent
                                        ),
                                    contentPadding = PaddingValues(HaloTheme.spacings.m8),
                                )
                            }
                        }
                    }
                    // Gap between the type and name fields, present only when the type field is.
                    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
                }
                // Same focus rule as the type field: while the name field is focused, each
                // composition reports its error as cleared.
                val nameFieldInteractionSource = remember { MutableInteractionSource() }
                val nameFieldFocused by nameFieldInteractionSource.collectIsFocusedAsState()
                if (nameFieldFocused) {
                    onNameFieldErrorChange(false)
                }
                // Local text keyed on document.name: typing updates it at once and sends
                // NameChanged, and whenever the state's name changes, the copy is rebuilt from it.
                // For example, typing abc shows abc immediately. If the component then stores abc,
                // nothing visible changes; if it stores a different value, that value replaces the
                // text; if it leaves the name untouched, the typed text stays. A null name shows
                // as empty.
                var documentName by remember(document.name) {
                    mutableStateOf(
                        document.name.orEmpty()
                    )
                }
                // Unlike the type field, an error here also switches the field to ERROR styling,
                // not just the label text.
                HaloTextField(
                    value = documentName,
                    onValueChange = {
                        documentName = it
                        onNameChange(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("WriteOffCreateContent_DocumentNameField"),
                    state = if (nameFieldError) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                    label = {
                        if (nameFieldError) {
                            Text(stringResource(Res.string.features_write_off_v2__error))
                        } else {
                            Text(stringResource(Res.string.features_write_off_v2__document_name))
                        }
                    },
                    lineLimits = TextFieldLineLimits.MultiLine(maxHeightInLines = 2),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Done,
                    ),
                    interactionSource = nameFieldInteractionSource,
                )
            }
        }
        // The three header items are emitted even with no reasons, as empty items, so the indices
        // before the reason rows stay fixed and REASONS_HEADER_INDEX keeps pointing at the header.
        item(key = REASONS_HEADER_OFFSET_KEY) {
            if (reasons.isNotEmpty()) {
                Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            }
        }
        item(key = REASONS_HEADER_KEY) {
            if (reasons.isNotEmpty()) {
                ReasonHeader()
            }
        }
        // The start and end strips use the surface colour, framing the surface-coloured reason
        // rows as one block under the header.
        item(key = REASONS_START_OFFSET_KEY) {
            if (reasons.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(HaloTheme.spacings.m8)
                        .background(HaloTheme.colors.surface),
                )
            }
        }
        // Rows are keyed by code, so two reasons with the same code would give LazyColumn a
        // duplicate key, which it rejects. The selected row is the one equal to document.reason.
        // clickable comes before padding, so the padded area responds to taps too.
        items(
            items = reasons,
            key = { REASON_PREFIX + it.code }
        ) { reason ->
            Text(
                text = reason.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (document.reason == reason) HaloTheme.colors.surfaceContainerLow
                        else HaloTheme.colors.surface
                    )
                    .clickable { onReasonSelect(reason) }
                    .padding(HaloTheme.spacings.m8),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyLarge,
            )
        }
        item(key = REASONS_END_OFFSET_KEY) {
            if (reasons.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(HaloTheme.spacings.m8)
                        .background(HaloTheme.colors.surface),
                )
            }
        }
    }
    // Pinned copy of the reasons header once the list is scrolled past it
    if (reasons.isNotEmpty() && showReasonHeaderState) {
        // Drawn after the LazyColumn in the same Box, so it lies on top of the list at TopCenter;
        // its divider and separate test tag set it apart from the inline header.
        ReasonHeader(
            modifier = Modifier.align(Alignment.TopCenter),
            showDivider = true,
            testTag = "WriteOffCreateContent_PinnedReasonHeader",
        )
    }
}

/**
 * Uppercased reason prompt on the surfaceContainerLow background. The bottom divider is added
 * through then only when showDivider is set. The inline header uses the defaults, while the pinned
 * copy passes showDivider and its own tag.
 */
@Composable
private fun ReasonHeader(
    modifier: Modifier = Modifier,
    showDivider: Boolean = false,
    testTag: String = "WriteOffCreateContent_ReasonHeader"
) {
    Text(
        text = stringResource(Res.string.features_write_off_v2__choose_write_off_reason).uppercase(),
        modifier = modifier
            .fillMaxWidth()
            .background(HaloTheme.colors.surfaceContainerLow)
            .then(
                if (showDivider) Modifier.borderBottom(
                    color = HaloTheme.colors.outlineVariant,
                    thickness = 1.dp,
                )
                else Modifier
            )
            .padding(HaloTheme.spacings.m8)
            .testTag(testTag),
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.labelMedium,
    )
}
