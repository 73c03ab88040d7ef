/*
 * Shows a birth-date check screen for a shipment and reports the chosen date only when the confirm
 * button is pressed. The public composable shows the warning and responsibility texts from the
 * verification info and keeps the chosen date in remembered state. The private scaffold wrapper
 * turns the shared uiMessage state into shown messages and clears it when one is dismissed. The
 * calendar field lets the date be typed or picked in a dialog. Both paths write back into the
 * screen's date, which then drives the field's text and whether confirm is enabled.
 */
package ru.x5.mrm.fivepost.ui.shipment.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.dialog.DatePickerDialog
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.fivepost.data.model.ShipmentVerificationStatus
import ru.x5.mrm.resources.R

@Composable
fun FivePostShipmentBirthDateCheck(
    verificationInfo: ShipmentVerificationStatus.NeedToVerify,
    uiMessage: MutableState<UiMessage?>,
    onDismissRequest: () -> Unit,
    onDateSelected: (LocalDate) -> Unit,
    isShowLoading: Boolean = false
) {
    // Holds the date that confirm will send, and stays null until a typed value parses or the
    // dialog returns a date. It drives both the field's text and the button's enabled flag.
    var selectedDate: LocalDate? by remember { mutableStateOf<LocalDate?>(null) }
    AppScaffold(
        isShowLoading = isShowLoading,
        uiMessage = uiMessage,
        topBar = {
            AppTopBar(
                onBackClicked = onDismissRequest,
            )
        },
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            Surface(
                color = AppTheme.colors.negative
            ) {
                Text(
                    text = verificationInfo.warningMessage,
                    modifier = Modifier.padding(AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textWhite,
                    style = AppTheme.typography.body1
                )
            }
            Surface(
                color = AppTheme.colors.surface
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.offset.side),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side)
                ) {
                    // The field only reports dates upward. The text it shows comes back down
                    // through selectedDate, so storing a new date here also rewrites the field.
                    CalendarField(
                        onDateSelected = { selectedDate = it },
                        selectedDate = selectedDate,
                    )
                    Text(
                        text = verificationInfo.responsibilityMessage,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body1
                    )
                }
            }
            // Takes the Column's leftover height, so the confirm surface is placed after it.
            Spacer(Modifier.weight(1f))
            Surface(color = AppTheme.colors.surface) {
                AppPrimaryButton(
                    onClick = remember(onDateSelected) {
                        {
                            // The lambda is remembered only against onDateSelected, but it reads
                            // the delegated state at click time, so it always sends the latest
                            // date. While the date is null it does nothing, and the button is
                            // disabled in that case too.
                            selectedDate?.let(onDateSelected)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.dimens.offset.side),
                    enabled = selectedDate != null,
                    text = stringResource(R.string.confirm)
                )
            }
        }
    }
}

/**
 * Same name as the library scaffold. The call inside passes appScaffoldState, which this overload
 * lacks, so it resolves to the library version rather than recursing.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Dismissing a message writes null back into the shared state, so it is not shown again on the
    // next recomposition.
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = remember(uiMessage) {
            {
                uiMessage.value = null
            }
        }
    )
    // Keyed on the message value, so setting a new message restarts the effect and shows it. A
    // null value shows nothing, and setting an equal message again does not restart the effect.
    LaunchedEffect(uiMessage.value) {
        uiMessage.value?.let { uiMessageHostState.show(it) }
    }
    // The loader wraps the whole scaffold and is switched by isShowLoading.
    LoaderV2(isShowLoading) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = topBar,
            content = content,
        )
    }
}

@Composable
private fun AppTopBar(
    onBackClicked: () -> Unit
) {
    // Passes navigationIcon and title, which only the library top bar accepts, so this resolves to
    // the library version.
    AppTopBar(
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(
                    icon = AppTheme.icons.x24.cross,
                    tint = AppTheme.colors.iconPrimary
                )
            }
        },
        title = stringResource(R.string.five_post_shipment_check_birth_date_screen_title),
    )
}

@Composable
private fun CalendarField(
    onDateSelected: (LocalDate) -> Unit,
    selectedDate: LocalDate? = null
) {
    val textFieldValueFormatter = remember { DateTextValueFormatter() }
    val dateTimePattern = DateTimePattern.DD_MM_YYYY
    val errorState = remember {
        mutableStateOf<String?>(null)
    }
    // Keyed on selectedDate, so each new date from the parent recreates the state from the
    // formatted date and drops whatever was typed. With no date the field starts empty.
    val textState = remember(selectedDate) {
        mutableStateOf(selectedDate?.atStartOfDay()?.format(dateTimePattern) ?: "")
    }
    val isDialogShownState = remember {
        mutableStateOf(false)
    }
    val focusManager = LocalFocusManager.current
    val invalidDateString = stringResource(R.string.five_post_shipment_entered_date_incorrect_error)
    AppTextField(
        text = textState.value,
        onTextChanged = remember(textState, onDateSelected) {
            { value: String ->
                errorState.value = null
                // Each edit clears any error, keeps the raw text and tries a parse. Only a
                // successful parse is forwarded. A failed parse stays silent while typing, and the
                // error appears only on a keyboard action.
                textState.value = value
                runCatching {
                    LocalDate.parse(value, DateTimeFormatter.ofPattern(dateTimePattern.pattern))
                }.onSuccess(onDateSelected)
            }
        },
        error = errorState.value != null,
        labelText = stringResource(R.string.five_post_shipment_entered_date_birth_date_title),
        placeholderText = stringResource(R.string.five_post_shipment_entered_date_placeholder),
        trailingBox = {
            IconButton(
                onClick = remember {
                    {
                        // Only raises the flag. The dialog itself is composed after the early
                        // return below.
                        isDialogShownState.value = true
                    }
                },
                content = {
                    Icon(
                        icon = AppTheme.icons.x24.calendar,
                        tint = AppTheme.colors.iconSecondary
                    )
                }
            )
        },
        helperText = errorState.value,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onAny = remember<KeyboardActionScope.() -> Unit>(
                textState,
                invalidDateString,
                onDateSelected,
                focusManager
            ) {
                {
                    // Any keyboard action parses the current text again. If it fails, the error
                    // string becomes the helper text and flags the field. If it succeeds, the date
                    // is forwarded and focus is cleared, which dismisses the keyboard.
                    val date = runCatching {
                        LocalDate.parse(
                            textState.value,
                            DateTimeFormatter.ofPattern(dateTimePattern.pattern)
                        )
                    }.getOrNull()
                    if (date == null) {
                        errorState.value = invalidDateString
                    } else {
                        onDateSelected(date)
                        focusManager.clearFocus()
                    }
                }
            }
        ),
        textFormatter = textFieldValueFormatter
    )
    // Nothing more to compose while the dialog is hidden.
    if (!isDialogShownState.value) return
    DatePickerDialog(
        date = selectedDate,
        onDateSelect = remember(onDateSelected, focusManager) {
            {
                // Closes the dialog and clears any earlier typing error before forwarding the
                // picked date. Focus is then cleared so the keyboard does not come back.
                isDialogShownState.value = false
                errorState.value = null
                onDateSelected(it)
                focusManager.clearFocus()
            }
        },
        onDismissRequest = remember {
            {
                // Dismissing only closes the dialog, and the typed text and error stay as they
                // were.
                isDialogShownState.value = false
            }
        }
    )
}

@Preview
@Composable
private fun CheckBirthDateScreenPreview() {
    AppTheme {
    }
}
