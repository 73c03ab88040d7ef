/*
 * Draws the reclamation positions screen as a Compose extension on the component. It collects the
 * component's position list, loading flag, reclamation and selection-mode flows, and redraws
 * whenever any of them changes. Inside a Scaffold, a pull-to-refresh container shows either an
 * empty-state prompt with an add button or a keyed lazy list of positions. A row of search and add
 * menus sits on top of the list and animates in and out. User actions go back to the component
 * only as posted intents.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Intent
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.device.isTerminalDevice

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReclamationQuantityPositionsComponent.Content() {
    // Each collectAsState subscription lasts as long as the composition, and reading a delegate's
    // value recomposes only the scopes that read it.
    val listDelegate = modelList.collectAsState()
    val isLoadingDelegate = isLoading.collectAsState()
    val reclamationDelegate = reclamation.collectAsState()
    val isSelectionStateDelegate = isSelectionState.collectAsState()
    // One Boolean is shared by every row, not kept per row. rememberSaveable lets it survive
    // activity recreation.
    val showPositionMenu = rememberSaveable { mutableStateOf(false) }
    val auraDevice = AuraDevice.current
    val pullToRefreshState = rememberPullToRefreshState()

    Scaffold { paddingValues ->
        Box(
            modifier = Modifier.Companion
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.Companion.TopStart
        ) {
            // Keyed on the component instance, so the refresh lambda is rebuilt only if that
            // instance changes. A pull always posts GetPositions.
            val pullToRefreshStateLambdaClick: () -> Unit = remember(this@Content) {
                { postIntent(Intent.GetPositions) }
            }
            // isRefreshing is a constant false, so the container's indicator does not follow the
            // isLoading flow.
            PullToRefreshContainer(
                onRefresh = pullToRefreshStateLambdaClick,
                isRefreshing = false,
                state = pullToRefreshState
            ) {
                // This lambda is not remembered, so a new instance is created each time this scope
                // recomposes.
                val addPositionLambda: () -> Unit = {
                    postIntent(Intent.NavigateToAddingPosition)
                }

                Box(
                    modifier = Modifier.Companion.fillMaxSize()
                ) {

                    Column {
                        // The prompt appears only when the list is empty and nothing is loading.
                        // For example, an empty list with isLoading true takes the else branch and
                        // renders a LazyColumn with zero rows, so no placeholder shows during the
                        // first load.
                        if (listDelegate.value.isEmpty() && !isLoadingDelegate.value) {
                            // weight(1f) gives this box all the Column height left over.
                            Box(
                                modifier = Modifier.Companion
                                    .fillMaxWidth()
                                    .weight(1f)
                            ) {
                                // The title checks isInstantRequest == true, so null and false
                                // both pick the plain add title. isEnabled is true here because
                                // this branch already requires not loading.
                                NoItemsView(
                                    title =
                                        if (reclamationDelegate.value.isInstantRequest == true)
                                            stringResource(id = R.string.reclamations_positions_search_add_title)
                                        else
                                            stringResource(id = R.string.reclamations_positions_add_title),
                                    subtitle = null,
                                    buttonTitle = stringResource(id = R.string.reclamations_positions_add_button_title),
                                    drawableId = R.drawable.ic_add_shop,
                                    buttonClick = addPositionLambda,
                                    isEnabled = !isLoadingDelegate.value
                                )
                            }
                        } else {
                            // The 88.dp bottom padding lets the last row scroll that far past the
                            // end of the list.
                            LazyColumn(
                                contentPadding = PaddingValues(
                                    top = 16.dp, bottom = 88.dp,
                                    start = 16.dp, end = 16.dp
                                )
                            ) {
                                // Keying by id keeps each row's composable state tied to its
                                // position across list updates. Ids must be unique within the
                                // list, or LazyColumn throws.
                                items(listDelegate.value, key = { it.id }) { position ->
                                    ItemPosition(
                                        item = position,
                                        isLoading = isLoadingDelegate.value,
                                        showDeleteMenu = showPositionMenu,
                                        onMenuClick = { showPositionMenu.value = it },
                                        isSelectionState = isSelectionStateDelegate.value,
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Action buttons over the list, shown only on terminal devices
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both menus use the same four-part condition, so they appear and disappear
                // together. They never show on non-terminal devices, while loading, in selection
                // mode, or when canSearchAndAdd is false.
                AnimatedVisibility(
                    visible = auraDevice.isTerminalDevice()
                            && !isLoadingDelegate.value
                            && !isSelectionStateDelegate.value
                            && reclamationDelegate.value.canSearchAndAdd,
                    enter = expandHorizontally(expandFrom = Alignment.Companion.End),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Companion.End)
                ) {
                    ReclamationSearchPositionMenu()
                }

                // The weighted spacer takes the Row's free width, which puts the search menu at
                // the left edge and the add menu at the right.
                Spacer(modifier = Modifier.Companion.weight(1f))

                // This mirrors the search menu's animation, growing from and shrinking toward the
                // start side.
                AnimatedVisibility(
                    visible = auraDevice.isTerminalDevice()
                            && !isLoadingDelegate.value
                            && !isSelectionStateDelegate.value
                            && reclamationDelegate.value.canSearchAndAdd,
                    enter = expandHorizontally(expandFrom = Alignment.Companion.Start),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Companion.Start)
                ) {
                    ReclamationAddPositionMenu()
                }
            }
        }
    }
}
