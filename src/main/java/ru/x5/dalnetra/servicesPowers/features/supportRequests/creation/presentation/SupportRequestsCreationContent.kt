/*
 * Builds the support request creation screen in Compose: the top bar, a scrollable form and a
 * bottom bar with the Create button. `Content` reads the component's state and turns each UI
 * callback into an `Intent` posted to `SupportRequestsCreationComponent`. `ScreenContent` draws
 * only from the state and the callbacks it is given, so the preview can drive it with a default
 * `State` and no-op lambdas. The smaller private composables draw the breadcrumbs, the theme and
 * inventory selectors and the description field. A Create tap sets a local pending flag, and the
 * intent is posted only after the software keyboard has fully closed.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__create
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__creation_unavailable_description
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__creation_unavailable_title
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__description
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__new_request
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__support_request_description_placeholder

import compose.icons.TablerIcons
import compose.icons.tablericons.AlertCircle
import compose.icons.tablericons.ArrowNarrowLeft
import compose.icons.tablericons.Keyboard

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.breadcrumbs.LegacyHorizontalBreadcrumbs
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyClickableTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.markup.html.HtmlConverter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.SupportBanner
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.SupportRequestAttachments
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.SupportRequestInitiatorInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.SupportRequestTemplateFields
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.UiObserversRequiredFieldComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldContainer
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldContentPadding
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldInnerVerticalGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldModifier
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.fieldSectionGap
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.SupportRequestFieldTitle
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common.supportRequestFieldLayout
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.locators.SupportRequestsCreationLocators
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate

/**
 * Entry point for the component's UI, written as an extension on the component so it can read
 * `uiState` and `snackbar` and call `postIntent`. It is long because every form callback is wired
 * to its own intent here, and it holds no form state of its own beyond the pending-create flag.
 */
@Suppress("LongMethod")
@Composable
fun SupportRequestsCreationComponent.Content() {
    // Everything below runs inside `BaseScreenComponentContent`, which receives the component
    // itself. Keyboard tracking, the deferred create effect and the rendering of `ScreenContent`
    // all live in its content lambda.
    BaseScreenComponentContent(this) {
        // Bottom inset of the IME in pixels, read with the current density. It is 0 when the
        // keyboard is hidden and takes values in between while the keyboard animates. Reading it
        // here recomposes this scope each time the inset changes.
        val imeBottomPadding = WindowInsets.ime.getBottom(LocalDensity.current)
        // Any non-zero inset counts as visible, so a keyboard that is still sliding down keeps
        // creation on hold until the inset reaches exactly 0.
        val imeVisible = imeBottomPadding > 0
        // Set by the Create button instead of posting the intent at once. It is held only by
        // `remember`, so a pending create is dropped if this composable leaves the composition
        // before the keyboard closes.
        val pendingCreate = remember { mutableStateOf(false) }
        // Creation is deferred until the keyboard is hidden
        LaunchedEffect(pendingCreate.value, imeVisible) {
            // The effect restarts whenever the flag or the keyboard visibility changes. Example:
            // the user taps Create while typing, so the flag becomes true while `imeVisible` is
            // still true and this returns. As the keyboard finishes closing, the inset drops to 0,
            // the effect restarts with `imeVisible` false and the code falls through. If the
            // keyboard was already hidden, the first run after the tap falls through at once.
            if (!pendingCreate.value || imeVisible) return@LaunchedEffect
            // The flag is cleared before posting so later restarts of the effect, such as the
            // keyboard opening and closing again, do not post a second `CreateClicked` for one
            // tap.
            pendingCreate.value = false
            // Inside `LaunchedEffect` the receiver is a `CoroutineScope`, so `this@Content` is
            // needed to reach the component's `postIntent`. The same qualified receiver is used in
            // every callback below for consistency.
            this@Content.postIntent(SupportRequestsCreationComponent.Intent.CreateClicked)
        }
        // The state is read through a cast to the component's `State` type. A value of any other
        // type would throw a `ClassCastException` here during composition.
        val state = uiState.value as SupportRequestsCreationComponent.State
        // Each lambda forwards its arguments unchanged into one intent. The select and checkbox
        // callbacks post the same `FieldSelectOrCheckboxChanged` intent. The three limited-number
        // multi-input callbacks post the same intents as the text multi-input ones. Only
        // `onCreateClick` differs: it sets `pendingCreate` instead of posting.
        ScreenContent(
            state = state,
            snackbarHost = snackbar,
            onBackClick = {
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.Back)
            },
            onCatalogLevelSelect = {
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.CatalogLevelSelected(it))
            },
            onThemeSelectorClick = {
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.ThemeSelectorClicked)
            },
            onInventorySelectorClick = {
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.InventorySelectorClicked)
            },
            onFieldSelectValueChange = { id, value ->
                this@Content.postIntent(
                    SupportRequestsCreationComponent.Intent.FieldSelectOrCheckboxChanged(
                        id,
                        value,
                    ),
                )
            },
            onFieldCheckboxValueChange = { id, value ->
                this@Content.postIntent(
                    SupportRequestsCreationComponent.Intent.FieldSelectOrCheckboxChanged(
                        id,
                        value,
                    ),
                )
            },
            onFieldTextChange = { id, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldTextChanged(id, value))
            },
            onFieldDateChange = { id, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldDateChanged(id, value))
            },
            onFieldDateOnlyAfterNextDayChange = { id, value ->
                this@Content.postIntent(
                    SupportRequestsCreationComponent.Intent
                        .FieldDateOnlyAfterNextDayChanged(id, value),
                )
            },
            onFieldDateTimeChange = { id, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldDateTimeChanged(id, value))
            },
            onFieldDateTimeRangeStartChange = { id, value ->
                this@Content.postIntent(
                    SupportRequestsCreationComponent.Intent
                        .FieldDateTimeRangeStartChanged(id, value),
                )
            },
            onFieldDateTimeRangeEndChange = { id, value ->
                this@Content.postIntent(
                    SupportRequestsCreationComponent.Intent
                        .FieldDateTimeRangeEndChanged(id, value),
                )
            },
            onFieldPreparedFileClick = { id ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldPreparedFileClicked(id))
            },
            onDescriptionChange = { text ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.DescriptionChanged(text))
            },
            onAddPhotoClick = {
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.AddPhotoClicked)
            },
            onAddFileClick = {
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.AddFileClicked)
            },
            onAttachmentFileClick = { id ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.AttachmentFileClicked(id))
            },
            onAttachmentFileDeleteClick = { id ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.AttachmentFileDeleteClicked(id))
            },
            onAttachmentPhotoClick = { id ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.AttachmentPhotoClicked(id))
            },
            onAttachmentPhotoDeleteClick = { id ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.AttachmentPhotoDeleteClicked(id))
            },
            onAddPhoneNumberClick = {
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.InitiatorAddPhoneNumberClicked)
            },
            onEditPhoneNumberClick = {
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.InitiatorEditPhoneNumberClicked)
            },
            onCreateClick = {
                pendingCreate.value = true
            },
            onFieldNumberInputChange = { id, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldNumberInputChanged(id, value))
            },
            onFieldSelectApiIntegrationHrClick = { id ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldSelectApiIntegrationHrClicked(id))
            },
            onFieldMultiSelectValueToggle = { id, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldMultiSelectValueToggle(id, value))
            },
            onFieldTableMultiSelectValueToggle = { id, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldTableMultiSelectValueToggle(id, value))
            },
            onFieldTextMultiInputChange = { fieldId, index, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldTextMultiInputChange(fieldId, index, value))
            },
            onFieldTextMultiInputAddRow = { fieldId ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldTextMultiInputAddRow(fieldId))
            },
            onFieldTextMultiInputDeleteRow = { fieldId, index ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldTextMultiInputDeleteRow(fieldId, index))
            },
            onFieldLimitedNumberInputChange = { fieldId, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldLimitedNumberInputChange(fieldId, value))
            },
            onFieldLimitedNumberMultiInputChange = { fieldId, index, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldTextMultiInputChange(fieldId, index, value))
            },
            onFieldLimitedNumberMultiInputAddRow = { fieldId ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldTextMultiInputAddRow(fieldId))
            },
            onFieldLimitedNumberMultiInputDeleteRow = { fieldId, index ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldTextMultiInputDeleteRow(fieldId, index))
            },
            onFieldDateNoTimeRangeStartChange = { fieldId, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldDateNoTimeRangeStartChange(fieldId, value))
            },
            onFieldDateNoTimeRangeEndChange = { fieldId, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldDateNoTimeRangeEndChange(fieldId, value))
            },
            onFieldTextToBriefDescriptionChange = { fieldId, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldTextToBriefDescriptionChange(fieldId, value))
            },
            onFieldDateToBriefDescriptionChange = { fieldId, value ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldDateToBriefDescriptionChange(fieldId, value))
            },
            onFieldObserversRequiredAdd = {
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldObserversRequiredAdd)
            },
            onFieldObserversRequiredRemove = { employeeId ->
                this@Content.postIntent(SupportRequestsCreationComponent.Intent.FieldObserversRequiredRemove(employeeId))
            },
        )
    }
}

/**
 * Renders the whole screen from `state` and reports user actions only through the callbacks it is
 * given, which is why the preview can call it directly. Field-specific callbacks are passed down
 * unchanged to `SupportRequestTemplateFields` and the other section composables. Field ids are
 * `Int`, except that observers are removed by a `Long` employee id.
 */
@Composable
private fun ScreenContent(
    state: SupportRequestsCreationComponent.State,
    snackbarHost: @Composable () -> Unit,
    onBackClick: () -> Unit,
    onCatalogLevelSelect: (UiSupportRequestsCatalogLevel) -> Unit,
    onThemeSelectorClick: () -> Unit,
    onInventorySelectorClick: () -> Unit,
    onFieldSelectValueChange: (Int, String) -> Unit,
    onFieldCheckboxValueChange: (Int, String) -> Unit,
    onFieldTextChange: (Int, String) -> Unit,
    onFieldDateChange: (Int, LocalDate?) -> Unit,
    onFieldDateOnlyAfterNextDayChange: (Int, LocalDate?) -> Unit,
    onFieldDateTimeChange: (Int, LocalDateTime?) -> Unit,
    onFieldDateTimeRangeStartChange: (Int, LocalDateTime?) -> Unit,
    onFieldDateTimeRangeEndChange: (Int, LocalDateTime?) -> Unit,
    onFieldPreparedFileClick: (Int) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onAddPhotoClick: () -> Unit,
    onAddFileClick: () -> Unit,
    onAttachmentFileClick: (Int) -> Unit,
    onAttachmentFileDeleteClick: (Int) -> Unit,
    onAttachmentPhotoClick: (Int) -> Unit,
    onAttachmentPhotoDeleteClick: (Int) -> Unit,
    onAddPhoneNumberClick: () -> Unit,
    onEditPhoneNumberClick: () -> Unit,
    onCreateClick: () -> Unit,
    onFieldNumberInputChange: (Int, String) -> Unit,
    onFieldSelectApiIntegrationHrClick: (Int) -> Unit,
    onFieldMultiSelectValueToggle: (Int, String) -> Unit,
    onFieldTableMultiSelectValueToggle: (Int, String) -> Unit,
    onFieldTextMultiInputChange: (Int, Int, String) -> Unit,
    onFieldTextMultiInputAddRow: (Int) -> Unit,
    onFieldTextMultiInputDeleteRow: (Int, Int) -> Unit,
    onFieldLimitedNumberInputChange: (Int, String) -> Unit,
    onFieldLimitedNumberMultiInputChange: (Int, Int, String) -> Unit,
    onFieldLimitedNumberMultiInputAddRow: (Int) -> Unit,
    onFieldLimitedNumberMultiInputDeleteRow: (Int, Int) -> Unit,
    onFieldDateNoTimeRangeStartChange: (Int, LocalDate?) -> Unit,
    onFieldDateNoTimeRangeEndChange: (Int, LocalDate?) -> Unit,
    onFieldTextToBriefDescriptionChange: (Int, String) -> Unit,
    onFieldDateToBriefDescriptionChange: (Int, LocalDate?) -> Unit,
    onFieldObserversRequiredAdd: () -> Unit,
    onFieldObserversRequiredRemove: (Long) -> Unit,
) {
    // Captured once so both the Create button and the description field's Done action can clear
    // focus, which also closes the keyboard.
    val focusManager = LocalFocusManager.current
    // The whole scaffold, including its top and bottom bars, is passed as content to
    // `LegacyFullScreenLoader`, with its visibility driven by `state.isLoading`.
    LegacyFullScreenLoader(visible = state.isLoading) {
        // `imePadding` on the scaffold lifts the bottom bar and content above the keyboard. The
        // form column later consumes the scaffold padding so inset handling further down is not
        // applied twice.
        Scaffold(
            modifier =
                Modifier
                    .fillMaxSize()
                    .imePadding()
                    .testTag("SupportRequestsCreationContent_Screen"),
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.features_supportRequests_creation__new_request),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = onBackClick,
                            modifier = Modifier.testTag("SupportRequestsCreationContent_BackButton"),
                        ) {
                            // The icon carries no content description. The back button's test tag
                            // is the hook that UI tests use to find it.
                            Icon(imageVector = TablerIcons.ArrowNarrowLeft, contentDescription = null)
                        }
                    },
                )
            },
            bottomBar = {
                HaloFixedButtonBar(containerColor = HaloTheme.colors.surfaceVariant) {
                    // The Create button exists only when there is no loading error. With an error
                    // the bar is still drawn, but it is empty.
                    if (state.loadingErrorMessage == null) {
                        // Focus is cleared with `force = true` before `onCreateClick`, so the
                        // focused text field gives up focus and the keyboard starts closing. That
                        // closing is what lets the deferred create effect in `Content` fire. The
                        // button is disabled while creation is blocked or while attachments are
                        // still uploading. `weight(1f)` lets it fill the bar's row.
                        HaloPrimaryLargeButton(
                            onClick = {
                                focusManager.clearFocus(force = true)
                                onCreateClick()
                            },
                            modifier =
                                Modifier
                                    .weight(1f)
                                    .testTag("SupportRequestsCreationContent_CreateButton"),
                            enabled = !state.creationBlocked && !state.isUploadingAttachments,
                        ) {
                            Text(
                                text = stringResource(
                                    Res.string.features_supportRequests_creation__create,
                                ),
                            )
                        }
                    }
                }
            },
            snackbarHost = snackbarHost,
            containerColor = HaloTheme.colors.surface,
        ) { padding ->
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // A loading error replaces the whole form with an empty-state message, so no
                // field, attachment or initiator section is composed in that case.
                if (state.loadingErrorMessage != null) {
                    HaloEmptyState(
                        text = state.loadingErrorMessage ?: "—",
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .testTag("SupportRequestsCreationContent_ErrorState"),
                    )
                } else {
                    // Local copies of the shared field layout values. They give the header,
                    // template fields, description, attachments, observers and initiator sections
                    // the same gaps, padding and base modifier.
                    val verticalGap = fieldSectionGap
                    val contentPadding = fieldContentPadding
                    val itemModifier = fieldModifier
                    // The scroll position is remembered across recompositions, so form updates
                    // caused by intents do not jump the user back to the top.
                    val scrollState = rememberScrollState()
                    // Modifier order matters here. Scaffold padding is applied and then marked as
                    // consumed before `verticalScroll`, so the scrollable area sits between the
                    // bars. `animateContentSize` animates height changes when sections appear or
                    // disappear, such as after a theme is chosen.
                    Column(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(padding)
                                .consumeWindowInsets(padding)
                                .verticalScroll(scrollState)
                                .animateContentSize()
                                .testTag("SupportRequestsCreationContent_FormScroll"),
                        verticalArrangement = Arrangement.spacedBy(verticalGap),
                    ) {
                        // Header group: optional breadcrumbs, the theme selector that is always
                        // shown, the optional inventory selector and the optional unavailable
                        // banner. It has its own `animateContentSize` so changes inside it animate
                        // separately from the rest of the form.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .animateContentSize(),
                            verticalArrangement = Arrangement.spacedBy(verticalGap),
                        ) {
                            // Breadcrumbs are shown only when the state asks for them. Tapping any
                            // level reports that level through `onCatalogLevelSelect`.
                            if (state.showCatalogBreadcrumbs) {
                                SupportRequestCatalogBreadcrumbs(
                                    items = state.catalogLevels,
                                    onCatalogLevelSelect = onCatalogLevelSelect,
                                )
                            }

                            // With no theme chosen yet, the field shows a dash instead of an empty
                            // string, while the field's hint text is still shown.
                            SupportRequestThemeSelectorField(
                                text = state.theme?.name ?: "—",
                                onClick = onThemeSelectorClick,
                                contentPadding = contentPadding,
                                modifier = itemModifier
                                    .testTag("SupportRequestsCreationContent_ThemeSelector"),
                            )

                            // The inventory selector is optional. Its label may be null, and the
                            // field composable turns null into empty text.
                            if (state.showInventorySelector) {
                                SupportRequestInventorySelectorField(
                                    text = state.inventoryNumberLabel,
                                    onClick = onInventorySelectorClick,
                                    contentPadding = contentPadding,
                                    modifier = itemModifier
                                        .testTag("SupportRequestsCreationContent_InventorySelector"),
                                )
                            }
                            // `creationUnavailable` only controls this banner. Disabling the
                            // Create button and hiding the lower sections depend on the separate
                            // `creationBlocked` flag.
                            if (state.creationUnavailable) {
                                SupportBanner(
                                    title = stringResource(
                                        Res.string.features_supportRequests_creation__creation_unavailable_title,
                                    ),
                                    additionalText = stringResource(
                                        Res.string.features_supportRequests_creation__creation_unavailable_description,
                                    ),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(contentPadding)
                                        .testTag("SupportRequestsCreationContent_UnavailableBanner"),
                                    leadingIcon = {
                                        Icon(imageVector = TablerIcons.AlertCircle, contentDescription = null)
                                    },
                                )
                            }
                        }

                        // Dynamic template fields are composed only once a template is present,
                        // and every field callback is handed through unchanged.
                        state.template?.let { template ->
                            SupportRequestTemplateFields(
                                fields = template.fields,
                                onFieldSelectValueChange = onFieldSelectValueChange,
                                onFieldCheckboxValueChange = onFieldCheckboxValueChange,
                                onFieldTextChange = onFieldTextChange,
                                onFieldDateChange = onFieldDateChange,
                                onFieldDateOnlyAfterNextDayChange = onFieldDateOnlyAfterNextDayChange,
                                onFieldDateTimeChange = onFieldDateTimeChange,
                                onFieldDateTimeRangeStartChange = onFieldDateTimeRangeStartChange,
                                onFieldDateTimeRangeEndChange = onFieldDateTimeRangeEndChange,
                                onFieldPreparedFileClick = onFieldPreparedFileClick,
                                onFieldNumberInputChange = onFieldNumberInputChange,
                                onFieldSelectApiIntegrationHrClick = onFieldSelectApiIntegrationHrClick,
                                onFieldMultiSelectValueToggle = onFieldMultiSelectValueToggle,
                                onFieldTableMultiSelectValueToggle = onFieldTableMultiSelectValueToggle,
                                onFieldTextMultiInputChange = onFieldTextMultiInputChange,
                                onFieldTextMultiInputAddRow = onFieldTextMultiInputAddRow,
                                onFieldTextMultiInputDeleteRow = onFieldTextMultiInputDeleteRow,
                                onFieldLimitedNumberInputChange = onFieldLimitedNumberInputChange,
                                onFieldLimitedNumberMultiInputChange = onFieldLimitedNumberMultiInputChange,
                                onFieldLimitedNumberMultiInputAddRow = onFieldLimitedNumberMultiInputAddRow,
                                onFieldLimitedNumberMultiInputDeleteRow = onFieldLimitedNumberMultiInputDeleteRow,
                                onFieldDateNoTimeRangeStartChange = onFieldDateNoTimeRangeStartChange,
                                onFieldDateNoTimeRangeEndChange = onFieldDateNoTimeRangeEndChange,
                                onFieldTextToBriefDescriptionChange = onFieldTextToBriefDescriptionChange,
                                onFieldDateToBriefDescriptionChange = onFieldDateToBriefDescriptionChange,
                                contentPadding = contentPadding,
                                modifier = itemModifier,
                            )
                        }

                        // When creation is blocked, the description, attachments, observers and
                        // initiator sections are left out, and the Create button is also disabled.
                        // These sections use the tighter inner gap instead of the section gap.
                        if (!state.creationBlocked) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.spacedBy(fieldInnerVerticalGap),
                            ) {
                                // The description depends on the template and is skipped when none
                                // is loaded. Pressing Done clears focus without force, unlike the
                                // Create button.
                                state.template?.let { template ->
                                    SupportRequestDescriptionField(
                                        template = template,
                                        onDescriptionChange = onDescriptionChange,
                                        onDone = { focusManager.clearFocus() },
                                        contentPadding = contentPadding,
                                        modifier = itemModifier
                                            .testTag("SupportRequestsCreationContent_DescriptionField"),
                                    )
                                }

                                // Attachments are shown only when the state holds an attachments
                                // model. Every add, open and delete action is passed through by
                                // id.
                                state.attachments?.let { attachments ->
                                    SupportRequestAttachments(
                                        attachments = attachments,
                                        onAddPhotoClick = onAddPhotoClick,
                                        onAddFileClick = onAddFileClick,
                                        onAttachmentFileClick = onAttachmentFileClick,
                                        onAttachmentFileDeleteClick = onAttachmentFileDeleteClick,
                                        onAttachmentPhotoClick = onAttachmentPhotoClick,
                                        onAttachmentPhotoDeleteClick = onAttachmentPhotoDeleteClick,
                                        contentPadding = contentPadding,
                                        modifier = itemModifier
                                            .testTag("SupportRequestsCreationContent_Attachments"),
                                    )
                                }

                                // Observers need both the `showObserversField` flag and a
                                // template, because the selected observers, the required flag and
                                // the error text all come from the template.
                                if (state.showObserversField) {
                                    // The observer callbacks carry no field id: adding takes no
                                    // argument, and removing passes only the employee's `Long` id.
                                    state.template?.let { template ->
                                        UiObserversRequiredFieldComponent(
                                            selectedEmployees = template.selectedObservers,
                                            required = template.isObserversRequired,
                                            error = template.observersError,
                                            onObserversRequiredAdd = onFieldObserversRequiredAdd,
                                            onObserversRequiredRemove = onFieldObserversRequiredRemove,
                                            contentPadding = contentPadding,
                                            modifier = itemModifier
                                                .testTag("SupportRequestsCreationContent_ObserversField"),
                                        )
                                    }
                                }

                                // Initiator info is shown when present. Whether the phone number
                                // can be edited comes from a separate state flag, not from the
                                // initiator model.
                                state.initiator?.let { initiator ->
                                    SupportRequestInitiatorInfo(
                                        initiator = initiator,
                                        onAddPhoneNumberClick = onAddPhoneNumberClick,
                                        onEditPhoneNumberClick = onEditPhoneNumberClick,
                                        modifier = itemModifier
                                            .testTag("SupportRequestsCreationContent_Initiator"),
                                        contentPadding = contentPadding,
                                        isPhoneNumberEditable = state.isInitiatorPhoneEditable,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the screen with a default `State` and no-op callbacks, so whatever the default state
 * describes (loading, error or an empty form) is what appears.
 */
@Composable
private fun SupportRequestsCreationScreenPreview() {
    // Wrapped in `HaloThemeFlowColumnPreview`, which supplies the Halo theme that `ScreenContent`
    // reads its colors and spacings from.
    HaloThemeFlowColumnPreview {
        // Every callback must be supplied, because `ScreenContent` has no default parameters.
        ScreenContent(
            state = SupportRequestsCreationComponent.State(),
            snackbarHost = {},
            onBackClick = {},
            onCatalogLevelSelect = {},
            onThemeSelectorClick = {},
            onInventorySelectorClick = {},
            onFieldSelectValueChange = { _, _ -> },
            onFieldCheckboxValueChange = { _, _ -> },
            onFieldTextChange = { _, _ -> },
            onFieldDateChange = { _, _ -> },
            onFieldDateOnlyAfterNextDayChange = { _, _ -> },
            onFieldDateTimeChange = { _, _ -> },
            onFieldDateTimeRangeStartChange = { _, _ -> },
            onFieldDateTimeRangeEndChange = { _, _ -> },
            onFieldPreparedFileClick = {},
            onFieldNumberInputChange = { _, _ -> },
            onFieldSelectApiIntegrationHrClick = {},
            onFieldMultiSelectValueToggle = { _, _ -> },
            onFieldTableMultiSelectValueToggle = { _, _ -> },
            onFieldTextMultiInputChange = { _, _, _ -> },
            onFieldTextMultiInputAddRow = {},
            onFieldTextMultiInputDeleteRow = { _, _ -> },
            onFieldLimitedNumberInputChange = { _, _ -> },
            onFieldLimitedNumberMultiInputChange = { _, _, _ -> },
            onFieldLimitedNumberMultiInputAddRow = {},
            onFieldLimitedNumberMultiInputDeleteRow = { _, _ -> },
            onFieldDateNoTimeRangeStartChange = { _, _ -> },
            onFieldDateNoTimeRangeEndChange = { _, _ -> },
            onFieldTextToBriefDescriptionChange = { _, _ -> },
            onFieldDateToBriefDescriptionChange = { _, _ -> },
            onDescriptionChange = {},
            onAddPhotoClick = {},
            onAddFileClick = {},
            onAttachmentFileClick = {},
            onAttachmentFileDeleteClick = {},
            onAttachmentPhotoClick = {},
            onAttachmentPhotoDeleteClick = {},
            onAddPhoneNumberClick = {},
            onEditPhoneNumberClick = {},
            onCreateClick = {},
            onFieldObserversRequiredAdd = {},
            onFieldObserversRequiredRemove = {},
        )
    }
}

/**
 * Draws the catalog path as a horizontal row of small secondary buttons. Each button reports its
 * own level when tapped, including the current last level.
 */
@Composable
private fun SupportRequestCatalogBreadcrumbs(
    items: List<UiSupportRequestsCatalogLevel>,
    onCatalogLevelSelect: (UiSupportRequestsCatalogLevel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // `LegacyHorizontalBreadcrumbs` calls `itemContent` with each item's index, which is compared
    // against `items.lastIndex` to style the final level.
    LegacyHorizontalBreadcrumbs(
        modifier = modifier.fillMaxWidth(),
        items = items,
        contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8),
        itemContent = { index, item ->
            HaloSecondarySmallButton(
                onClick = { onCatalogLevelSelect(item) },
                modifier = Modifier.testTag(SupportRequestsCreationLocators.breadcrumb(item.id)),
                colors = if (index == items.lastIndex) {
                    // Only the last level uses the primary content color. Example: with three
                    // levels, index 2 equals `lastIndex` 2 and is highlighted, while indexes 0 and
                    // 1 use the default colors.
                    HaloSecondarySmallButtonDefaults.colors(contentColor = HaloTheme.colors.primary)
                } else {
                    // Earlier levels keep the default secondary colors but remain clickable, so
                    // the user can step back to them.
                    HaloSecondarySmallButtonDefaults.colors()
                },
            ) {
                // Each button shows the level's name and carries a test tag built from the level
                // id, so tests can pick a specific level.
                Text(text = item.name)
            }
        },
    )
}

/**
 * Read-only, clickable text field for the chosen theme. Picking happens elsewhere after `onClick`,
 * and the field only shows the `text` it receives.
 */
@Composable
private fun SupportRequestThemeSelectorField(
    text: String,
    onClick: () -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // The label and hint are inline string literals, unlike the other texts on this screen, which
    // come from `Res`. The shared field layout modifier applies the given content padding.
    LegacyClickableTextField(
        text = text,
        onClick = onClick,
        modifier = modifier.supportRequestFieldLayout(contentPadding),
        label = { Text(text = "Тема обращения") },
        hint = { Text(text = "Выберите тему обращения для продолжения создания обращения") },
        trailingIcon = { Icon(imageVector = TablerIcons.Keyboard, contentDescription = null) },
    )
}

/**
 * Same clickable-field pattern as the theme selector, but it accepts a nullable label for the
 * selected inventory number.
 */
@Composable
private fun SupportRequestInventorySelectorField(
    text: String?,
    onClick: () -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // A null label is shown as empty text, so the field looks blank until a number is chosen.
    LegacyClickableTextField(
        text = text.orEmpty(),
        onClick = onClick,
        modifier = modifier.supportRequestFieldLayout(contentPadding),
        label = { Text(text = "Выберите номер для списка") },
        hint = {
            Text(text = "Необходимо выбрать номер, устройство/услуга которого/ой нуждается в обслуживании.")
        },
        trailingIcon = { Icon(imageVector = TablerIcons.Keyboard, contentDescription = null) },
    )
}

/**
 * Editable multiline description field inside the shared field container, with a title that marks
 * it as required, an error state and an error line below. The text shown is derived from the
 * template's description, and each edit is reported through `onDescriptionChange`.
 */
@Composable
private fun SupportRequestDescriptionField(
    template: UiSupportRequestTemplate,
    onDescriptionChange: (String) -> Unit,
    onDone: () -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // The description is converted from HTML to a plain string, and `remember` is keyed on the raw
    // description so the conversion runs again only when that value changes. A null description
    // becomes an empty string before conversion.
    val descriptionText = remember(template.description) {
        HtmlConverter.htmlToString(template.description.orEmpty())
    }
    // The container applies the shared content padding and stacks the title, the input and the
    // error line.
    SupportRequestFieldContainer(
        contentPadding = contentPadding,
        modifier = modifier,
    ) {
        // `== true` treats a null `needDescription` as not required, so the required marker
        // appears only when the template sets it to true.
        SupportRequestFieldTitle(
            isRequired = template.needDescription == true,
            text = stringResource(Res.string.features_supportRequests_creation__description),
        )
        // The field grows from 4 to 10 lines before it scrolls internally. Sentences
        // capitalization applies, and the IME action is Done, which calls `onDone` to clear focus
        // instead of inserting a new line.
        HaloTextField(
            modifier = Modifier.fillMaxWidth(),
            text = descriptionText,
            onTextChange = onDescriptionChange,
            lineLimits = TextFieldLineLimits.MultiLine(
                minHeightInLines = DESCRIPTION_MIN_LINES,
                maxHeightInLines = DESCRIPTION_MAX_LINES,
            ),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done,
            ),
            onKeyboardActionButtonClick = { onDone() },
            state = if (template.descriptionError != null) {
                // Any non-null `descriptionError` puts the input in the error style. The message
                // itself is drawn separately by `SupportRequestFieldError` below.
                HaloTextFieldState.ERROR
            } else {
                HaloTextFieldState.DEFAULT
            },
            placeholder = {
                Text(
                    text = stringResource(
                        Res.string.features_supportRequests_creation__support_request_description_placeholder,
                    ),
                )
            },
        )
        // It receives the same `descriptionError` that chose the input's error style.
        SupportRequestFieldError(error = template.descriptionError)
    }
}

/**
 * Upper bound, in lines, for the description input's height before its text scrolls.
 */
private const val DESCRIPTION_MAX_LINES = 10
/**
 * Lower bound, in lines, so an empty description still shows a four-line input.
 */
private const val DESCRIPTION_MIN_LINES = 4
