/*
 * Renders the main page of a filter screen: a delivery-date range made of two read-only fields, a
 * supplier slot and a product-name slot, plus a top bar with close and reset-all actions and a
 * footer with an apply button. It reads the view model's UI state, loading flag and message state,
 * and casts the state to the main-page variant. Every user action becomes an event posted back to
 * the view model, and new values arrive only through the next UI state. Both date pickers are
 * created up front and opened from their fields. Messages from the view model appear in a host
 * attached to the scaffold, and dismissing one clears the message state.
 */
package ru.x5.mrm.acceptance.ui.filter.content

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterUIEvent
import ru.x5.mrm.acceptance.ui.filter.model.DSFilterUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.button.ChosenElementsButtonWrapper
import ru.x5.mrm.composeUiComponents.button.ChosenElementsButtonWrapperData
import ru.x5.mrm.composeUiComponents.dialog.rememberDatePickerDialog
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R

/**
 * Precondition: the view model's state value must be DSFilterUIState.MainPage whenever this
 * composes, because the cast below is unchecked and any other variant throws ClassCastException.
 */
@Composable
fun DSFilterMainContent(
    viewModel: BaseScreenViewModelInterface<DSFilterUIEvent, DSFilterUIState>
) {
    // remember with no keys stores the holder reference once for this composition; the current
    // value is read from the holder further down on each recomposition.
    val state = remember { viewModel.uiState }
    val stateLoading = remember { viewModel.uiLoadingState }
    val stateMessage = remember { viewModel.uiMessageState }
    // Evaluated again on every recomposition, so if the state later switches to another variant
    // while this content is still shown, the cast fails here.
    val uiState = state.value as DSFilterUIState.MainPage
    // Dismissing a message sets the message state back to null, so the same message is not shown
    // again and the effect key below changes to null.
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = { stateMessage.value = null }
    )
    // Keyed on the message value: each new non-null message restarts the effect and shows it,
    // while null restarts it and does nothing. An equal message posted again without clearing in
    // between leaves the key unchanged, so the effect does not run again.
    LaunchedEffect(stateMessage.value) { stateMessage.value?.let { uiMessageHostState.show(it) } }

    // System back posts the same Close event as the cross icon in the top bar, so both routes
    // share one close path in the view model.
    BackHandler { viewModel.postEvent(DSFilterUIEvent.Close) }

    // Used to clear focus before a picker opens and after it is dismissed, so a read-only field
    // does not stay focused.
    val focusManager = LocalFocusManager.current
    // The picker starts at the current "from" date, or at today's date when none is set. A picked
    // date is not kept here; it is posted as OnDateFromChanged and comes back through
    // uiState.dateFrom.
    val dateFromPickerDialog = rememberDatePickerDialog(
        date = uiState.dateFrom ?: LocalDate.now(),
        onDateChange = { viewModel.postEvent(DSFilterUIEvent.OnDateFromChanged(it)) },
        onDismissListener = { focusManager.clearFocus() }
    )
    // Mirrors the "from" picker for the "to" date and posts OnDateToChanged instead.
    val dateToPickerDialog = rememberDatePickerDialog(
        date = uiState.dateTo ?: LocalDate.now(),
        onDateChange = { viewModel.postEvent(DSFilterUIEvent.OnDateToChanged(it)) },
        onDismissListener = { focusManager.clearFocus() }
    )

    // The whole scaffold is the loader's content; the loading flag only decides whether the loader
    // is displayed.
    LoaderV2(isShowLoading = stateLoading.value) {
        // Drives both the subtitle and the reset-all action. With 0, neither is shown. With 3, the
        // subtitle is the filter_selected_count string formatted with 3, and reset-all appears.
        val filtersCount = uiState.filtersCount
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = {
                AppTopBar(
                    navigationIcon = {
                        IconButton(onClick = { viewModel.postEvent(DSFilterUIEvent.Close) }) {
                            Icon(
                                icon = AppTheme.icons.x24.cross,
                                tint = AppTheme.colors.iconPrimary,
                                contentDescription = null
                            )
                        }
                    },
                    title = stringResource(id = R.string.filter),
                    subtitle = if (filtersCount != 0) {
                        // The count is passed as the format argument of the plural-free string
                        // resource.
                        stringResource(
                            id = R.string.filter_selected_count,
                            filtersCount
                        )
                    } else {
                        null
                    },
                    actions = {
                        if (filtersCount != 0) {
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Which filters ResetAll clears is decided by the view model; this
                                // button only posts the event.
                                AppTextButton(
                                    text = stringResource(id = R.string.reset_all),
                                    onClick = {
                                        viewModel.postEvent(DSFilterUIEvent.ResetAll)
                                    },
                                    contentColor = AppTheme.colors.negative
                                )
                            }
                        }
                    }
                )
            },
            bottomBar = {
                if (uiState.isFilterChanged) {
                    // The footer and its apply button exist only while isFilterChanged is true;
                    // otherwise the bottom bar slot stays empty.
                    AppFooterBar({
                        // Save is the single way this screen submits the chosen filters.
                        AppPrimaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(all = AppTheme.dimens.offset.side),
                            text = stringResource(id = R.string.apply_action),
                            onClick = {
                                viewModel.postEvent(DSFilterUIEvent.Save)
                            }
                        )
                    })
                }
            },
            backgroundColor = AppTheme.colors.background5
        ) { innerPadding ->
            Column(
                modifier = Modifier.padding(paddingValues = innerPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Modifier order matters: the top padding comes before the background, so an 8dp
                // gap of background5 shows above the white surface, and the inner side padding
                // insets the content.
                Column(
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.offset.dp8)
                        .background(color = AppTheme.colors.surface)
                        .padding(all = AppTheme.dimens.offset.side),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Section caption in the secondary text colour, uppercased from the
                    // delivery_date string.
                    Text(
                        text = stringResource(id = R.string.delivery_date).uppercase(),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.captionMedium
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp32),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // Keyed on uiState.dateFrom, so it always equals the current state value.
                        // The click handler and the icon branch both read this one local, which
                        // keeps them in agreement within a composition.
                        val dateFrom = remember(uiState.dateFrom) { uiState.dateFrom }
                        // The LocalDate is turned into start-of-day date-time so it can be
                        // formatted with DD_MM_YY. A null date gives null text and the placeholder
                        // shows. The text cannot be typed, because onTextChanged ignores input and
                        // readOnly is set.
                        AppTextField(
                            modifier = Modifier.weight(1f),
                            text = dateFrom?.atStartOfDay()?.format(DateTimePattern.DD_MM_YY),
                            onTextChanged = {},
                            readOnly = true,
                            placeholderText = stringResource(id = R.string.from_ellipsis),
                            trailingBox = {
                                Box(
                                    modifier = Modifier
                                        .size(AppTheme.dimens.size.touchTargetDefault)
                                        .clip(CircleShape)
                                        .clickable(
                                            onClick = {
                                                if (dateFrom != null) {
                                                    // The trailing box works as a toggle. When a date is
                                                    // set, tapping it removes that date. When no date is
                                                    // set, tapping it opens the picker, just as tapping
                                                    // the field does.
                                                    viewModel.postEvent(
                                                        DSFilterUIEvent.OnDateFromRemoved
                                                    )
                                                } else {
                                                    // Focus is cleared before the dialog opens so the
                                                    // field is not left focused behind it.
                                                    focusManager.clearFocus()
                                                    dateFromPickerDialog.show()
                                                }
                                            }
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The icon matches the click branch: a cross means "remove"
                                    // when a date is set, and a calendar means "pick" when it is
                                    // empty.
                                    if (dateFrom != null) {
                                        Icon(
                                            icon = AppTheme.icons.x24.cross,
                                            tint = AppTheme.colors.iconSecondary,
                                            contentDescription = null
                                        )
                                    } else {
                                        Icon(
                                            icon = AppTheme.icons.x24.calendar,
                                            tint = AppTheme.colors.iconSecondary,
                                            contentDescription = null
                                        )
                                    }
                                }
                            },
                            onClick = {
                                focusManager.clearFocus()
                                dateFromPickerDialog.show()
                            }
                        )

                        // Both fields use weight 1f, so they share the row width left after this
                        // side-offset spacer equally.
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                        // Same keyed copy as for dateFrom, applied to uiState.dateTo.
                        val dateTo = remember(uiState.dateTo) { uiState.dateTo }
                        AppTextField(
                            modifier = Modifier.weight(1f),
                            text = dateTo?.atStartOfDay()?.format(DateTimePattern.DD_MM_YY),
                            onTextChanged = {},
                            readOnly = true,
                            placeholderText = stringResource(id = R.string.to_ellipsis),
                            trailingBox = {
                                Box(
                                    modifier = Modifier
                                        .size(AppTheme.dimens.size.touchTargetDefault)
                                        .clip(CircleShape)
                                        .clickable(
                                            onClick = {
                                                if (dateTo != null) {
                                                    // Clears only the "to" date; the "from" date is
                                                    // handled by its own event.
                                                    viewModel.postEvent(
                                                        DSFilterUIEvent.OnDateToRemoved
                                                    )
                                                } else {
                                                    // Same focus clearing as the "from" field before its
                                                    // picker opens.
                                                    focusManager.clearFocus()
                                                    dateToPickerDialog.show()
                                                }
                                            }
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Cross when a "to" date exists and calendar when it is empty,
                                    // matching the click branch above.
                                    if (dateTo != null) {
                                        Icon(
                                            icon = AppTheme.icons.x24.cross,
                                            tint = AppTheme.colors.iconSecondary,
                                            contentDescription = null
                                        )
                                    } else {
                                        Icon(
                                            icon = AppTheme.icons.x24.calendar,
                                            tint = AppTheme.colors.iconSecondary,
                                            contentDescription = null
                                        )
                                    }
                                }
                            },
                            onClick = {
                                focusManager.clearFocus()
                                dateToPickerDialog.show()
                            }
                        )
                    }
                }
                // A full-width divider and an 8dp background5 strip separate the date section from
                // the selection rows below.
                ContentDivider()
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(AppTheme.dimens.offset.dp8)
                        .background(AppTheme.colors.background5)
                )
                // The wrapper receives a one-item list when a supplier is chosen, or null when
                // none is. onEmptyClick posts ChooseSupplier.
                ChosenElementsButtonWrapper(
                    modifier = Modifier
                        .background(color = AppTheme.colors.surface)
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .height(AppTheme.dimens.size.listItemMinHeight),
                    data = ChosenElementsButtonWrapperData(
                        title = stringResource(id = R.string.supplier),
                        elements = uiState.supplier?.let { listOf(it) }
                    ),
                    onEmptyClick = {
                        viewModel.postEvent(DSFilterUIEvent.ChooseSupplier)
                    }
                ) {
                    // The trailing lambda is the wrapper's second callback, and it posts
                    // RemoveSupplier.
                    viewModel.postEvent(DSFilterUIEvent.RemoveSupplier)
                }
                // This divider is indented by the side offset between the two rows, while the
                // dividers at the section edges span the full width.
                ContentDivider(startIndent = AppTheme.dimens.offset.side)
                // Built the same way as the supplier row: the product name is wrapped into a
                // one-item list, or null when unset. onEmptyClick posts ProductNameClick.
                ChosenElementsButtonWrapper(
                    modifier = Modifier
                        .background(color = AppTheme.colors.surface)
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .height(AppTheme.dimens.size.listItemMinHeight),
                    data = ChosenElementsButtonWrapperData(
                        title = stringResource(id = R.string.product_name),
                        elements = uiState.productName?.let { listOf(it) }
                    ),
                    onEmptyClick = {
                        viewModel.postEvent(DSFilterUIEvent.ProductNameClick)
                    }
                ) {
                    // The trailing callback posts RemoveProductName, which clears only the
                    // product-name filter.
                    viewModel.postEvent(DSFilterUIEvent.RemoveProductName)
                }
                // The closing full-width divider ends the selection section.
                ContentDivider()
            }
        }
    }
}
