/*
 * Renders the main page of the acceptance filter from a DSFilterUIState.MainPage snapshot and
 * reports each user action upward as a DSFilterComponent.Intent through onIntent, so filter values
 * change only when the caller hands in a new state. The only local state is whether each of the
 * two date picker dialogs is open, kept with rememberSaveable so an open picker survives
 * recreation. The top bar shows the active filter count and a reset action, and the bottom bar
 * shows apply only while the state reports a change. The body holds two read-only date fields and
 * the supplier and product name rows. Private helpers supply the date field trailing icon, today's
 * date, midnight conversion and date formatting.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.apply
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__date_from
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__date_to
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__delivery_date
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__filter
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__filter_selected_count
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_name
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__supplier
import evmebex.features.processes.acceptance.presentation.generated.resources.reset_all

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.ChosenElementsButtonWrapperData
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.LegacyChosenElementsButtonWrapper
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker.LegacyDateTimePickerDialog
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Calendar
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Close
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterUIState

/**
 * Shared by the supplier and product name rows so both have the same fixed height.
 */
private val ChosenElementsButtonHeight = 64.dp

@Composable
internal fun DSFilterMainContent(
    state: DSFilterUIState.MainPage,
    onIntent: (DSFilterComponent.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each flag is set only by its own date field or trailing icon and cleared only by its
    // dialog's onDismiss.
    var isDateFromPickerVisible by rememberSaveable { mutableStateOf(false) }
    var isDateToPickerVisible by rememberSaveable { mutableStateOf(false) }

    // Read once per composition; a value of zero hides both the top bar subtitle and the reset
    // button.
    val filtersCount = state.filtersCount
    // Used to drop focus before a picker opens and after it closes, so the read-only field does
    // not stay focused behind or after the dialog.
    val focusManager = LocalFocusManager.current

    // The dialog is composed only while the flag is true. Removing it from composition is what
    // hides it.
    if (isDateFromPickerVisible) {
        // The picker takes a LocalDateTime, so the stored date, or today when none is set, is
        // turned into that day at 00:00:00.000 through atStartOfDay.
        val initialDateTime = state.dateFrom?.atStartOfDay() ?: currentLocalDate().atStartOfDay()
        // onDateSelect leaves the visibility flag alone, so closing depends on onDismiss. A null
        // result or a result without a date sends no intent, and the previous dateFrom is kept.
        LegacyDateTimePickerDialog(
            dateTime = initialDateTime,
            onDateSelect = { result ->
                result?.date?.let { onIntent(DSFilterComponent.Intent.OnDateFromChanged(it)) }
            },
            onDismiss = {
                isDateFromPickerVisible = false
                focusManager.clearFocus()
            }
        )
    }

    // Mirrors the from-date dialog but reads dateTo and sends OnDateToChanged. Nothing here checks
    // that dateTo falls after dateFrom.
    if (isDateToPickerVisible) {
        val initialDateTime = state.dateTo?.atStartOfDay() ?: currentLocalDate().atStartOfDay()
        LegacyDateTimePickerDialog(
            dateTime = initialDateTime,
            onDateSelect = { result ->
                result?.date?.let { onIntent(DSFilterComponent.Intent.OnDateToChanged(it)) }
            },
            onDismiss = {
                isDateToPickerVisible = false
                focusManager.clearFocus()
            }
        )
    }

    // The Scaffold supplies paddings for the top and bottom bars. The body column applies them so
    // its content is not hidden under either bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_acceptance__filter),
                subtitle = if (filtersCount != 0) {
                    // With filtersCount = 3, the selected-count string is formatted with 3 as its
                    // argument.
                    stringResource(
                        Res.string.features_acceptance__filter_selected_count,
                        filtersCount
                    )
                } else {
                    // A null subtitle is passed when no filters are active, so the top bar shows
                    // only the title.
                    null
                },
                navigationIcon = {
                    HaloIconButton(
                        onClick = { onIntent(DSFilterComponent.Intent.Close) },
                    ) {
                        Icon(
                            imageVector = HaloIcons.X24.Close,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    if (filtersCount != 0) {
                        // Shown only for a non-zero filter count. Its content is tinted with the
                        // theme's error color. A tap sends ResetAll and leaves the local picker
                        // flags unchanged.
                        HaloPrimarySmallButton(
                            onClick = {
                                onIntent(DSFilterComponent.Intent.ResetAll)
                            },
                            modifier = Modifier,
                            colors = HaloPrimarySmallButtonDefaults.colors(
                                contentColor = HaloTheme.colors.error
                            )
                        ) { Text(stringResource(Res.string.reset_all)) }
                    }
                }
            )
        },
        bottomBar = {
            if (state.isFilterChanged) {
                // This depends on isFilterChanged rather than on filtersCount, so apply can still
                // appear after a reset brings the count to zero. A tap sends Save.
                HaloFixedButtonBar {
                    HaloPrimaryLargeButton(
                        onClick = {
                            onIntent(DSFilterComponent.Intent.Save)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(HaloTheme.spacings.m8)
                    ) { Text(stringResource(Res.string.apply)) }
                }
            }
        },
        containerColor = HaloTheme.colors.background
    ) { paddings ->
        Column(
            modifier = Modifier.padding(paddings)
        ) {
            // The top padding comes before background, so a gap of the screen background shows
            // above the surface. The later padding insets the content inside the surface.
            Column(
                modifier = Modifier
                    .padding(top = HaloTheme.spacings.m4)
                    .background(HaloTheme.colors.surface)
                    .padding(HaloTheme.spacings.m8)
            ) {
                // The section label is uppercased at runtime, so the string resource keeps its
                // normal casing.
                Text(
                    text = stringResource(Res.string.features_acceptance__delivery_date).uppercase(),
                    color = HaloTheme.colors.onSurfaceVariant,
                    style = HaloTheme.typography.labelSmall
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = HaloTheme.spacings.m16),
                    verticalAlignment = Alignment.Top
                ) {
                    // Copied into a local so hasValue and the trailing icon's click branch test
                    // the same value this composition rendered.
                    val dateFrom = state.dateFrom
                    // The field is NON_MODIFIABLE and onValueChange does nothing, so its text
                    // changes only when a picker result comes back as new state. An unset date
                    // shows an empty string.
                    HaloTextField(
                        value = dateFrom?.formatDate().orEmpty(),
                        onValueChange = {},
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                // Focus is cleared before the flag is set, so the dialog opens
                                // without a focused field underneath.
                                focusManager.clearFocus()
                                isDateFromPickerVisible = true
                            },
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(stringResource(Res.string.features_acceptance__date_from)) },
                        trailingIcon = {
                            DateFieldTrailingIcon(
                                hasValue = dateFrom != null,
                                onClick = {
                                    if (dateFrom != null) {
                                        // When a date is set, the trailing icon clears it instead
                                        // of opening the picker. Tapping the field itself still
                                        // opens the picker to change the date.
                                        onIntent(DSFilterComponent.Intent.OnDateFromRemoved)
                                    } else {
                                        // With no date set, the icon does the same as tapping the
                                        // field.
                                        focusManager.clearFocus()
                                        isDateFromPickerVisible = true
                                    }
                                }
                            )
                        }
                    )
                    // Each field has weight(1f), so the two fields split the row width equally
                    // around this gap.
                    Spacer(Modifier.width(HaloTheme.spacings.m8))
                    val dateTo = state.dateTo
                    HaloTextField(
                        value = dateTo?.formatDate().orEmpty(),
                        onValueChange = {},
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                focusManager.clearFocus()
                                isDateToPickerVisible = true
                            },
                        state = HaloTextFieldState.NON_MODIFIABLE,
                        label = { Text(stringResource(Res.string.features_acceptance__date_to)) },
                        trailingIcon = {
                            DateFieldTrailingIcon(
                                hasValue = dateTo != null,
                                onClick = {
                                    if (dateTo != null) {
                                        // The to-date field mirrors the from-date behaviour: clear
                                        // when set, open the picker when empty.
                                        onIntent(DSFilterComponent.Intent.OnDateToRemoved)
                                    } else {
                                        focusManager.clearFocus()
                                        isDateToPickerVisible = true
                                    }
                                }
                            )
                        }
                    )
                }
            }
            LegacyContentDivider()

            // An 8 dp band in the background color separates the date section from the choice rows
            // below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .background(HaloTheme.colors.background)
            )

            // A chosen supplier is wrapped as a one-element list. When none is chosen, null is
            // passed and the wrapper picks between its empty and filled click handlers.
            val supplier = state.supplier
            // The empty-state click sends ChooseSupplier, and the filled-state click sends
            // RemoveSupplier, so tapping a chosen supplier removes it.
            LegacyChosenElementsButtonWrapper(
                data = ChosenElementsButtonWrapperData(
                    title = stringResource(Res.string.features_acceptance__supplier),
                    elements = supplier?.let { listOf(supplier) }
                ),
                onEmptyClick = { onIntent(DSFilterComponent.Intent.ChooseSupplier) },
                onFilledClick = { onIntent(DSFilterComponent.Intent.RemoveSupplier) },
                modifier = Modifier
                    .height(ChosenElementsButtonHeight)
                    .padding(horizontal = HaloTheme.spacings.m8),
            )

            // Indented by the same spacing as the rows' horizontal padding, so it lines up with
            // the row content.
            LegacyContentDivider(
                startIndent = HaloTheme.spacings.m8
            )

            val productName = state.productName
            // Follows the supplier row's pattern, sending ProductNameClick when empty and
            // RemoveProductName when filled.
            LegacyChosenElementsButtonWrapper(
                data = ChosenElementsButtonWrapperData(
                    title = stringResource(Res.string.features_acceptance__product_name),
                    elements = productName?.let { listOf(it) },
                ),
                onEmptyClick = { onIntent(DSFilterComponent.Intent.ProductNameClick) },
                onFilledClick = { onIntent(DSFilterComponent.Intent.RemoveProductName) },
                modifier = Modifier
                    .height(ChosenElementsButtonHeight)
                    .padding(horizontal = HaloTheme.spacings.m8),
            )

            LegacyContentDivider()
        }
    }
}

/**
 * A 40 dp circular tap target. It shows Close when the field holds a value and Calendar otherwise.
 * The caller's onClick decides what each state does.
 */
@Composable
private fun DateFieldTrailingIcon(
    hasValue: Boolean,
    onClick: () -> Unit,
) {
    // clip is applied before clickable, so the touch feedback is bounded to the circle.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        if (hasValue) {
            Icon(
                imageVector = HaloIcons.X24.Close,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant
            )
        } else {
            Icon(
                imageVector = HaloIcons.X24.Calendar,
                contentDescription = null,
                tint = HaloTheme.colors.onSurfaceVariant
            )
        }
    }
}

/**
 * Uses the device's current default time zone, so the fallback picker date is today's date for
 * that zone. It is only used when no date is stored.
 */
private fun currentLocalDate(): LocalDate =
    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

/**
 * Builds midnight from the date's fields; monthNumber is 1 to 12, as the LocalDateTime constructor
 * expects.
 */
private fun LocalDate.atStartOfDay(): LocalDateTime =
    LocalDateTime(year, monthNumber, dayOfMonth, 0, 0, 0, 0)

/**
 * Used only for the two date field values. A null date never reaches it because the caller falls
 * back to an empty string.
 */
private fun LocalDate.formatDate(): String = LocalDateTimeFormat.dd_MM_yy.format(this)
