/*
 * Shows a full-screen dialog where the user sets an expiration date in one of two ways: as a
 * direct "valid until" date, or as a production date plus a shelf-life period and unit. One
 * ExpirationDateSelectorState, built from the params and kept across recreation, is shared by both
 * pager pages, the tab row and the save button. Text fields and calendars send every edit into
 * that state through its update methods. They then redraw from the state's stored values, so
 * whatever the state accepted is what the user sees. Save hands either the direct date or the date
 * derived from production and shelf life to the caller, then hides the dialog.
 */
package ru.x5.mrm.selectors.expiration

import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import java.time.LocalDateTime
import java.time.ZoneOffset
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialog
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialogState
import ru.x5.mrm.composeUiComponents.dialog.rememberFullScreenDialogState
import ru.x5.mrm.composeUiComponents.dropdown.Dropdown
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.tab.SegmentTab
import ru.x5.mrm.composeUiComponents.tab.SegmentTabRow
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.composeUiComponents.textfield.formatter.maskFormatter
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ShelfLife
import ru.x5.mrm.core.model.ShelfLifeUnit
import ru.x5.mrm.resources.R
import ru.x5.mrm.selectors.expiration.model.ExpirationDateSelectorTab

/**
 * Eight characters long, which is why the date fields parse only once their text reaches length 8,
 * for example "31.12.25".
 */
private const val DD_MM_YY_MASK = "NN.NN.NN"
private const val PRODUCTION_DATE_WIGHT = 0.6f
private const val SHELF_LIFE_WEIGHT = 0.7f

/**
 * Wires the dialog to the shared state. The top tabs and the pager stay in step in both
 * directions, and the save button is enabled only while state.isValid holds. On save, the selected
 * tab decides which date and which shelf life are reported.
 */
@Deprecated("Use ExpirationDateSelectorScreen instead")
@Composable
fun ExpirationDateSelector(
    fullScreenDialogState: FullScreenDialogState,
    params: ExpirationDateSelectorParams,
    onResult: (date: LocalDateTime, shelfLife: ShelfLife?) -> Unit
) {
    // The back press is intercepted only while the dialog is expanded, and it hides the dialog
    // instead of leaving the screen.
    BackHandler(fullScreenDialogState.isExpanded()) { fullScreenDialogState.hide() }
    FullScreenDialog(fullScreenDialogState) {
        // Created inside the dialog content, so the state lives as long as this content stays
        // composed.
        val state = rememberExpirationDateSelectorState(params)
        // Runs once when the content enters composition. It passes the initial expiration date
        // back through updateExpirationDate, so the starting value goes through the same update
        // path as any later edit.
        LaunchedEffect(Unit) {
            state.updateExpirationDate(state.expirationDate)
        }
        AppScaffold(
            topBar = {
                ExpirationDateSelectorTopBar(state.selectedTab) {
                    state.selectedTab = it
                }
            },
            bottomBar = {
                ExpirationDateSelectorBottomBar(
                    isSaveButtonEnabled = state.isValid,
                    onCancelClick = { fullScreenDialogState.hide() },
                    onSaveClick = {
                        when (state.selectedTab) {
                            // The direct-date tab reports no shelf life, only the stored
                            // expiration date.
                            ExpirationDateSelectorTab.VALID_UNTIL -> onResult(
                                state.expirationDate,
                                null
                            )

                            // The shelf-life tab reports the date computed by the state from the
                            // production date, together with the current shelf life.
                            ExpirationDateSelectorTab.VALID_FOR -> onResult(
                                state.getExpirationDateByProduction(),
                                state.shelfLife
                            )
                        }

                        fullScreenDialogState.hide()
                    }
                )
            },
            backgroundColor = AppTheme.colors.surface
        ) { contentPadding ->
            val pagerState = rememberPagerState(
                initialPage = state.selectedTab.ordinal,
                pageCount = { ExpirationDateSelectorTab.entries.size }
            )
            // Keeps the pager page in line with the selected tab
            LaunchedEffect(Unit) {
                snapshotFlow { state.selectedTab }.collect {
                    // snapshotFlow emits only when the value changes. A tab set by the
                    // settled-page collector therefore asks at most for a scroll to the page
                    // already shown.
                    pagerState.animateScrollToPage(it.ordinal)
                }
            }
            // Keeps the selected tab in line with the page the pager settled on after a swipe
            LaunchedEffect(Unit) {
                snapshotFlow { pagerState.settledPage }.collect {
                    state.selectedTab = ExpirationDateSelectorTab.of(it)
                }
            }
            // Page indexes equal tab ordinals, matching the initial page and the page count taken
            // from ExpirationDateSelectorTab.entries.
            HorizontalPager(pagerState, Modifier.padding(contentPadding)) { page ->
                when (ExpirationDateSelectorTab.of(page)) {
                    ExpirationDateSelectorTab.VALID_UNTIL -> ValidUntilPage(state)
                    ExpirationDateSelectorTab.VALID_FOR -> ValidForPage(state)
                }
            }
        }
    }
}

/**
 * Lets the user type a dd.MM.yy date or pick one on a CalendarView. Each input writes into the
 * state, then shows the state's stored date back in both controls.
 */
@Composable
private fun ValidUntilPage(state: ExpirationDateSelectorState) {
    val focusManager = LocalFocusManager.current
    // Kept apart from state.expirationDate so that partial input such as "31.1" can be shown while
    // the state still holds the last full date.
    var expirationText by rememberSaveable {
        mutableStateOf(state.expirationDate.format(DateTimePattern.DD_MM_YY))
    }

    var hasError by rememberSaveable {
        mutableStateOf(false)
    }

    // Remembered so the mask formatter is not rebuilt on every recomposition.
    val formatter = remember { maskFormatter(DD_MM_YY_MASK) }

    Column {
        AppTextField(
            expirationText, {
                // Any edit clears the error first. Text shorter than 8 characters leaves the state
                // unchanged.
                hasError = false
                expirationText = it
                if (expirationText.length == 8) {
                    try {
                        val expirationDate = expirationText.parse(DateTimePattern.DD_MM_YY)
                        state.updateExpirationDate(expirationDate)
                        // When the state stores a different date than the one parsed, the field is
                        // rewritten with the stored date so the text matches the state.
                        if (state.expirationDate != expirationDate) {
                            expirationText =
                                state.expirationDate.format(DateTimePattern.DD_MM_YY)
                        }
                    } catch (e: Throwable) {
                        // A parse failure only flags the field, and the state keeps its previous
                        // date.
                        hasError = true
                    }
                }
            },
            Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.offset.side),
            labelText = stringResource(R.string.valid_until),
            placeholderText = stringResource(R.string.date_hint_short).lowercase(),
            error = hasError,
            errorText = stringResource(R.string.wrong_date_error),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            textFormatter = formatter,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
        )

        AndroidView(
            factory = {
                CalendarView(ContextThemeWrapper(it, R.style.CalendarTheme)).apply {
                    // CalendarView months count from 0, hence month + 1. For example, month 0 and
                    // day 5 become January 5 at 00:00.
                    setOnDateChangeListener { _, year, month, dayOfMonth ->
                        val newSelectedDate =
                            LocalDateTime.of(year, month + 1, dayOfMonth, 0, 0, 0)
                        state.updateExpirationDate(newSelectedDate)
                        // Formatted from the state rather than from newSelectedDate, so any change
                        // the state made to the date shows in the field.
                        expirationText = state.expirationDate.format(DateTimePattern.DD_MM_YY)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            update = { calendarView ->
                state.getExpirationMaxDate()?.toInstant(ZoneOffset.UTC)
                    ?.toEpochMilli()?.let {
                        // Applied only when the state reports a maximum. The date is turned into
                        // epoch millis at UTC offset, the same conversion used for
                        // calendarView.date below.
                        calendarView.maxDate = it
                    }
                calendarView.date =
                    state.expirationDate.toInstant(ZoneOffset.UTC).toEpochMilli()
            }
        )
    }
}

/**
 * Edits the production date and the shelf life. The period is a text field paired with a unit
 * dropdown, and any shelf-life error appears beneath them. The production date is typed or picked
 * on a calendar that cannot go past the current moment.
 */
@Composable
private fun ValidForPage(state: ExpirationDateSelectorState) {
    val focusManager = LocalFocusManager.current
    var productionText by rememberSaveable {
        mutableStateOf(state.productionDate.format(DateTimePattern.DD_MM_YY))
    }

    // Null when the state has no shelf life, which leaves the field empty.
    var periodText: String? by rememberSaveable {
        mutableStateOf(state.shelfLife?.value?.toString())
    }
    // Seeded from the unit's id, or 0 when there is no shelf life. The dropdown reads it as an
    // index into ShelfLifeUnit.entries.
    var shelfLifeUnitSelectedIndex by rememberSaveable { mutableStateOf(state.shelfLife?.unit?.id ?: 0) }

    var hasError by rememberSaveable {
        mutableStateOf(false)
    }

    Column {
        Row(
            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp12)
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
                    verticalAlignment = Alignment.Top
                ) {
                    AppTextField(
                        periodText,
                        {
                            // "14" parses, goes to the state, and the field then shows whatever
                            // value the state kept. Empty text clears the period in the state.
                            // Text that does not parse, such as "1a", puts back the last accepted
                            // value.
                            val number = it.toIntOrNull()
                            when {
                                number != null -> {
                                    state.updateShelfLifePeriod(number)
                                    periodText = state.shelfLife?.value?.toString()
                                }

                                it.isEmpty() -> {
                                    state.updateShelfLifePeriod(null)
                                    periodText = it
                                }

                                // Invalid input restores the last accepted period
                                else -> periodText = state.shelfLife?.value?.toString()
                            }
                        },
                        modifier = Modifier
                            .weight(SHELF_LIFE_WEIGHT),
                        shape = AppTheme.shapes.small.copy(
                            topEnd = ZeroCornerSize,
                            bottomEnd = ZeroCornerSize,
                            bottomStart = ZeroCornerSize
                        ),
                        placeholderText = stringResource(R.string.period),
                        error = state.shelfLifeError != null,
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        )
                    )

                    // Options follow the order of ShelfLifeUnit.entries, so a picked index maps
                    // back through ShelfLifeUnit.of.
                    Dropdown(
                        modifier = Modifier.weight(1f),
                        selectedOptionIndex = shelfLifeUnitSelectedIndex,
                        options = ShelfLifeUnit.entries.map {
                            resolveShelfLifeUnitName(it)
                        },
                        shape = AppTheme.shapes.small.copy(
                            topStart = ZeroCornerSize,
                            bottomStart = ZeroCornerSize,
                            bottomEnd = ZeroCornerSize
                        )
                    ) { index, _ ->
                        ShelfLifeUnit.of(index)?.let { state.updateShelfLifeUnit(it) }
                        // Stored even when ShelfLifeUnit.of returned null and the state was left
                        // unchanged.
                        shelfLifeUnitSelectedIndex = index
                    }
                }

                // One line under the period and unit row, shown only while the state reports a
                // shelf-life error.
                resolveShelfLifeError(state.shelfLifeError)?.let {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        color = AppTheme.colors.negative,
                        maxLines = 1,
                        style = AppTheme.typography.caption
                    )
                }
            }

            // Remembered for the same reason as on the direct-date page, so the mask is built
            // once.
            val formatter = remember { maskFormatter(DD_MM_YY_MASK) }

            AppTextField(
                productionText, {
                    hasError = false
                    productionText = it
                    // Same flow as the expiration field: parse only at the full 8 characters, echo
                    // any date the state changed, and flag parse failures without touching the
                    // state.
                    if (productionText.length == 8) {
                        try {
                            val productionDate = productionText.parse(DateTimePattern.DD_MM_YY)
                            state.updateProductionDate(productionDate)
                            if (state.productionDate != productionDate) {
                                productionText =
                                    state.productionDate.format(DateTimePattern.DD_MM_YY)
                            }
                        } catch (e: Throwable) {
                            hasError = true
                        }
                    }
                },
                Modifier.weight(PRODUCTION_DATE_WIGHT),
                labelText = stringResource(R.string.producted),
                placeholderText = stringResource(R.string.date_hint_short).lowercase(),
                error = hasError,
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                textFormatter = formatter,
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
            )
        }

        AndroidView(
            factory = {
                CalendarView(ContextThemeWrapper(it, R.style.CalendarTheme)).apply {
                    // Set once when the view is created, so production dates after that moment
                    // cannot be picked on the calendar.
                    maxDate = LocalDateTime.now().toInstant(ZoneOffset.UTC).toEpochMilli()
                    setOnDateChangeListener { _, year, month, dayOfMonth ->
                        val selectedDate =
                            LocalDateTime.of(year, month + 1, dayOfMonth, 0, 0, 0)
                        state.updateProductionDate(selectedDate)
                        // Shows the state's stored production date, not the raw pick.
                        productionText = state.productionDate.format(DateTimePattern.DD_MM_YY)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            update = { calendarView ->
                calendarView.date =
                    state.productionDate.toInstant(ZoneOffset.UTC).toEpochMilli()
            }
        )
    }
}

/**
 * Builds the "may not be greater than" message from the shelf life that the state reports as
 * exceeded, or returns null when there is none. Days and months use the value followed by a short
 * unit string. Years use a plural resource, with the value serving as both the count and the
 * format argument.
 */
@Composable
private fun resolveShelfLifeError(shelfLifeError: ShelfLife?): String? {
    val shelfLife = shelfLifeError ?: return null
    val unitString = when (shelfLife.unit) {
        ShelfLifeUnit.DAY -> stringResource(R.string.day_short_m)
        ShelfLifeUnit.MONTH -> stringResource(R.string.month_short)
        ShelfLifeUnit.YEAR -> null
    }
    return when (unitString) {
        null -> {
            val period =
                pluralStringResource(R.plurals.year, shelfLife.value, shelfLife.value)
            stringResource(R.string.may_not_be_greater_then, period)
        }

        else -> stringResource(
            R.string.may_not_be_greater_then,
            "${shelfLife.value} $unitString"
        )
    }
}

/**
 * Maps each unit to its display name. The dropdown on the shelf-life page builds its options from
 * this.
 */
@Composable
fun resolveShelfLifeUnitName(shelfLifeUnit: ShelfLifeUnit): String = when (shelfLifeUnit) {
    ShelfLifeUnit.DAY -> stringResource(R.string.twenty_four_hours)
    ShelfLifeUnit.MONTH -> stringResource(R.string.month)
    ShelfLifeUnit.YEAR -> stringResource(R.string.year)
}

/**
 * Cancel and save split the footer evenly. Save is disabled while isSaveButtonEnabled is false.
 */
@Composable
private fun ExpirationDateSelectorBottomBar(
    isSaveButtonEnabled: Boolean,
    onCancelClick: () -> Unit,
    onSaveClick: () -> Unit
) {
    AppFooterBar({
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppSecondaryButton(
                onClick = onCancelClick,
                text = stringResource(R.string.cancel),
                modifier = Modifier.weight(1f)
            )
            AppPrimaryButton(
                onClick = onSaveClick,
                text = stringResource(R.string.save),
                modifier = Modifier.weight(1f),
                enabled = isSaveButtonEnabled
            )
        }
    })
}

/**
 * Two segment tabs whose selection follows selectedTab.ordinal. Each tap reports its tab to
 * onTabSelect, and the caller decides whether to store it.
 */
@Composable
private fun ExpirationDateSelectorTopBar(
    selectedTab: ExpirationDateSelectorTab, onTabSelect: (ExpirationDateSelectorTab) -> Unit
) {
    SegmentTabRow(
        selectedTabIndex = selectedTab.ordinal,
        modifier = Modifier
            .padding(
                horizontal = AppTheme.dimens.offset.side,
                vertical = AppTheme.dimens.offset.dp12
            )
            .background(AppTheme.colors.surface)
    ) {
        SegmentTab(
            stringResource(R.string.valid_until),
            selectedTab == ExpirationDateSelectorTab.VALID_UNTIL,
            { onTabSelect(ExpirationDateSelectorTab.VALID_UNTIL) }
        )
        SegmentTab(
            stringResource(R.string.valid_for),
            selectedTab == ExpirationDateSelectorTab.VALID_FOR,
            { onTabSelect(ExpirationDateSelectorTab.VALID_FOR) }
        )
    }
}

/**
 * Keyed on params, so new params discard the saved state and build a fresh one. The Saver is also
 * built from params, so state restored after recreation uses them as well.
 */
@Composable
fun rememberExpirationDateSelectorState(params: ExpirationDateSelectorParams) =
    rememberSaveable(params, saver = ExpirationDateSelectorState.Saver(params)) {
        ExpirationDateSelectorState(params)
    }

/**
 * Previews the dialog opened on the direct-date tab.
 */
@Preview
@Composable
private fun ExpirationDateSelectorValidUnitPreview() {
    AppTheme { ExpirationDateSelectorPreview(ExpirationDateSelectorTab.VALID_UNTIL) }
}

/**
 * Previews the dialog opened on the shelf-life tab.
 */
@Preview
@Composable
private fun ExpirationDateSelectorValidForPreview() {
    AppTheme { ExpirationDateSelectorPreview(ExpirationDateSelectorTab.VALID_FOR) }
}

/**
 * Feeds the deprecated selector sample params, made of the current moment and a 140-day shelf
 * life, with a result callback that ignores its arguments.
 */
@Composable
private fun ExpirationDateSelectorPreview(selectedTab: ExpirationDateSelectorTab) {
    val fullScreenDialogState = rememberFullScreenDialogState()

    val params = ExpirationDateSelectorParams(selectedTab,
        LocalDateTime.now(), shelfLife = ShelfLife(ShelfLifeUnit.DAY, 140))
    ExpirationDateSelector(fullScreenDialogState, params) { _, _ -> }
}
