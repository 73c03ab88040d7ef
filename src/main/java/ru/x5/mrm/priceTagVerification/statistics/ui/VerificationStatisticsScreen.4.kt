/*
 * Shows the store statistics screen on top of a view-model base screen. On start it posts
 * ShowScreen, then collects route events to go back or open store selection for verification. UI
 * messages from the base screen go to a message host and are cleared when dismissed. A date picker
 * dialog is driven by a remembered boolean flag, which is also handed to lazyListContent. The
 * dialog allows only days up to the current date in uiState and posts the picked day as
 * DatePickerResult. Content sits inside LoaderV2 and a scaffold whose top bar back icon posts
 * BackClick.
 */
package ru.x5.mrm.priceTagVerification.statistics.ui

import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsRouteEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIEvent
import ru.x5.mrm.priceTagVerification.statistics.ui.model.VerificationStatisticsUIState
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen

/**
 * The type arguments bind the screen to the UI events it posts, the UI state it reads and the
 * route events it collects.
 */
class VerificationStatisticsScreen : VMScreen<
    VerificationStatisticsUIEvent,
    VerificationStatisticsUIState,
    VerificationStatisticsRouteEvent
>() {

    // DatePicker, DatePickerDialog and rememberDatePickerState are experimental Material 3 APIs,
    // so this opt-in is required to call them.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ScreenContent() {
        SystemUi {
            InitEffect {
                // ShowScreen is the first event the view model gets from this screen.
                postEvent(VerificationStatisticsUIEvent.ShowScreen)
            }

            // The key is a constant, so collection starts once when this enters composition and
            // recomposition does not restart it. It is cancelled only when the effect leaves
            // composition.
            LaunchedEffect(null) {
                routeEvents.collect { routeEvent ->
                    Log.e("RouteEvent", routeEvent.toString())
                    when (routeEvent) {
                        is VerificationStatisticsRouteEvent.Back -> {
                            navBack()
                        }

                        is VerificationStatisticsRouteEvent.ToChooseVerificationStore -> {
                            // Opens the verification flow with no status and back navigation
                            // allowed. The false flag switches off sending remote statistics from
                            // that flow.
                            router().toVerification(
                                status = null,
                                allowBack = true,
                                sendRemoteStatistics = false,
                            )
                        }

                        // The route event type is nullable here, and a null event is simply
                        // ignored.
                        null -> {}
                    }
                }
            }

            // A local open or closed flag for the dialog, kept across recompositions by remember.
            val datePickerOpenState = remember { mutableStateOf(false) }

            // Dismissing a shown message clears uiMessage through setUiMessage(null), so the
            // effect below does not show it again.
            val uiMessageHostState = rememberUiMessageHostState(
                onMessageDismissed = {
                    setUiMessage(null)
                },
            )

            // Keyed on uiMessage, so each change to a new non-null message shows it once, and a
            // change to null shows nothing.
            LaunchedEffect(uiMessage) {
                uiMessage?.let { uiMessageHostState.showMessage(it) }
            }

            // stringResource is composable, so it is read here; the LazyColumn builder lambda is
            // not composable and cannot call it.
            val titleChipTodayDate = stringResource(R.string.date_today)
            // The year range covers the previous and current year of currentDate. For example,
            // year N gives N-1 through N, and months outside it cannot be browsed.
            val datePickerState = rememberDatePickerState(
                initialDisplayedMonthMillis = null,
                yearRange = (uiState.detail.currentDate.year - 1)..uiState.detail.currentDate.year,
                initialDisplayMode = DisplayMode.Picker,
                // Dates after the current one cannot be picked
                selectableDates = object : SelectableDates {
                    // The picker reports days as UTC midnight millis, so converting in UTC yields
                    // the same calendar day the picker shows. The check is inclusive, so the
                    // current day is selectable and the next day is not.
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                        val pickedDate =
                            LocalDate.ofInstant(
                                Instant.ofEpochMilli(utcTimeMillis),
                                ZoneId.of("UTC"),
                            )
                        return !pickedDate.isAfter(uiState.detail.currentDate)
                    }
                },
            )

            // Reading the flag during composition subscribes to it, so setting it from a callback
            // shows or removes the dialog on the next recomposition.
            if (datePickerOpenState.isDatePickerOpen) {
                // There are three ways to close this dialog. Tapping outside or pressing back only
                // clears the flag through onDismissRequest. Cancel also posts
                // CloseDatePickerClick, and Apply posts DatePickerResult.
                DatePickerDialog(
                    modifier = Modifier
                        .padding(AppTheme.dimens.offset.dp16),
                    shape = AppTheme.shapes.small,
                    tonalElevation = AppTheme.elevations.medium,
                    colors = DatePickerDefaults.colors(
                        containerColor = AppTheme.colors.surface,
                    ),
                    onDismissRequest = {
                        datePickerOpenState.setDatePickerOpen(false)
                    },
                    confirmButton = {
                        AppTextButton(
                            modifier = Modifier
                                .padding(end = AppTheme.dimens.offset.dp8),
                            text = stringResource(R.string.apply_action),
                            onClick = {
                                datePickerState.selectedDateMillis?.let { millis ->
                                    val date = Instant.ofEpochMilli(millis)
                                        .atZone(ZoneId.of("UTC"))
                                        .toLocalDate()
                                    // This event is posted only when a day is selected. If nothing
                                    // is selected, Apply just closes the dialog. The UTC
                                    // conversion matches isSelectableDate, so the posted date is
                                    // the day that passed the check.
                                    postEvent(
                                        VerificationStatisticsUIEvent.DatePickerResult(
                                            verificationDate = date,
                                        ),
                                    )
                                }

                                datePickerOpenState.setDatePickerOpen(false)
                            },
                        )
                    },
                    dismissButton = {
                        AppTextButton(
                            modifier = Modifier
                                .padding(end = AppTheme.dimens.offset.dp8),
                            text = stringResource(R.string.cancel),
                            onClick = {
                                postEvent(VerificationStatisticsUIEvent.CloseDatePickerClick)
                                datePickerOpenState.setDatePickerOpen(false)
                            },
                        )
                    },
                    content = {
                        DatePicker(
                            state = datePickerState,
                            title = {},
                        )
                    },
                )
            }

            LoaderV2(isLoading) {
                // The scaffold gets the same message host that the effect above feeds, so messages
                // appear inside this scaffold.
                AppScaffold(
                    scaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                    topBar = {
                        AppTopBar(
                            navIcon = {
                                IconButton(
                                    onClick = { viewModel.postEvent(VerificationStatisticsUIEvent.BackClick) },
                                ) {
                                    Icon(
                                        AppTheme.icons.back,
                                        contentDescription = null,
                                        tint = AppTheme.colors.content3,
                                    )
                                }
                            },
                            title = stringResource(R.string.multi_scan_label_title),
                            subtitle = stringResource(R.string.statistics_store),
                            backgroundColor = AppTheme.colors.background5,
                            elevation = AppTheme.elevations.none,
                        )
                    },
                    contentColor = AppTheme.colors.background5,
                    content = { paddings ->
                        val detail = uiState.detail
                        LazyColumn(
                            state = rememberLazyListState(),
                            modifier = Modifier
                                .padding(paddings)
                                .fillMaxSize(),
                        ) {
                            // The list gets the detail, this screen, the pre-read today label and
                            // the dialog flag. In this file, that flag is the only link between
                            // the list and the dialog.
                            lazyListContent(
                                detail = detail,
                                screen = this@VerificationStatisticsScreen,
                                titleChipTodayDate = titleChipTodayDate,
                                datePickerOpenState = datePickerOpenState,
                            )
                        }
                    },
                )
            }
        }
    }

    // Gives the boolean state a readable name. Reading and writing go straight to value, so writes
    // trigger recomposition of any composable that read it.
    private var MutableState<Boolean>.isDatePickerOpen: Boolean
        get() = value
        set(v) {
            value = v
        }

    // A function form of the property setter, used by the dialog callbacks to close the picker.
    private fun MutableState<Boolean>.setDatePickerOpen(isOpen: Boolean) {
        isDatePickerOpen = isOpen
    }
}
