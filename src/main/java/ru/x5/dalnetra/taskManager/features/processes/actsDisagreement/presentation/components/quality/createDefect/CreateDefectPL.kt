/*
 * Draws the defect form of an act of disagreement from the component's state and turns every user
 * action into an intent; the only data the form keeps itself is the quantity text being typed.
 * CreateDefectPL passes the state and the message host to CreateDefectForm. CreateDefectForm lays
 * out the fields with the helper composables below and shows the type and unit sheets and the date
 * and time pickers while their state flags are set. Dates and times travel as text in DateFormat
 * and TimeFormat: picked values are formatted before they are posted, and stored text is parsed
 * back only to preset the pickers.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__comment
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__defect_list_volume
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__production_date
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__production_time
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_defect_quantity_hint
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_defect_types_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_expiration_date_unit
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_percent_defect
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_photo_defect_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement_supplier_hint
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_acts_disagreement__expiration_date
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__add_defect_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__add_photo_action
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__create_defect_title
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__save
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ChevronLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dropdown1
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.CreateDefectComponent.State
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.bottomsheet.DefectExpirationUnitBottomSheet
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.bottomsheet.DefectTypesListBottomSheet
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect.model.DefectExpirationUnitType
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.DatePickerDialog
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.TimePickerDialog
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.toEpochMillis
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.pickers.toLocalDate

// The form's dates and times as the component reads them: "10.12.2026" and "08:00".
private val DateFormat = LocalDate.Format { dayOfMonth(); char('.'); monthNumber(); char('.'); year() }
/**
 * Hour and minute only, so a picked time loses any seconds when it is formatted, and text in
 * another shape cannot be parsed back to preset the picker.
 */
private val TimeFormat = LocalTime.Format { hour(); char(':'); minute() }

/**
 * The defect form: the product, the defect's kind, quantity (with its share), shelf life, production date and
 * time, supplier, comment and photos. Every edit goes to the component as an intent; the sheets and pickers open
 * when its state asks for them.
 */
@Composable
internal fun CreateDefectPL(component: CreateDefectComponent) {
    // The lambda receives uiState and messageHostState from ScreenMviComponentContent; reading
    // uiState through the delegate recomposes the form with each new state.
    ScreenMviComponentContent(component = component) {
        val state by uiState
        // The message host is passed as a composable so the Scaffold can place the component's
        // messages in its snackbar slot.
        CreateDefectForm(
            state = state,
            onIntent = component::postIntent,
            auraMessageHost = { AuraMessageHost(hostState = messageHostState) },
        )
    }
}

@Composable
private fun CreateDefectForm(
    state: State,
    onIntent: (Intent) -> Unit,
    auraMessageHost: @Composable () -> Unit,
) {
    // The product and most field values are nullable; each one shows as empty or is left out when
    // it is missing.
    val defect = state.defect
    // The form is drawn inside the loader that isLoading drives; the sheets and pickers are drawn
    // after it, outside its content.
    LegacyFullScreenLoader(visible = state.isLoading) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                HaloTopBar(
                    title = stringResource(
                        if (state.isEdit) {
                            // The title is chosen by isEdit: an edited defect gets this string and
                            // a new one the string below. The product's name, when known, is the
                            // subtitle.
                            Res.string.features_processes_acts_disagreement__create_defect_title
                        } else {
                            Res.string.features_processes_acts_disagreement__add_defect_title
                        }
                    ),
                    subtitle = defect.product?.name,
                    navigationIcon = {
                        HaloIconButton(onClick = { onIntent(Intent.BackClick) }) {
                            // Back only posts BackClick; leaving the screen is up to the
                            // component.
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
                        .background(HaloTheme.colors.surface)
                        .padding(HaloTheme.spacings.m8),
                ) {
                    // The save button is never disabled here; what saving does, including filling
                    // state.errors, is up to the component.
                    HaloPrimarySmallButton(
                        onClick = { onIntent(Intent.SaveClick) },
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(stringResource(Res.string.features_processes_acts_disagreement__save))
                    }
                }
            },
            snackbarHost = { auraMessageHost() },
            containerColor = HaloTheme.colors.surface,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState())
                    .padding(HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
            ) {
                // The PLU line appears only when the defect has a product.
                defect.product?.let { product ->
                    Text(
                        text = product.plu,
                        style = HaloTheme.typography.labelMedium,
                        color = HaloTheme.colors.outlineVariant,
                    )
                }

                // A missing type shows as an empty value. Clicking only posts PickDefectTypeClick;
                // the type sheet below opens once showDefectTypes is set in the state.
                SelectField(
                    title = stringResource(Res.string.features_acts_disagreement_defect_types_title),
                    value = defect.type.orEmpty(),
                    error = state.errors.type,
                    onClick = { onIntent(Intent.PickDefectTypeClick) },
                )

                // Holds the raw text the user typed, so the field is not rewritten with a
                // formatted number while typing. It lives only in the composition and starts empty
                // whenever this part is created anew.
                var quantityText by remember { mutableStateOf("") }
                Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6)) {
                    // The typed text is shown as long as it parses, with a comma read as a dot, to
                    // the state's quantity; otherwise the state's quantity is shown through
                    // formatNumber. For example, typing "2,50" posts that text, and once the state
                    // holds 2.5 the field still shows "2,50"; if the state holds 3.0 instead, it
                    // shows "3". With no quantity and empty text both sides are null, so the field
                    // stays empty.
                    FormTextField(
                        text = quantityText.takeIf { it.replace(',', '.').toFloatOrNull() == defect.quantity }
                            ?: defect.quantity?.let(::formatNumber).orEmpty(),
                        label = stringResource(Res.string.features_acts_disagreement_defect_quantity_hint),
                        error = state.errors.quantity,
                        onTextChange = {
                            quantityText = it
                            onIntent(Intent.QuantityChanged(it))
                        },
                        modifier = Modifier.weight(1f),
                    )
                    // The share is computed from the quantity, not typed.
                    ReadOnlyValue(
                        title = stringResource(Res.string.features_acts_disagreement_percent_defect),
                        value = defect.percent?.let { "${formatNumber(it)} %" }.orEmpty(),
                        error = state.errors.percent,
                        modifier = Modifier.weight(1f),
                    )
                }

                // Shelf life is a count and its unit, side by side in equal halves.
                Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6)) {
                    // The count is kept as text in the state and is posted unparsed with each
                    // edit.
                    FormTextField(
                        text = defect.expirationUnitCount.orEmpty(),
                        label = stringResource(Res.string.features_acts_disagreement__expiration_date),
                        error = state.errors.expirationUnitCount,
                        onTextChange = { onIntent(Intent.ExpirationUnitCountChanged(it)) },
                        modifier = Modifier.weight(1f),
                    )
                    // The unit is stored by name. nameOf maps it back to a
                    // DefectExpirationUnitType, and that type's string resource is shown. When
                    // nameOf finds none, the value is empty.
                    SelectField(
                        title = stringResource(Res.string.features_acts_disagreement_expiration_date_unit),
                        value = DefectExpirationUnitType.nameOf(defect.expirationUnitType)
                            ?.let { stringResource(it.strRsId) }
                            .orEmpty(),
                        error = state.errors.expirationUnitType,
                        onClick = { onIntent(Intent.PickExpirationUnitTypeClick) },
                        modifier = Modifier.weight(1f),
                    )
                }

                Row(horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6)) {
                    // Production date and time are shown here as the stored text in DateFormat and
                    // TimeFormat. They change only through the pickers further down.
                    SelectField(
                        title = stringResource(Res.string.features_acts_disagreement__production_date),
                        value = defect.dateCreated.orEmpty(),
                        error = state.errors.createdDate,
                        onClick = { onIntent(Intent.PickDateClick) },
                        modifier = Modifier.weight(1f),
                    )
                    SelectField(
                        title = stringResource(Res.string.features_acts_disagreement__production_time),
                        value = defect.timeCreated.orEmpty(),
                        error = state.errors.createdTime,
                        onClick = { onIntent(Intent.PickTimeClick) },
                        modifier = Modifier.weight(1f),
                    )
                }

                // Supplier and comment are free text posted on each change. The field always shows
                // the state's value, so what appears is whatever the component stored.
                FormTextField(
                    text = defect.supplierName.orEmpty(),
                    label = stringResource(Res.string.features_acts_disagreement_supplier_hint),
                    error = state.errors.supplierName,
                    onTextChange = { onIntent(Intent.SupplierChanged(it)) },
                )

                // An empty or missing comment shows as an empty field; its error comes from
                // state.errors.comment.
                FormTextField(
                    text = defect.comment.orEmpty(),
                    label = stringResource(Res.string.features_acts_disagreement__comment),
                    error = state.errors.comment,
                    onTextChange = { onIntent(Intent.CommentChanged(it)) },
                )

                // Photos reads the whole state, because the volume progress and its error sit
                // outside the defect.
                Photos(state = state, onIntent = onIntent)
            }
        }
    }

    // Each sheet or picker is shown only while its flag in the state is set. Dismissing any of
    // them posts the same PickersDismissed intent, and a choice posts its own intent.
    if (state.showDefectTypes) {
        DefectTypesListBottomSheet(
            defectTypes = defect.defectTypes,
            onDismiss = { onIntent(Intent.PickersDismissed) },
            onSelect = { onIntent(Intent.DefectTypePicked(it)) },
        )
    }
    if (state.showExpirationUnitTypes) {
        // A null choice from the unit sheet posts nothing.
        DefectExpirationUnitBottomSheet(
            onDismiss = { onIntent(Intent.PickersDismissed) },
            onSelect = { type -> type?.let { onIntent(Intent.ExpirationUnitTypePicked(it)) } },
        )
    }
    // A null selection posts nothing. A chosen day is turned from epoch millis into a LocalDate
    // and posted as text such as "10.12.2026". Stored text that DateFormat cannot parse opens the
    // picker with no preset date rather than failing.
    if (state.showDatePicker) {
        DatePickerDialog(
            headline = stringResource(Res.string.features_acts_disagreement__production_date),
            onDateSelect = { millis ->
                millis?.let { onIntent(Intent.DatePicked(it.toLocalDate().format(DateFormat))) }
            },
            onDismiss = { onIntent(Intent.PickersDismissed) },
            initialDate = defect.dateCreated
                ?.let { runCatching { DateFormat.parse(it) }.getOrNull() }
                ?.toEpochMillis(),
        )
    }
    // The stored time is parsed back to preset the picker, and text that does not parse gives null
    // rather than an error. The submitted time is posted as text such as "08:00".
    if (state.showTimePicker) {
        TimePickerDialog(
            time = defect.timeCreated?.let { runCatching { TimeFormat.parse(it) }.getOrNull() },
            onDismiss = { onIntent(Intent.PickersDismissed) },
            onSubmit = { onIntent(Intent.TimePicked(it.format(TimeFormat))) },
        )
    }
}

// The defect's photos with the share of the act's attachment volume that they take.
@Composable
private fun Photos(
    state: State,
    onIntent: (Intent) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)) {
        Text(
            text = stringResource(Res.string.features_acts_disagreement_photo_defect_title),
            style = HaloTheme.typography.bodyLarge,
            color = HaloTheme.colors.onSurface,
        )
        // The line reads the label, then for example " 3 / 10". The current volume goes through
        // formatNumber, so a whole number drops its ".0", while the limit is printed as it is.
        Text(
            text = stringResource(Res.string.features_acts_disagreement__defect_list_volume) +
                " ${formatNumber(state.defect.currentAttachmentVolume.toFloat())} / ${state.defect.maxVolumeActAttachments}",
            style = HaloTheme.typography.labelMedium,
            color = HaloTheme.colors.outlineVariant,
        )
        // Any value is clamped to 0..1, so 1.4 draws a full bar and a negative value an empty one.
        LinearProgressIndicator(
            // No known volume limit (0) shows an empty bar.
            progress = { state.progress.takeUnless { it.isNaN() }?.coerceIn(0f, 1f) ?: 0f },
            modifier = Modifier.fillMaxWidth(),
        )
        // The volume error is shown only when the state has one.
        state.errors.volumeError?.let { ErrorText(it) }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // Each photo is identified by its path: tapping the image posts ClickPhoto, and the
            // close button in its top-right corner posts DeletePhoto with that path.
            state.defect.attachments.forEach { attachment ->
                Box {
                    AsyncImage(
                        model = attachment.photoPath,
                        contentDescription = null,
                        modifier = Modifier
                            .size(72.dp)
                            .clickable { onIntent(Intent.ClickPhoto(attachment.photoPath)) },
                    )
                    HaloIconButton(
                        onClick = { onIntent(Intent.DeletePhoto(attachment.photoPath)) },
                        modifier = Modifier.align(Alignment.TopEnd),
                    ) {
                        Icon(HaloIcons.X24.Close)
                    }
                }
            }
        }
        // Adding only posts AddPhotoClick; how a photo is obtained is left to the component.
        HaloSecondarySmallButton(onClick = { onIntent(Intent.AddPhotoClick) }) {
            Text(stringResource(Res.string.features_processes_acts_disagreement__add_photo_action))
        }
    }
}

@Composable
private fun FormTextField(
    text: String,
    label: String,
    error: String?,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null or empty error counts as none, so the field keeps its default look and has no hint;
    // any other text puts it in the error state and is shown as the hint. fillMaxWidth comes after
    // the caller's modifier, so inside a weighted row the field fills its share.
    HaloTextField(
        text = text,
        onTextChange = onTextChange,
        modifier = modifier.fillMaxWidth(),
        state = if (error.isNullOrEmpty()) HaloTextFieldState.DEFAULT else HaloTextFieldState.ERROR,
        label = { Text(label) },
        hint = error?.takeIf { it.isNotEmpty() }?.let { { Text(it) } },
    )
}

// A value chosen elsewhere (a sheet or a picker): its title above it, opening the choice on click.
@Composable
private fun SelectField(
    title: String,
    value: String,
    error: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole rounded row is the click target. The error text sits under it, outside the
    // clickable area, and only when it is non-empty.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = HaloTheme.colors.surfaceContainerLow, shape = HaloTheme.shapes.large)
                .clickable(onClick = onClick)
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
                // The title is cut to one line with an ellipsis, while the value below may wrap.
                Text(
                    text = title,
                    style = HaloTheme.typography.labelMedium,
                    color = HaloTheme.colors.outlineVariant,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(text = value, style = HaloTheme.typography.bodyLarge, color = HaloTheme.colors.onSurface)
            }
            Icon(HaloIcons.X24.dropdown1)
        }
        error?.takeIf { it.isNotEmpty() }?.let { ErrorText(it) }
    }
}

@Composable
private fun ReadOnlyValue(
    title: String,
    value: String,
    error: String?,
    modifier: Modifier = Modifier,
) {
    // This is the SelectField layout without a click target or icon. Its title is limited to one
    // line.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
        Text(text = title, style = HaloTheme.typography.labelMedium, color = HaloTheme.colors.outlineVariant, maxLines = 1)
        Text(text = value, style = HaloTheme.typography.bodyLarge, color = HaloTheme.colors.onSurface)
        error?.takeIf { it.isNotEmpty() }?.let { ErrorText(it) }
    }
}

@Composable
private fun ErrorText(text: String) {
    // Used under a field for its error, and under the photo volume bar.
    Text(text = text, style = HaloTheme.typography.labelMedium, color = HaloTheme.colors.error)
}

// 4.0 shows as "4", 2.5 as "2.5".
private fun formatNumber(value: Float): String =
    if (value == value.toLong().toFloat()) value.toLong().toString() else value.toString()
