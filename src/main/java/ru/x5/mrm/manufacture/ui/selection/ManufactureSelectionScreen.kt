/*
 * Screen that lists manufactures and lets the user pick one to scan. ScreenContent posts Init
 * once, then draws a loader, a top bar and a list, all from uiState. A tap on a row, the retry
 * button or back posts an event through postEvent. The answers come back as route events in
 * HandleRouteEvents. There, GkAuthScreen starts the GK auth activity, Back closes the hosting
 * activity, and OpenScan pushes the scan screen onto the stack navigator. Messages in uiMessage
 * are shown by a message host, which clears the field when the message is dismissed.
 */
package ru.x5.mrm.manufacture.ui.selection

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.manufacture.ui.scan.ManufactureScanScreen
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureListData
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureSelectionRouteEvent
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureSelectionUIEvent
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureSelectionUIState
import ru.x5.mrm.manufacture.ui.selection.model.UiManufactureItem
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

private const val KEY_MANUFACTURE = "MANUFACTURE_"

@Parcelize
class ManufactureSelectionScreen: VMScreen<ManufactureSelectionUIEvent,
        ManufactureSelectionUIState,
        ManufactureSelectionRouteEvent>() {

    /**
     * viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
     * recompositions reuse the same view model instead of creating a new one.
     */
    @Composable
    override fun getViewModel(): ManufactureSelectionViewModel = viewModel()

    /**
     * Wires system back and the activity-result launcher, then turns each route event into an
     * Activity or navigator action.
     */
    @Composable
    override fun HandleRouteEvents() {
        // Closing the screen means finishing the hosting Activity, so that Activity is looked up
        // here.
        val context = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        val stackNavigator = LocalStackNavigator.currentOrThrow

        // System back is not handled here; it posts the same BackClick as the toolbar button, so
        // both paths lead to one decision in the screen logic.
        BackHandler {
            postEvent(ManufactureSelectionUIEvent.BackClick)
        }

        // The launcher is registered unconditionally during composition so it exists before any
        // GkAuthScreen event launches it; a false result, such as a cancel, posts nothing.
        val openGKAuth = rememberLauncherForActivityResult(
            router.contractGKAuth()
        ) { isSuccessful ->
            if (isSuccessful) {
                postEvent(ManufactureSelectionUIEvent.GkAuthSuccess)
            }
        }

        // Back finishes the whole Activity rather than popping a stack entry, while OpenScan
        // pushes a new ManufactureScanScreen that gets the event's data.
        RouteEventsEffect {
            when (it) {
                is ManufactureSelectionRouteEvent.GkAuthScreen -> openGKAuth.launch(Any())
                is ManufactureSelectionRouteEvent.Back -> context.finish()
                is ManufactureSelectionRouteEvent.OpenScan -> {
                    stackNavigator.push(
                        ManufactureScanScreen(it.data)
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Posting Init straight in the composable body would repeat it on every recomposition, so
        // it goes through InitEffect.
        InitEffect {
            postEvent(ManufactureSelectionUIEvent.Init)
        }

        AppTheme {
            SystemUi {
                // onDismiss sets uiMessage back to null, so a message that has been shown and
                // dismissed is not shown again.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )

                // Keyed on uiMessage, so the effect reruns only when the message changes; a null
                // value shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // The loader wraps the whole scaffold and is driven by isLoading, independent of
                // which list state is current.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {
                            AppTopBar(
                                title = stringResource(id = R.string.manufacture),
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(ManufactureSelectionUIEvent.BackClick) }
                                    ) {
                                        BackIcon()
                                    }
                                }
                            )
                        }
                    ) { paddings ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddings)
                        ) {
                            val listState = rememberLazyListState()

                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                                contentPadding = PaddingValues(all = 0.dp)
                            ) {
                                // Rows are emitted only for Success; for Error or any other value
                                // the list stays empty and the overlays below decide what is
                                // shown.
                                if (uiState.manufactureListData is ManufactureListData.Success) {
                                    val items = (uiState.manufactureListData as ManufactureListData.Success).items
                                    // Keys combine the prefix with the item id so rows keep their
                                    // identity when the list changes; ids must be unique, because
                                    // LazyColumn rejects duplicate keys.
                                    itemsIndexed(
                                        items = items,
                                        key = { _, item ->
                                            "MANUFACTURE_" + item.id
                                        },
                                    ) { index, item ->

                                        ManufactureItem(
                                            item = item,
                                            onClick = { postEvent(ManufactureSelectionUIEvent.ItemClick(item.id)) },
                                            isLast =  index != items.size - 1
                                        )
                                    }

                                    // A trailing full-width divider closes a non-empty list in
                                    // place of the final row's indented one.
                                    item {
                                        if (items.isNotEmpty()) {
                                            ContentDivider()
                                        }
                                    }
                                }
                            }

                            // если не удалось получить список товаров
                            if (uiState.manufactureListData is ManufactureListData.Error) {
                                // Centered over the empty list, this state offers a retry button
                                // that posts RetryLoad.
                                ListEmptyState(
                                    text = stringResource(id = R.string.manufacture_list_load_error),
                                    modifier = Modifier.align(Alignment.Center),
                                    textColor = AppTheme.colors.negative,
                                    icon = AppTheme.icons.x24.crossOutlined,
                                    iconColor = AppTheme.colors.negative,
                                    buttonText = stringResource(id = R.string.try_again),
                                    onButtonClick = {
                                        postEvent(ManufactureSelectionUIEvent.RetryLoad)
                                    },
                                    backgroundColor = AppTheme.colors.transparent,
                                )
                            }

                            // A successful load with no items gets its own empty state, which has
                            // no button because there is nothing to retry.
                            if (uiState.manufactureListData is ManufactureListData.Success) {
                                val manufactureListData = (uiState.manufactureListData as ManufactureListData.Success)
                                if (manufactureListData.items.isEmpty()) {
                                    ListEmptyState(
                                        text = stringResource(id = R.string.manufacture_list_empty),
                                        modifier = Modifier.align(Alignment.Center),
                                        textColor = AppTheme.colors.textSecondary,
                                        icon = AppTheme.icons.x24.box,
                                        iconColor = AppTheme.colors.iconAdditional,
                                        backgroundColor = AppTheme.colors.transparent,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * One list row: a fixed-height clickable area with the name and a chevron, plus an optional
     * divider below it.
     */
    @Composable
    fun ManufactureItem(
        item: UiManufactureItem,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        isLast: Boolean = false
    ) {
        Column(
            modifier = modifier
                .background(AppTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The Box takes the click across the full width and the theme's row height, so taps
            // anywhere on the row count, not just on the text.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimens.size.listItemMinHeight)
                    .clickable { onClick() },
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f gives the name all the width left over, so the chevron stays at
                    // the right edge even for long names.
                    Text(
                        modifier = Modifier.weight(weight = 1f),
                        text = item.name,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1
                    )

                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                    Icon(
                        icon = AppTheme.icons.x24.chevronRight,
                        tint = AppTheme.colors.iconAdditional
                    )
                }
            }

            // Despite its name, the flag adds the divider; the caller passes true for every row
            // but the final one. The divider starts at the side offset, lining up with the text.
            if (isLast) {
                ContentDivider(
                    startIndent = AppTheme.dimens.offset.side
                )
            }

        }
    }
}

/**
 * Same back arrow and tint as the shared lambda, drawn through the named icon and tint parameters.
 */
@Composable
private fun BackIcon() {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}
