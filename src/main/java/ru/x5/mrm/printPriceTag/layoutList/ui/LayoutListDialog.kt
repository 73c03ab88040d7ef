/*
 * Shows a full-screen dialog that lists print layouts for a product, price tag or queue target and
 * reports the layout the user picks. LayoutListDialog ties the dialog state to back handling, gets
 * a LayoutListViewModel and passes its OpenPrintSettings route to an optional callback.
 * LayoutListContent posts Init with the dialog's data, then draws a header, a top bar and one row
 * per layout from the view model's UI state, plus any pending message. Picking a layout that has a
 * type builds a Layout with a random id, reports it with the dialog's target and closes the
 * dialog. rememberLayoutListDialogState keeps the dialog state through rememberSaveable.
 */
package ru.x5.mrm.printPriceTag.layoutList.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import java.util.UUID
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeUiComponents.cell.CellStyle
import ru.x5.mrm.composeUiComponents.cell.SimpleCell
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialog
import ru.x5.mrm.composeUiComponents.dialog.FullScreenDialogState
import ru.x5.mrm.composeUiComponents.dialog.rememberFullScreenDialogState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutDialogListData
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListRouteEvent
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListUIEvent
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutTarget
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.resources.R

const val LAYOUT_LIST_ID_KEY = "LayoutList"

@Composable
@Deprecated(
    message = "use LayoutListScreenV2",
    replaceWith = ReplaceWith("LayoutListScreenV2")
)
internal fun LayoutListDialog(
    layoutListDialogState: LayoutListDialogState,
    onSelectedLayout: (LayoutTarget, Layout) -> Unit,
    openPrintSettingsClick: (() -> Unit)? = null,
) {

    // The back press is taken only while the dialog is expanded, so when it is collapsed, back
    // goes to the other handlers.
    BackHandler(layoutListDialogState.fullScreenDialogState.isExpanded()) {
        layoutListDialogState.hideDialog()
    }
    FullScreenDialog(fullScreenDialogState = layoutListDialogState.fullScreenDialogState) {
        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposing
        // the dialog content reuses the same view model and its state.
        val viewModel: LayoutListViewModel = viewModel()
        // The listener is set again on every recomposition of this content. Only OpenPrintSettings
        // does anything here; closing and result delivery go through the callbacks given to
        // LayoutListContent.
        viewModel.setRouteListener {
            when (it) {
                is LayoutListRouteEvent.Back -> {}
                is LayoutListRouteEvent.OpenPrintSettings -> {
                    openPrintSettingsClick?.invoke()
                }

                is LayoutListRouteEvent.Result -> {}
            }
        }
        // The target reported with a chosen layout is read from the dialog state's data, not from
        // the view model's uiState.target, which is used only for the title and header.
        LayoutListContent(
            data = layoutListDialogState.layoutDialogListData,
            viewModel = viewModel,
            onNavigationIconClick = {
                layoutListDialogState.hideDialog()
            },
            onSelectedLayout = { layout ->
                onSelectedLayout(
                    layoutListDialogState.layoutDialogListData.target,
                    layout
                )
            }
        )
    }
}

@Composable
private fun LayoutListContent(
    data: LayoutDialogListData,
    viewModel: LayoutListViewModel,
    onNavigationIconClick: () -> Unit,
    onSelectedLayout: (Layout) -> Unit,
) {
    val uiState by viewModel.uiState
    val isLoading by viewModel.uiLoadingState
    val uiMessageState = viewModel.uiMessageState
    // The title and header follow this target from the view model, so they show whatever target
    // the view model holds after Init.
    val target = uiState.target
    // Dismissing sets the message back to null, which changes the effect key below and makes the
    // next message, even an equal one, show again.
    val appMessageHostState = rememberUiMessageHostState(
        onDismiss = { uiMessageState.value = null }
    )
    // Shows the pending message; it is cleared once the host consumes it
    LaunchedEffect(key1 = uiMessageState.value) {
        // The effect also runs when the key turns null after a dismiss, so the null check stops it
        // from showing an empty message.
        if (uiMessageState.value != null) {
            appMessageHostState.show(message = uiMessageState.value!!)
        }
    }

    // A constant key makes Init run once each time this content enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        viewModel.postEvent(LayoutListUIEvent.Init(data))
    }

    // The loader wraps the whole scaffold, so the list and the top bar are covered while the
    // loading flag is true.
    LoaderV2(isShowLoading = isLoading) {
        AppScaffold(
            modifier = Modifier,
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = appMessageHostState),
            topBar = {
                AppTopBar(
                    title = target.resolveTitle(),
                    navigationIcon = {
                        IconButton(onClick = { onNavigationIconClick() }) {
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_back),
                                contentDescription = null,
                                tint = AppTheme.colors.accent
                            )
                        }
                    },
                    actions = {
                        if (data.isPrintSettingsAvailable) {
                            // This icon appears only when data.isPrintSettingsAvailable is true,
                            // and its click goes through the view model as an event rather than
                            // calling openPrintSettingsClick directly.
                            IconButton(onClick = { viewModel.postEvent(LayoutListUIEvent.PrintSettings) }) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_outline_settings),
                                    contentDescription = null,
                                    tint = AppTheme.colors.accent
                                )
                            }
                        }
                    }
                )
            },
            backgroundColor = AppTheme.colors.background5
        ) { innerPadding ->
            val lazyListState = rememberLazyListState()
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.surface),
                state = lazyListState,
            ) {
                // The header is always the first list item, above the layout rows.
                item {
                    // A Product target gets a card with its name and PLU; PriceTag and Queue
                    // targets get a banner with the all-layouts title instead.
                    when (target) {
                        is LayoutTarget.Product -> {
                            Card(
                                Modifier.fillMaxSize(),
                                shape = RectangleShape,
                                elevation = CardDefaults.cardElevation(defaultElevation = AppTheme.elevations.large)
                            ) {
                                Column(
                                    Modifier.padding(AppTheme.dimens.offset.side),
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        text = target.name,
                                        style = AppTheme.typography.body1
                                    )
                                    Text(
                                        text = stringResource(
                                            id = R.string.plu,
                                            target.plu
                                        ),
                                        color = AppTheme.colors.textSecondary,
                                        style = AppTheme.typography.body2
                                    )
                                }
                            }
                        }

                        else -> {
                            Banner(
                                message = stringResource(R.string.print_price_choice_all_layout_title)
                            )
                        }
                    }
                }

                // One cell per entry in uiState.layoutList. A row whose layoutType is null ignores
                // clicks: nothing is reported and the dialog stays open.
                items(uiState.layoutList) { layout ->
                    SimpleCell(
                        modifier = Modifier.fillMaxWidth(),
                        style = CellStyle.Small,
                        showImage = false,
                        hasTopDivider = false,
                        title = layout.name,
                        onClick = {
                            layout.layoutType?.let { type ->
                                onSelectedLayout(Layout(id = UUID.randomUUID().toString(), name = layout.name.orEmpty(), type = type))
                                // After reporting the layout, this closes the dialog with the same
                                // callback as the back arrow, so each pick hides it at once.
                                onNavigationIconClick()
                            }
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun LayoutTarget.resolveTitle(): String {
    // Each target kind maps to its own title string, so the top bar text follows the target the
    // view model holds.
    return when (this) {
        is LayoutTarget.Product -> stringResource(id = R.string.layout_list_title)
        is LayoutTarget.PriceTag -> stringResource(id = R.string.layout_price_tag_title)
        is LayoutTarget.Queue -> stringResource(id = R.string.layout_all_list_title)
    }
}

@Composable
fun rememberLayoutListDialogState(
    fullScreenDialogState: FullScreenDialogState = rememberFullScreenDialogState(),
): LayoutListDialogState {
    // The saveable is keyed by fullScreenDialogState, so passing a different instance drops the
    // saved value and builds a new LayoutListDialogState. The saver is built with the same
    // instance so that a restored state is tied to it.
    return rememberSaveable(
        fullScreenDialogState,
        saver = LayoutListDialogState.Saver(fullScreenDialogState)
    ) {
        LayoutListDialogState(fullScreenDialogState)
    }
}
