/*
 * Renders the editing screen for an act's details with Compose Material3 and the Halo design
 * components. The Content extension reads the component's UI state and passes it to the stateless
 * ActsDisagreementDetailsEditContent, together with the component's postIntent and the message
 * host. It also keeps two local flags that show a date picker dialog and a time picker dialog.
 * dateSelected and timeSelected merge a picker result with the stored instant, converted in the
 * system time zone, and post one DateSelected intent. The content shows a loader over a scaffold
 * with back, save and send actions, text fields that post ChangeText intents tagged with a Field
 * value, and two private helpers for read-only label/value pairs.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.ActsDisagreementDetailsEditComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.detailsEdit.ActsDisagreementDetailsEditComponent.State
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.DatePickerDialog
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.TimePickerDialog
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.toEpochMillis
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.toLocalDate
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dropdown1
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Scaffold
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__acceptor_name
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__act_creator
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__button_haloprimarysmall
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__car_number
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__car_type
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__commission_decision
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__date_receiving
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__description_of_defects
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__director_name
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__driver_name
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__number_defects
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__security_name
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__supplier
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__text_palettes_plan
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__textbutton_save
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__time_receiving
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__ttn_number
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details__vehicle_status
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__products_in_supply
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_details_edit__text_palettes_fact
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__number_format
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Entry composable for the component. The picker visibility flags live in remember here, not in
 * the component's State, so they reset when this composable leaves composition. The component only
 * sees the resulting intents.
 */
@Deprecated("")
@Composable
fun ActsDisagreementDetailsEditComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Set to true by the date field's click callback and to false by the dialog's dismiss
    // callback. It only decides whether DatePickerDialog is composed.
    var showDatePicker by remember { mutableStateOf(false) }
    // The time picker's counterpart of showDatePicker: set by onTimeClick and cleared by the
    // dialog's onDismiss.
    var showTimePicker by remember { mutableStateOf(false) }

    // uiState and messageHostState are read inside this block and feed the stateless content and
    // its snackbar slot.
    ScreenMviComponentContent(component = this) {
        // A delegated read, so this block recomposes whenever the component publishes a new state.
        val state by uiState
        // details.dateTime is turned into a LocalDateTime in the device's current system zone. The
        // result is null when there are no details or no stored value, and both pickers then open
        // without a preset. ActsDisagreementDetailsEditContent repeats the same conversion for
        // display, so the shown value and the edited value agree while the zone stays the same.
        val parsedDateTime = state.details?.dateTime?.toLocalDateTime(TimeZone.currentSystemDefault())

        // postIntent is remembered as a method reference keyed on the component, so the lambda
        // stays stable across recompositions. The two click lambdas capture the delegated flags
        // and only flip them to true; they post no intent.
        ActsDisagreementDetailsEditContent(
            state = state,
            onIntent = remember(this@Content) { this@Content::postIntent },
            auraMessageHost = { AuraMessageHost(hostState = messageHostState) },
            onDateClick = remember { { showDatePicker = true } },
            onTimeClick = remember { { showTimePicker = true } },
            modifier = modifier,
        )

        // onDateSelect is keyed on parsedDateTime as well as the component. The captured value is
        // the latest stored date-time, so a picked date is merged with the current time of day and
        // not with a stale one from an earlier composition.
        if (showDatePicker) {
            // Only the date part is handed to the dialog, as epoch millis via toEpochMillis. The
            // time of day is set aside and reattached in dateSelected.
            DatePickerDialog(
                headline = "",
                onDateSelect = remember(this@Content, parsedDateTime) {
                    { millis: Long? -> this@Content.dateSelected(parsedDateTime, millis) }
                },
                onDismiss = remember { { showDatePicker = false } },
                initialDate =
                    parsedDateTime
                        ?.date
                        ?.toEpochMillis(),
            )
        }
        // The time picker is preset with parsedDateTime?.time, or none when nothing is stored.
        // onSubmit is keyed on parsedDateTime for the same reason as onDateSelect, so the merge
        // uses the current date.
        if (showTimePicker) {
            TimePickerDialog(
                time =
                    parsedDateTime
                        ?.time,
                onDismiss = remember { { showTimePicker = false } },
                onSubmit = remember(this@Content, parsedDateTime) {
                    { selectedTime: LocalTime -> this@Content.timeSelected(parsedDateTime, selectedTime) }
                },
            )
        }
    }
}

// Keeps the current time (or midnight) and replaces the date with the picked one.
private fun ActsDisagreementDetailsEditComponent.dateSelected(dateTime: LocalDateTime?, millis: Long?) {
    // If millis is null, nothing is posted and the stored value stays unchanged. Example: with a
    // stored value of 14:30 on one day, picking another day gives that new day at 14:30; with no
    // stored value it gives the new day at 00:00.
    millis
        ?.toLocalDate()
        ?.let {
            // Midnight is the fallback only when no date-time is stored yet. Otherwise the stored
            // time of day is kept as it is.
            val time = dateTime?.time ?: LocalTime(hour = 0, minute = 0)
            val localDateTime = LocalDateTime(
                date = it,
                time = time,
            )
            // The intent carries a full LocalDateTime. timeSelected posts the same intent type, so
            // the component receives one kind of update for both pickers.
            postIntent(Intent.DateSelected(localDateTime))
        }
}

// Keeps the current date (or today) and replaces the time with the picked one.
private fun ActsDisagreementDetailsEditComponent.timeSelected(dateTime: LocalDateTime?, selectedTime: LocalTime) {
    // This always posts, because selectedTime is non-null. Example: with no stored value,
    // submitting 09:15 posts today's date at 09:15. With a stored value, only the time of day
    // changes and the date stays.
    LocalDateTime(
        date = dateTime?.date ?: LocalDate.now(),
        time = selectedTime,
    ).let { postIntent(Intent.DateSelected(it)) }
}

/**
 * Stateless body of the screen. Apart from the scroll state it keeps nothing of its own. Every
 * user action leaves through onIntent, except the date and time clicks, which go to the two
 * callbacks that open the dialogs.
 */
@Composable
internal fun ActsDisagreementDetailsEditContent(
    modifier: Modifier,
    state: ActsDisagreementDetailsEditComponent.State,
    onIntent: (ActsDisagreementDetailsEditComponent.Intent) -> Unit,
    auraMessageHost: @Composable () -> Unit,
    onDateClick: () -> Unit,
    onTimeClick: () -> Unit,
) {
    // The whole scaffold, top and bottom bars included, sits inside the loader, which is driven
    // only by state.isLoading.
    LegacyFullScreenLoader(visible = state.isLoading) {
        // Theme tokens are read once here and captured by all the nested layout lambdas below.
        val spacings = HaloTheme.spacings
        val colors = HaloTheme.colors
        val typography = HaloTheme.typography

        // The top bar title formats state.title, or an empty string when it is null, into the
        // number-format resource. The subtitle is passed through as is. The snackbar slot renders
        // whatever auraMessageHost composes.
        Scaffold(
            modifier = modifier.fillMaxSize(),
            topBar = {
                HaloTopBar(
                    title = stringResource(
                        Res.string.features_processes_acts_disagreement__number_format,
                        state.title.orEmpty()
                    ),
                    subtitle = state.subtitle,
                    navigationIcon = {
                        HaloIconButton(
                            onClick = { onIntent(ActsDisagreementDetailsEditComponent.Intent.BackClick) },
                        ) {
                            // The surrounding icon button posts BackClick. What the back action
                            // does is left to the component.
                            Icon(HaloIcons.X24.ChevronLeft)
                        }
                    },
                )
            },
            bottomBar = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .background(colors.surface)
                        .padding(spacings.m8),
                    horizontalArrangement = Arrangement.spacedBy(spacings.m6),
                    verticalAlignment = Alignment.Top
                ) {
                    // Save and Send each take weight(1f), so they split the row width equally
                    // after the m6 gap. Neither button gets an enabled flag, so both stay
                    // clickable even while state holds field errors.
                    HaloSecondarySmallButton(
                        onClick = { onIntent(ActsDisagreementDetailsEditComponent.Intent.SaveClick) },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(stringResource(Res.string.features_acts_disagreement_details__textbutton_save))
                    }

                    // Send posts SendClick. It differs from Save only in its intent, its label and
                    // its primary style.
                    HaloPrimarySmallButton(
                        onClick = { onIntent(ActsDisagreementDetailsEditComponent.Intent.SendClick) },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(stringResource(Res.string.features_acts_disagreement_details__button_haloprimarysmall))
                    }

                    Spacer(modifier = Modifier.height(spacings.m2))
                }
            },
            snackbarHost = { auraMessageHost() },
            containerColor = colors.surface,
        ) { innerPadding ->
            // Without details only the scaffold padding is kept
            val details = state.details ?: run {
                Spacer(modifier = Modifier.padding(innerPadding))
                // Returning from the Scaffold content lambda skips the whole form. The form comes
                // back on the first recomposition after state.details becomes non-null.
                return@Scaffold
            }
            // Converted again in the current system zone. It is used here only to fill the date
            // and time fields shown below.
            val dateTime = details.dateTime?.toLocalDateTime(TimeZone.currentSystemDefault())

            // Modifier order matters. innerPadding comes first, so the background stops at the
            // bars. verticalScroll comes before the vertical m4 padding, so that padding scrolls
            // with the content. The colors.background shows in the m6 gaps between the
            // surface-coloured sections.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .background(colors.background)
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = spacings.m4),
                verticalArrangement = Arrangement.spacedBy(spacings.m6),
                horizontalAlignment = Alignment.Start
            ) {
                // The clickable modifier sits before the padding, so the whole padded row reacts
                // to a tap and posts DefectsClick. The defect list itself is opened elsewhere.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.surface)
                        .clickable { onIntent(ActsDisagreementDetailsEditComponent.Intent.DefectsClick) }
                        .padding(spacings.m8),
                    horizontalArrangement = Arrangement.spacedBy(spacings.m4),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the text column take the width left over after the chevron
                    // icon.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The section title is cut to one line with an ellipsis, so the row height
                        // stays fixed whatever the translation length.
                        Text(
                            text = stringResource(Res.string.features_acts_disagreement_details_edit__products_in_supply),
                            color = colors.onSurface,
                            style = typography.bodyLarge,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )
                        // details.defectListSize is passed as the format argument of the
                        // number-of-defects string. No plural resource is used here.
                        Text(
                            text = stringResource(
                                Res.string.features_acts_disagreement_details__number_defects,
                                details.defectListSize
                            ),
                            color = colors.outlineVariant,
                            style = typography.labelMedium,
                        )
                    }

                    // The chevron only shows that the row leads somewhere. It has no click handler
                    // of its own.
                    Icon(HaloIcons.X16.Chevron1Right)
                }

                // First section: TTN and supplier, receipt date and time, pallet counts, defect
                // description and act creator, all on the surface colour.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.surface)
                        .padding(spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(spacings.m6),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spacings.m4),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // ttnNumber is passed straight through, so it is a non-null String on
                        // details. The supplier beside it is nullable and falls back to an empty
                        // string.
                        ReadOnlyField(
                            title = stringResource(Res.string.features_acts_disagreement_details__ttn_number),
                            value = details.ttnNumber,
                            modifier = Modifier.weight(1f),
                        )

                        ReadOnlyField(
                            title = stringResource(Res.string.features_acts_disagreement_details__supplier),
                            value = details.supplier.orEmpty(),
                            modifier = Modifier.weight(1f),
                        )
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(spacings.m4),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Shows the date as dd_MM_yyyy, or an empty string when there is no value.
                        // A click goes to onDateClick, not to onIntent, so it only opens the
                        // dialog.
                        ReadOnlyClickableField(
                            title = stringResource(Res.string.features_acts_disagreement_details__date_receiving),
                            value = dateTime
                                ?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) }
                                .orEmpty(),
                            onClick = onDateClick,
                            modifier = Modifier.weight(1f),
                        )

                        // Shows the time in the hh_mm format, or an empty string. A click only
                        // opens the time dialog.
                        ReadOnlyClickableField(
                            title = stringResource(Res.string.features_acts_disagreement_details__time_receiving),
                            value = dateTime
                                ?.let { LocalDateTimeFormat.hh_mm.format(it.time) }
                                .orEmpty(),
                            onClick = onTimeClick,
                            modifier = Modifier.weight(1f),
                        )
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(spacings.m6),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The text comes from state.palletsPlanText, not from details. Each
                        // keystroke posts ChangeText with PALLETS_PLAN, and the field shows the
                        // text only after the component writes it back into state. A non-null
                        // palletsPlanError switches the field to ERROR and shows that text as the
                        // hint; a null error leaves the hint null.
                        HaloTextField(
                            text = state.palletsPlanText,
                            onTextChange = {
                                onIntent(
                                    ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                        ActsDisagreementDetailsEditComponent.Field.PALLETS_PLAN,
                                        it
                                    )
                                )
                            },
                            modifier = Modifier.weight(1f),
                            label = { Text(stringResource(Res.string.features_acts_disagreement_details__text_palettes_plan)) },
                            state = if (state.palletsPlanError != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                            hint = state.palletsPlanError?.let { error -> { Text(error) } }
                        )

                        // Same pattern as the plan field, tagged PALLETS_FACT and driven by
                        // palletsFactText and palletsFactError.
                        HaloTextField(
                            text = state.palletsFactText,
                            onTextChange = {
                                onIntent(
                                    ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                        ActsDisagreementDetailsEditComponent.Field.PALLETS_FACT,
                                        it
                                    )
                                )
                            },
                            modifier = Modifier.weight(1f),
                            label = { Text(stringResource(Res.string.features_acts_disagreement_details_edit__text_palettes_fact)) },
                            state = if (state.palletsFactError != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                            hint = state.palletsFactError?.let { error -> { Text(error) } }
                        )
                    }

                    // The description field gets no state or hint arguments, so it never shows an
                    // error, whatever the component holds.
                    HaloTextField(
                        text = state.defectDescriptionText,
                        onTextChange = {
                            onIntent(
                                ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                    ActsDisagreementDetailsEditComponent.Field.DESCRIPTION,
                                    it
                                )
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(Res.string.features_acts_disagreement_details__description_of_defects)) },
                    )

                    // The creator is shown read-only, with an empty string when it is null. It has
                    // no intent and cannot be edited.
                    ReadOnlyField(
                        title = stringResource(Res.string.features_acts_disagreement_details__act_creator),
                        value = details.creator.orEmpty(),
                    )
                }

                // Vehicle section: number and type share a row with equal weights, and the status
                // spans the full width below.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.surface)
                        .padding(spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(spacings.m6),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(spacings.m6),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Tagged VEHICLE_NUMBER. Its error and hint come from vehicleNumberError
                        // in the same way as the pallet fields.
                        HaloTextField(
                            text = state.vehicleNumberText,
                            onTextChange = {
                                onIntent(
                                    ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                        ActsDisagreementDetailsEditComponent.Field.VEHICLE_NUMBER,
                                        it
                                    )
                                )
                            },
                            modifier = Modifier.weight(1f),
                            label = { Text(stringResource(Res.string.features_acts_disagreement_details__car_number)) },
                            state = if (state.vehicleNumberError != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                            hint = state.vehicleNumberError?.let { error -> { Text(error) } }
                        )

                        // Tagged VEHICLE_TYPE and driven by vehicleTypeText and vehicleTypeError.
                        HaloTextField(
                            text = state.vehicleTypeText,
                            onTextChange = {
                                onIntent(
                                    ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                        ActsDisagreementDetailsEditComponent.Field.VEHICLE_TYPE,
                                        it
                                    )
                                )
                            },
                            modifier = Modifier.weight(1f),
                            label = { Text(stringResource(Res.string.features_acts_disagreement_details__car_type)) },
                            state = if (state.vehicleTypeError != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                            hint = state.vehicleTypeError?.let { error -> { Text(error) } }
                        )
                    }

                    // Tagged VEHICLE_STATUS. It is full width because it sits outside the row
                    // above.
                    HaloTextField(
                        text = state.vehicleStatusText,
                        onTextChange = {
                            onIntent(
                                ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                    ActsDisagreementDetailsEditComponent.Field.VEHICLE_STATUS,
                                    it
                                )
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(Res.string.features_acts_disagreement_details__vehicle_status)) },
                        state = if (state.vehicleStatusError != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                        hint = state.vehicleStatusError?.let { error -> { Text(error) } }
                    )
                }

                // Section for the commission decision and the four people's names, each on its own
                // full-width line.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colors.surface)
                        .padding(spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(spacings.m6),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The commission decision, like the description, has no error or hint
                    // arguments, so it always stays in the default state.
                    HaloTextField(
                        text = state.commissionDecisionText,
                        onTextChange = {
                            onIntent(
                                ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                        ActsDisagreementDetailsEditComponent.Field.COMMISSION_DECISION,
                                    it
                                )
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(Res.string.features_acts_disagreement_details__commission_decision)) },
                    )

                    // The director, acceptor, security and driver fields below repeat the same
                    // pattern. Each has its own text, its own Field tag and its own error value,
                    // and a non-null error switches that field to ERROR with the error text as its
                    // hint.
                    HaloTextField(
                        text = state.directorText,
                        onTextChange = {
                            onIntent(
                                ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                    ActsDisagreementDetailsEditComponent.Field.DIRECTOR,
                                    it
                                )
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(Res.string.features_acts_disagreement_details__director_name)) },
                        state = if (state.directorError != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                        hint = state.directorError?.let { error -> { Text(error) } }
                    )

                    // Tagged ACCEPTOR and driven by acceptorText and acceptorError.
                    HaloTextField(
                        text = state.acceptorText,
                        onTextChange = {
                            onIntent(
                                ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                    ActsDisagreementDetailsEditComponent.Field.ACCEPTOR,
                                    it
                                )
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(Res.string.features_acts_disagreement_details__acceptor_name)) },
                        state = if (state.acceptorError != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                        hint = state.acceptorError?.let { error -> { Text(error) } }
                    )

                    // Tagged SECURITY and driven by securityText and securityError.
                    HaloTextField(
                        text = state.securityText,
                        onTextChange = {
                            onIntent(
                                ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                    ActsDisagreementDetailsEditComponent.Field.SECURITY,
                                    it
                                )
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(Res.string.features_acts_disagreement_details__security_name)) },
                        state = if (state.securityError != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                        hint = state.securityError?.let { error -> { Text(error) } }
                    )

                    // Tagged DRIVER and driven by driverText and driverError. It is the last field
                    // of the form.
                    HaloTextField(
                        text = state.driverText,
                        onTextChange = {
                            onIntent(
                                ActsDisagreementDetailsEditComponent.Intent.ChangeText(
                                    ActsDisagreementDetailsEditComponent.Field.DRIVER,
                                    it
                                )
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        label = { Text(stringResource(Res.string.features_acts_disagreement_details__driver_name)) },
                        state = if (state.driverError != null) HaloTextFieldState.ERROR else HaloTextFieldState.DEFAULT,
                        hint = state.driverError?.let { error -> { Text(error) } }
                    )
                }
            }
        }
    }
}

// Read-only field: a single-line label above its value.
@Composable
private fun ReadOnlyField(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied to the column, which is how the weight(1f) from the
    // TTN/supplier row reaches it.
    Column(
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // The label is kept to one line with an ellipsis, so side-by-side fields keep a matching
        // label height.
        Text(
            text = title,
            color = HaloTheme.colors.outlineVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = HaloTheme.typography.labelMedium,
        )

        // The value has no maxLines, so a long supplier or creator name wraps and makes that field
        // taller.
        Text(
            text = value,
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
        )
    }
}

// Read-only field with a title and a value that opens a selection on click.
@Composable
private fun ReadOnlyClickableField(
    title: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier (the weight) comes first, and fillMaxWidth then fills the weighted
    // slot. clickable sits after the background and before the padding, so the tap area covers the
    // whole filled shape, padding included.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.large,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all the width left after the dropdown icon, so the icon
        // stays at the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // The title is one line with an ellipsis, the same as ReadOnlyField, so the date and
            // time cells line up.
            Text(
                text = title,
                style = HaloTheme.typography.labelMedium,
                color = HaloTheme.colors.outlineVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // An empty string here leaves only the title visible, which is how a missing date or
            // time appears.
            Text(
                text = value,
                style = HaloTheme.typography.bodyLarge,
                color = HaloTheme.colors.onSurface,
            )
        }
        // contentDescription is null, so the icon is decorative; the row's click is the only
        // action.
        Icon(
            imageVector = HaloIcons.X24.dropdown1,
            contentDescription = null,
        )
    }
}
