/*
 * Renders the quality-hour department list from a view model's state, loading flag and message
 * holder, and sends every user action, scan and lifecycle creation back to that view model as
 * events. A loader wraps a scaffold that has a back-arrow top bar and a scan button. Its body is
 * either a retry error state or a lazy list split into "my" and "other" departments, each section
 * with a title, a sticky column header and keyed cards. A hardware barcode scanner runs beside the
 * scaffold; it posts detected barcodes as events and failures as errors, and it is switched off
 * while loading. Messages are shown through a host state and cleared in the view model when
 * dismissed.
 */
package ru.x5.mrm.qualityHour.departmentList.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.qualityHour.departmentList.ui.model.DepartmentListUIEvent
import ru.x5.mrm.qualityHour.departmentList.ui.model.DepartmentListUIState
import ru.x5.mrm.qualityHour.departmentList.ui.model.UiDepartment
import ru.x5.mrm.qualityHour.departmentList.components.QualityHourDepartmentCard
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * The state and the loading flag are read through delegates, so a change to either recomposes the
 * screen; the view model is the only receiver of actions.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DepartmentListScreen(
    viewModel: BaseScreenViewModelInterface<DepartmentListUIEvent, DepartmentListUIState>
) {
    val uiState by viewModel.uiState
    val isLoading by viewModel.uiLoadingState
    // Kept as the holder rather than delegated, because the dismiss callback has to write null
    // back into it.
    val uiMessageState = viewModel.uiMessageState

    // Remembered per holder so the host state keeps one stable callback; clearing the value also
    // restarts the effect below with null.
    val onMessageDismissed = remember(uiMessageState) {
        { _: UiMessage -> uiMessageState.value = null }
    }

    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = onMessageDismissed
    )
    // Keyed on the current message, so each new value relaunches the effect and shows it, while a
    // null value returns before anything is shown.
    LaunchedEffect(uiMessageState.value) {
        val message = uiMessageState.value ?: return@LaunchedEffect
        uiMessageHostState.show(message)
    }

    // Only ON_CREATE posts Init; every other lifecycle event is ignored, so loading is requested
    // when the observed lifecycle is created, not on each resume.
    LifecycleEffect {
        onEvent { event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                viewModel.postEvent(DepartmentListUIEvent.Init)
            }
        }
    }

    // This callback and the error callback are remembered per view model, so the scanner receives
    // the same lambdas on every recomposition.
    val onScan = remember(viewModel) {
        { barcode: UiDetectedBarcode ->
            viewModel.postEvent(DepartmentListUIEvent.ScanResult(barcode))
        }
    }

    val onScanError = remember(viewModel) {
        { throwable: Throwable ->
            viewModel.postError(throwable)
        }
    }

    // Disabled while isLoading is true, so no ScanResult or scan error is posted while the loader
    // is showing.
    HardwareBarcodeScanner(
        onDetectedBarcode = onScan,
        onError = onScanError,
        enabled = !isLoading
    )

    // The loader wraps the whole scaffold, including the top bar and the scan button.
    LoaderV2(
        isShowLoading = isLoading
    ) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(
                uiMessageHostState = uiMessageHostState
            ),
            topBar = {
                val onBackClick = remember(viewModel) {
                    { viewModel.postEvent(DepartmentListUIEvent.BackClick) }
                }

                DepartmentListTopBar(
                    onBackClick = onBackClick
                )
            },
            floatingActionButton = {
                val onScanClick = remember(viewModel) {
                    { viewModel.postEvent(DepartmentListUIEvent.ScanClick) }
                }

                FloatingActionButton(
                    onClick = onScanClick
                ) {
                    AppTheme.icons.x24.scanBarcodeRay.Icon()
                }
            }
        ) { paddingValues ->
            if (uiState.isError) {
                val onRetryClick = remember(viewModel) {
                    { viewModel.postEvent(DepartmentListUIEvent.Retry) }
                }

                ListErrorState(
                    modifier = Modifier.fillMaxSize(),
                    onClick = onRetryClick
                )
            } else {
                // Bottom content padding of fabSpace lets the last card scroll clear of the
                // floating scan button.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues),
                    contentPadding = PaddingValues(
                        bottom = AppTheme.dimens.offset.fabSpace
                    )
                ) {
                    // Each section is emitted only when its list has items, so an empty section
                    // gets neither its title nor its column header.
                    if (uiState.myDepartments.isNotEmpty()) {
                        item {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = AppTheme.dimens.offset.side,
                                        vertical = AppTheme.dimens.offset.dp8
                                    ),
                                text = stringResource(R.string.my_departments),
                                style = AppTheme.typography.body1Medium,
                                color = AppTheme.colors.textSecondary
                            )
                        }

                        // The header stays pinned at the top while this section's cards scroll,
                        // until the next section's header pushes it out.
                        stickyHeader {
                            DepartmentListHeader(
                                modifier = Modifier
                                    .fillMaxWidth()
                            )
                        }

                        // Items are keyed by id so that cards keep their identity when the state
                        // updates; both sections share one LazyColumn, so an id that appears in
                        // both lists (or twice in one) is a duplicate key, which LazyColumn
                        // rejects with an exception.
                        items(
                            items = uiState.myDepartments,
                            key = { it.id }
                        ) { department ->
                            DepartmentListItem(
                                department = department,
                                viewModel = viewModel
                            )
                        }
                    }

                    if (uiState.otherDepartments.isNotEmpty()) {
                        item {
                            // Unlike the first title, this one is padded only at the start and the
                            // top.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = AppTheme.dimens.offset.side,
                                        top = AppTheme.dimens.offset.dp8
                                    ),
                                text = stringResource(R.string.other_departments),
                                style = AppTheme.typography.body1Medium,
                                color = AppTheme.colors.textSecondary
                            )
                        }

                        stickyHeader {
                            DepartmentListHeader(
                                modifier = Modifier
                                    .fillMaxWidth()
                            )
                        }

                        items(
                            items = uiState.otherDepartments,
                            key = { it.id }
                        ) { department ->
                            DepartmentListItem(
                                department = department,
                                viewModel = viewModel
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The columns of the department rows: the department, then its write-off and markdown counts in the
 * badges' colours.
 */
@Composable
private fun DepartmentListHeader(modifier: Modifier = Modifier) {
    // The department column takes the remaining width through its weight, while the two count
    // labels take only their text width, with dp8 spacing between all three.
    Row(
        modifier = modifier
            .background(AppTheme.colors.background5)
            .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp4),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.department),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textSecondary
        )
        Text(
            text = stringResource(R.string.write_off),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.negative
        )
        Text(
            text = stringResource(R.string.markdown),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.attention
        )
    }
}

@Composable
private fun DepartmentListItem(
    department: UiDepartment,
    viewModel: BaseScreenViewModelInterface<DepartmentListUIEvent, DepartmentListUIState>
) {
    // The click lambda captures this department's id and posts DepartmentClick with it; it is
    // created again on each composition rather than remembered.
    QualityHourDepartmentCard(
        department = department,
        onClick = { viewModel.postEvent(DepartmentListUIEvent.DepartmentClick(department.id)) }
    )
}

@Composable
private fun DepartmentListTopBar(
    onBackClick: () -> Unit
) {
    // The title comes from the quality_hour string, and the back arrow carries no content
    // description.
    AppTopBar(
        title = stringResource(R.string.quality_hour),
        navigationIcon = {
            IconButton(
                onClick = onBackClick
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
    )
}

@Composable
private fun ListErrorState(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The box fills whatever the modifier gives it and centres the message, which has a
    // negative-coloured cross icon and a try-again button that calls onClick.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        ListEmptyState(
            text = stringResource(R.string.department_list_error_message),
            backgroundColor = AppTheme.colors.background5,
            textColor = AppTheme.colors.negative,
            iconColor = AppTheme.colors.negative,
            icon = AppTheme.icons.x24.crossOutlined,
            buttonText = stringResource(R.string.try_again),
            onButtonClick = onClick
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun DepartmentListPreview() {
    AppTheme {
    }
}
