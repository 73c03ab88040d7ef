/*
 * Shows a scrollable list of pallets under a count header, driven by a view model that receives UI
 * events and emits route events. The constructor arguments reach the view model only through the
 * Init event posted from InitEffect, and the view model answers with uiState.pallets, which fills
 * the list. Pallet clicks and the close icon become UI events. Back route events pop the stack
 * navigator, and GkAuthScreen route events open an activity whose successful result is sent back
 * as GkAuthSuccess. Messages in uiMessage appear through a message host and are cleared when
 * dismissed.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.actsDisagreement.quantity.palletsList.model.PalletsListRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.palletsList.model.PalletsListUiEvent
import ru.x5.mrm.actsDisagreement.quantity.palletsList.model.PalletsListUiState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.actsDisagreement.quantity.palletsList.component.PalletWithPlus
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

/**
 * Every constructor argument is parcelable data, so the screen object can be saved and restored
 * with its arguments; they are read only when building the Init event.
 */
@Parcelize
class PalletsListScreen(
    private val incomingId: Long,
    private val reclamationId: String,
    private val numberPalletsInReclamation: List<String>
) : VMScreen<PalletsListUiEvent, PalletsListUiState, PalletsListRouteEvent>() {
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PalletsListUiEvent, PalletsListUiState, PalletsListRouteEvent, *> =
        viewModel<PalletsListViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The launcher is registered during composition, before any route event can use it; only a
        // true result posts GkAuthSuccess, so a false result leaves the view model untouched.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { if (it) viewModel.postEvent(PalletsListUiEvent.GkAuthSuccess) }
        )
        // The when has a branch for each route event type this screen knows; the GkAuth branch
        // relies on the launcher created above.
        RouteEventsEffect { event ->
            when (event) {
                is PalletsListRouteEvent.Back -> stackNavigator.pop()
                PalletsListRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Setting uiMessage to null on dismiss changes the LaunchedEffect key, so a later message,
        // even one equal to the last, is shown again instead of being skipped.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })

        LaunchedEffect(uiMessage) {
            uiMessage?.let {
                uiMessageHostState.show(it)
            }
        }

        // The three constructor values travel to the view model in one Init event; any loading
        // they trigger shows through isLoading and uiState.
        InitEffect {
            viewModel.postEvent(PalletsListUiEvent.Init(incomingId, reclamationId, numberPalletsInReclamation))
        }
        
        // The loader wraps the whole scaffold, so the top bar and list sit under it while
        // isLoading is true.
        LoaderV2(
            isShowLoading = isLoading,
        ) {
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                backgroundColor = AppTheme.colors.background5,
                topBar = {
                    AppTopBar(
                        navigationIcon = {
                            IconButton({ viewModel.postEvent(PalletsListUiEvent.BackClick) }) {
                                Icon(AppTheme.icons.x24.cross, contentDescription = null, tint = AppTheme.colors.iconPrimary)
                            }
                        },
                        title = stringResource(id = R.string.add_pallet_to_act)
                    )
                }
            ) { padding ->
                val lazyListState = rememberLazyListState()
                // pallets may be null, for example before Init has been handled; the header then
                // reads 0 and no rows are emitted.
                val pallets = uiState.pallets
                LazyColumn(
                    modifier = Modifier.padding(padding).fillMaxSize(),
                    state = lazyListState
                ) {
                    // The count header is a list item rather than a fixed element, so it scrolls
                    // away with the rows.
                    item {
                        Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(AppTheme.dimens.offset.side),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With 3 pallets the resource is formatted with 3 and the whole text
                            // uppercased; a null list formats it with 0.
                            Text(
                                text = stringResource(
                                    id = R.string.acts_disagreement_pallet_count_in_acceptance,
                                    pallets?.size ?: 0
                                ).uppercase(),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.overline
                            )
                        }
                    }


                    // Rows are given no key, so they are tracked by position; each click posts the
                    // pallet's number, not the row index.
                    pallets?.let {
                        items(it) { item ->
                            PalletWithPlus(
                                data = item,
                                click = { viewModel.postEvent(PalletsListUiEvent.PalletClick(item.number)) },
                            )
                        }
                    }
                }
            }
        }
    }
}
