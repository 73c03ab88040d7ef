/*
 * Builds the screen for creating a write-off document: the user picks a type, enters a name and
 * chooses a reason, then taps Create. The screen class connects a view model to Compose. User
 * actions are posted as UI events, state is read back from uiState, and route events from the view
 * model become navigation calls: pop, launching the GK auth activity, or replacing the screen with
 * the document detail. CreationForm draws the form as one LazyColumn. A copy of the reasons header
 * is overlaid at the top once the inline header has scrolled to the top of the list. Both field
 * errors are cleared when their field gains focus, and they scroll the list back to the top when
 * they appear.
 */
package ru.x5.mrm.writeOffGk.ui.creation

import ru.x5.mrm.composeUiComponents.radio.AppRadioButton
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.ui.creation.model.WriteOffDocumentCreationRouteEvent
import ru.x5.mrm.writeOffGk.ui.creation.model.WriteOffDocumentCreationUIEvent
import ru.x5.mrm.writeOffGk.ui.creation.model.WriteOffDocumentCreationUIState
import ru.x5.mrm.writeOffGk.ui.detail.DocumentDetailScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentType
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffReason

@Parcelize
class WriteOffDocumentCreationScreen : VMScreen<
        WriteOffDocumentCreationUIEvent,
        WriteOffDocumentCreationUIState,
        WriteOffDocumentCreationRouteEvent>() {

    /**
     * viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
     * does not create a new one. The star in the return type leaves the fourth type argument of
     * the base view model open.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<WriteOffDocumentCreationUIEvent, WriteOffDocumentCreationUIState, WriteOffDocumentCreationRouteEvent, *> {
        return viewModel<WriteOffDocumentCreationViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails at composition time if no navigator or router has been provided
        // higher in the tree.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // System back does not pop the stack directly. It posts BackClick, and the stack is popped
        // only when the view model answers with a Back route event.
        BackHandler {
            postEvent(WriteOffDocumentCreationUIEvent.BackClick)
        }

        // The launcher has to be registered during composition, so it is created here, before any
        // route event can ask for it. Only a true result posts GkAuthSuccess; a false result posts
        // nothing and the user stays on this screen.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful) {
                postEvent(WriteOffDocumentCreationUIEvent.GkAuthSuccess)
            }
        }

        // Each route event type maps to exactly one navigation action. The GK auth launch passes
        // Any() as the contract input, and this code does not read that input.
        RouteEventsEffect { event ->
            when (event) {
                is WriteOffDocumentCreationRouteEvent.Back -> navigator.pop()
                is WriteOffDocumentCreationRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
                is WriteOffDocumentCreationRouteEvent.DocumentDetail -> {
                    // replace is used instead of a push, so the detail screen takes this screen's
                    // place and back from the detail does not come back to a finished creation
                    // form.
                    navigator.replace(
                        DocumentDetailScreen(event.documentId, event.typeCode)
                            .withTransition(NodeTransition.SlideFromRightToLeft)
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Init is the first event the view model receives from this screen, posted from InitEffect
        // rather than on every recomposition.
        InitEffect {
            postEvent(WriteOffDocumentCreationUIEvent.Init)
        }

        AppTheme {
            SystemUi {
                val keyboardController = LocalSoftwareKeyboardController.current
                val focusManager = LocalFocusManager.current

                // onDismiss sets uiMessage back to null, so the LaunchedEffect below, which
                // restarts whenever uiMessage changes, shows each new non-null message once. The
                // !! is needed because uiMessage is a property, which Kotlin will not smart-cast.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })

                LaunchedEffect(uiMessage) {
                    if (uiMessage != null) {
                        uiMessageHostState.show(uiMessage!!)
                    }
                }

                val reason = uiState.document.reason
                // Only a non-null, non-empty reason code enables Create. For example, a null
                // reason or a code of "" gives false, and a code of "R1" gives true. The type and
                // the name do not affect this flag. remember is keyed on the reason object, so the
                // derived state is rebuilt when the reason changes.
                val createButtonEnabled by remember(reason) {
                    derivedStateOf { !uiState.document.reason?.code.isNullOrEmpty() }
                }

                // LoaderV2 wraps the whole scaffold, so the loading state covers the top bar, the
                // footer and the form together.
                LoaderV2(isLoading) {
                    AppScaffold(
                        modifier = Modifier,
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.create_document),
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(WriteOffDocumentCreationUIEvent.BackClick) }) {
                                        Icon(
                                            imageVector = Icons.Default.ArrowBack,
                                            contentDescription = "Back"
                                        )
                                    }
                                }
                            )
                        },
                        bottomBar = {
                            AppFooterBar({
                                // The keyboard is hidden and focus is cleared before Create is
                                // posted. The form clears a field's error while that field is
                                // focused, so an error set in reply to Create would vanish at once
                                // if the name field still had focus.
                                AppPrimaryButton(
                                    text = stringResource(R.string.create),
                                    onClick = {
                                        keyboardController?.hide()
                                        focusManager.clearFocus()
                                        postEvent(WriteOffDocumentCreationUIEvent.Create)
                                    },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(AppTheme.dimens.offset.side),
                                    enabled = createButtonEnabled
                                )
                            })
                        }
                    ) { paddingValues ->
                        Box(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize()
                                .background(AppTheme.colors.background5),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // A loading error replaces the whole form with an empty state, and its
                            // button posts Retry. The Create footer stays visible in this case.
                            if (uiState.loadingError) {
                                ListEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    text = stringResource(R.string.create_write_off_document_data_loading_error),
                                    textColor = AppTheme.colors.negative,
                                    icon = AppTheme.icons.x24.crossOutlined,
                                    iconColor = AppTheme.colors.negative,
                                    buttonText = stringResource(R.string.try_again),
                                    onButtonClick = {
                                        postEvent(WriteOffDocumentCreationUIEvent.Retry)
                                    }
                                )
                            } else {
                                // Type selection posts the nested type value of the chosen item
                                // (it.type), not the UI item itself. Reasons are posted as the UI
                                // reason object.
                                CreationForm(
                                    document = uiState.document,
                                    types = uiState.types,
                                    showTypeField = uiState.showTypeField,
                                    onTypeSelected = { postEvent(WriteOffDocumentCreationUIEvent.TypeSelected(it.type)) },
                                    typeFieldError = uiState.typeFieldError,
                                    onTypeFieldErrorChanged = {
                                        postEvent(WriteOffDocumentCreationUIEvent.TypeFieldErrorChanged(it))
                                    },
                                    onNameChanged = { postEvent(WriteOffDocumentCreationUIEvent.NameChanged(it)) },
                                    nameFieldError = uiState.nameFieldError,
                                    onNameFieldErrorChanged = {
                                        postEvent(WriteOffDocumentCreationUIEvent.NameFieldErrorChanged(it))
                                    },
                                    reasons = uiState.reasons,
                                    onReasonSelected = {
                                        postEvent(WriteOffDocumentCreationUIEvent.ReasonSelected(it))
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wait in milliseconds before the type dropdown opens on its own, giving the field time to appear
 * first.
 */
private const val SHOW_TYPE_DROPDOWN_DELAY = 300L
/**
 * Passed to the name field as its symbol counter limit.
 */
private const val NAME_MAX_SYMBOLS = 42

/**
 * Keeps only two pieces of local state, the list scroll position and whether the dropdown is open;
 * everything else comes in as parameters. The BoxScope receiver lets the overlaid reasons header
 * align to the top of the list.
 */
@Composable
internal fun BoxScope.CreationForm(
    document: UiWriteOffDocument,
    types: SnapshotStateList<UiWriteOffDocumentType>,
    showTypeField: Boolean,
    onTypeSelected: (UiWriteOffDocumentType) -> Unit,
    typeFieldError: Boolean,
    onTypeFieldErrorChanged: (Boolean) -> Unit,
    onNameChanged: (String) -> Unit,
    nameFieldError: Boolean,
    onNameFieldErrorChanged: (Boolean) -> Unit,
    reasons: SnapshotStateList<UiWriteOffReason>,
    onReasonSelected: (UiWriteOffReason) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()
    // Becomes true once the item at REASONS_HEADER_INDEX (the inline header) or a later item is
    // the first visible one. derivedStateOf recomposes readers only when this boolean flips, not
    // on every scroll offset.
    val showReasonHeader by remember {
        derivedStateOf { listState.firstVisibleItemIndex >= REASONS_HEADER_INDEX }
    }
    // Held with plain remember, so a configuration change resets the dropdown to closed.
    var typeFieldExpanded by remember { mutableStateOf(false) }

    // Keyed on two booleans rather than on the list, so this reruns only when the field appears or
    // the list goes from empty to non-empty. Changing a key during the 300 ms wait cancels the
    // coroutine, and then the dropdown is not opened.
    LaunchedEffect(showTypeField, types.isNotEmpty()) {
        if (showTypeField && types.isNotEmpty()) {
            delay(SHOW_TYPE_DROPDOWN_DELAY)
            typeFieldExpanded = true
        }
    }

    // Scrolls to item 0, where both fields sit. Because the effect reruns only when a flag
    // changes, a second failed Create with the same flags already set does not scroll again.
    LaunchedEffect(typeFieldError, nameFieldError) {
        if (typeFieldError || nameFieldError) {
            listState.animateScrollToItem(0)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    ) {
        // Fixed keys keep the scroll position attached to the right rows when the reasons list
        // changes.
        item(key = LIST_START_OFFSET_KEY) {
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.side))
        }
        item(key = TYPE_NAME_KEY) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.surface)
                    .borderBottom(AppTheme.colors.divider, 1.dp)
                    .padding(AppTheme.dimens.offset.side)
            ) {
                // With showTypeField false, the card holds only the name field and the spacer
                // below the type row is left out too.
                if (showTypeField) {
                    ExposedDropdownMenuBox(
                        expanded = typeFieldExpanded,
                        onExpandedChange = { typeFieldExpanded = !typeFieldExpanded },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // While the type field is focused, every recomposition calls
                        // onTypeFieldErrorChanged(false), so its error stays cleared as long as
                        // the user is on the field.
                        val interactionSource = remember { MutableInteractionSource() }
                        if (interactionSource.collectIsFocusedAsState().value) onTypeFieldErrorChanged(false)

                        // Shows the selected type's name, or an empty text so the placeholder
                        // appears. menuAnchor ties the menu's position and width to this field.
                        AppTextFieldNonEditable(
                            text = document.type?.name.orEmpty(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .menuAnchor(),
                            error = typeFieldError,
                            labelText = stringResource(R.string.select_write_off_type),
                            placeholderText = stringResource(R.string.not_selected),
                            trailingBox = {
                                Icon(
                                    icon = if (typeFieldExpanded) {
                                        AppTheme.icons.x24.arrowDropUp
                                    } else AppTheme.icons.x24.arrowDropDown,
                                    tint = AppTheme.colors.iconSecondary
                                )
                            },
                            maxLines = 3,
                            decorationType = AppTextFieldDefaults.DecorationType.FILLED,
                            dimensions = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.FILLED.dimensions() },
                            colors = AppTextFieldDefaults.run { AppTextFieldDefaults.DecorationType.FILLED.textFieldColors() },
                            interactionSource = interactionSource
                        )
                        // exposedDropdownSize makes the menu as wide as the anchor. Dismissing the
                        // menu also clears focus, which keeps the field from staying focused after
                        // it closes.
                        DropdownMenu(
                            modifier = Modifier
                                .background(AppTheme.colors.modal)
                                .exposedDropdownSize(),
                            expanded = typeFieldExpanded,
                            onDismissRequest = {
                                typeFieldExpanded = false
                                focusManager.clearFocus()
                            }
                        ) {
                            // The selected type is found by equality with document.type and is
                            // shown with a darker background and medium text.
                            types.forEach { type ->
                                DropdownMenuItem(
                                    modifier = Modifier.background(
                                        if (document.type == type) {
                                            AppTheme.colors.background20
                                        } else AppTheme.colors.transparent
                                    ),
                                    contentPadding = PaddingValues(AppTheme.dimens.offset.dp16),
                                    text = {
                                        Text(
                                            text = type.name,
                                            color = AppTheme.colors.textPrimary,
                                            style = if (document.type == type) {
                                                AppTheme.typography.body1Medium
                                            } else AppTheme.typography.body1
                                        )
                                    },
                                    onClick = {
                                        typeFieldExpanded = false
                                        focusManager.clearFocus()
                                        onTypeSelected(type)
                                    }
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp12))
                }
                // This is a separate interaction source from the type field's, so focus on one
                // field clears only its own error.
                val interactionSource = remember { MutableInteractionSource() }
                if (interactionSource.collectIsFocusedAsState().value) onNameFieldErrorChanged(false)

                // A local copy of the name, reset whenever document.name changes. Typing updates
                // it at once and posts NameChanged. If the view model stores a different value,
                // the key changes and the field shows that value. A null name is shown as an empty
                // field.
                var documentName by remember(document.name) { mutableStateOf(document.name ?: "") }
                AppTextField(
                    text = documentName,
                    onTextChanged = {
                        documentName = it
                        onNameChanged(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    error = nameFieldError,
                    labelText = stringResource(R.string.document_name),
                    counterMaxSymbols = NAME_MAX_SYMBOLS,
                    maxLines = 2,
                    interactionSource = interactionSource
                )
            }
        }
        // These wrapper items are added even when there are no reasons and then draw nothing. This
        // keeps the item indices fixed, which REASONS_HEADER_INDEX depends on.
        item(key = REASONS_HEADER_OFFSET_KEY) {
            if (reasons.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.height(AppTheme.dimens.offset.side)
                )
            }
        }
        item(key = REASONS_HEADER_KEY) {
            if (reasons.isNotEmpty()) {
                ReasonHeader()
            }
        }
        item(key = REASONS_START_OFFSET_KEY) {
            if (reasons.isNotEmpty()) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimens.offset.side)
                        .background(AppTheme.colors.surface)
                )
            }
        }
        // Keys are built from reason codes, so codes must be unique within reasons, because
        // LazyColumn rejects duplicate keys.
        items(items = reasons, key = { REASON_PREFIX + it.code }) { reason ->
            ReasonItem(reasons, document, keyboardController, focusManager, onReasonSelected, reason)
        }
        item(key = REASONS_END_OFFSET_KEY) {
            if (reasons.isNotEmpty()) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimens.offset.side)
                        .background(AppTheme.colors.surface)
                )
            }
        }
    }
    // Drawn after the LazyColumn, so it sits on top of the list. It uses a divider that the inline
    // header does not have, so the header stays separated from the rows scrolling under it.
    if (reasons.isNotEmpty() && showReasonHeader) {
        ReasonHeader(Modifier.align(Alignment.TopCenter), showDivider = true)
    }
}

/**
 * Used both as the inline list item with no divider and as the pinned overlay with a divider. The
 * text is upper-cased at runtime.
 */
@Composable
private fun ReasonHeader(modifier: Modifier = Modifier, showDivider: Boolean = false) {
    Text(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background5)
            .then(if (showDivider) {
                Modifier.borderBottom(AppTheme.colors.divider, 1.dp)
            } else Modifier)
            .padding(AppTheme.dimens.offset.side),
        text = stringResource(R.string.choose_write_off_reason).uppercase(),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.overline
    )
}

private const val LIST_START_OFFSET_KEY = "LIST_START_OFFSET"
private const val TYPE_NAME_KEY = "TYPE_NAME"
private const val REASONS_HEADER_OFFSET_KEY = "REASONS_HEADER_OFFSET"
private const val REASONS_HEADER_KEY = "REASONS_HEADER"
private const val REASONS_START_OFFSET_KEY = "REASONS_START_OFFSET"
private const val REASON_PREFIX = "REASON_"
/**
 * Offset of the radio button inside a reason row, in dp.
 */
private const val REASON_BUTTON_OFFSET = 32
/**
 * Index of the inline header item: 0 is the start spacer, 1 the type and name card, 2 the header
 * spacer, 3 the header.
 */
private const val REASONS_HEADER_INDEX = 3
private const val REASONS_END_OFFSET_KEY = "REASONS_END_OFFSET"

// One reason of the list: a radio button checked for the document's reason; choosing it hides the keyboard and
// clears the name field's focus before the choice is handed on.
@Composable
private fun ReasonItem(
    reasons: SnapshotStateList<UiWriteOffReason>,
    document: UiWriteOffDocument,
    keyboardController: SoftwareKeyboardController?,
    focusManager: FocusManager,
    onReasonSelected: (UiWriteOffReason) -> Unit,
    reason: UiWriteOffReason,
) {
    // Every row except the last gets a bottom divider; the last one is found by equality with
    // lastOrNull(). The checked state compares codes, not objects, so a reason with the same code
    // as the document's is shown as checked.
    AppRadioButton(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .then(if (reason != reasons.lastOrNull()) {
                Modifier.borderBottom(AppTheme.colors.divider, 1.dp)
            } else Modifier),
        checked = document.reason?.code == reason.code,
        buttonOffset = REASON_BUTTON_OFFSET.dp,
        paddings = PaddingValues(AppTheme.dimens.offset.side),
        onChecked = {
            keyboardController?.hide()
            focusManager.clearFocus()
            onReasonSelected(reason)
        },
    ) {
        Text(
            text = reason.name,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1,
        )
    }
}
