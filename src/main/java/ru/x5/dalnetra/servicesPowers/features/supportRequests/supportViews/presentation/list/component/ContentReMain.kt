/*
 * Renders the support request list screen for a SupportRequestsListComponent. The extension
 * collects the component's UI state and turns user actions into intents. The private composable
 * lays out a lazy column with a title, banners, a promo block and a section chosen by the data
 * state, with a floating create button over it. Paging is wired up only while the success state
 * holds items: an append effect on the list state asks for the next page, and the remembered
 * paging items feed the rows. The caller's bottom padding is added both to a trailing spacer and
 * to the button's offset.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.Content
import ru.x5.dalnetra.aura.common.pagination.presentation.AppendEffect
import ru.x5.dalnetra.aura.common.pagination.presentation.rememberPagingItems
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab.LegacyFloatingActionButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.plus
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestSource

@Composable
public fun SupportRequestsListComponent.ContentReMain(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // uiState is read through a delegate inside the component content scope, so the layout
    // recomposes whenever the component publishes a new state.
    ScreenMviComponentContent(component = this) {
        val state by uiState
        // The append callback always sends a newly constructed default SupportRequestFilter, so
        // next-page requests never carry a filter taken from the current state.
        SupportRequestsListReMainContent(
            screenState = state,
            onSupportRequestClick = { entityId, source ->
                postIntent(
                    SupportRequestsListComponent.Intent.SupportRequestClick(
                        entityId = entityId,
                        source = source,
                    ),
                )
            },
            onAppend = {
                postIntent(
                    intent = SupportRequestsListComponent.Intent.LoadNextPage(
                        filter = SupportRequestFilter(),
                    ),
                )
            },
            bannersContent = { bannersModifier ->
                bannersComponent.Content(
                    modifier = bannersModifier,
                )
            },
            onCreateSupportRequestClick = {
                postIntent(SupportRequestsListComponent.Intent.CreateSupportRequestClick)
            },
            modifier = modifier,
            contentPadding = contentPadding,
        )
    }
}

/**
 * Holds no screen state of its own apart from the list scroll state; every user action goes out
 * through the callbacks.
 */
@Composable
private fun SupportRequestsListReMainContent(
    screenState: SupportRequestsListComponent.State,
    onSupportRequestClick: (Long, SupportRequestSource) -> Unit,
    onAppend: () -> Unit,
    bannersContent: @Composable (Modifier) -> Unit,
    onCreateSupportRequestClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    val listState = rememberLazyListState()
    // pagingState is non-null only when the data is Success, its paging state is present and it
    // has at least one item; a Success with an empty list gives null here.
    val pagingState = (screenState.dataState as? SupportRequestsListComponent.State.DataState.Success)
        ?.pagingState
        ?.takeIf { it.items.isNotEmpty() }

    // AppendEffect and rememberPagingItems are composable calls inside let, so they enter the
    // composition only while pagingState is non-null and leave it when the list becomes empty or
    // the state stops being Success.
    val pagingItems = pagingState?.let { state ->
        listState.AppendEffect(state, onAppend = onAppend)
        rememberPagingItems(state, 20, 1)
    }

    // The full-screen loader follows isLoading, which is separate from dataState, so a loader and
    // a list section can be shown at the same time.
    LegacyFullScreenLoader(visible = screenState.isLoading) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The title, banner and promo items come first in every data state, and the
            // state-specific rows are appended after them.
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxSize(),
            ) {
                item {
                    Text(
                        text = "Служебки",
                        modifier = Modifier.padding(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            top = HaloTheme.spacings.m16,
                        ),
                        style = HaloTheme.typography.titleLarge,
                    )
                }
                item {
                    bannersContent(
                        Modifier.padding(
                            horizontal = HaloTheme.spacings.m8,
                            vertical = HaloTheme.spacings.m8,
                        ),
                    )
                }
                item {
                    PromoBannerComponentReMain()
                }
                when (val dataState = screenState.dataState) {
                    // While loading, a tall shimmer header is followed by placeholder rows.
                    SupportRequestsListComponent.State.DataState.Loading -> {
                        item {
                            SupportRequestsListShimmer(
                                height = 116.dp,
                                header = ShimmerHeader.FIRST,
                            )
                        }
                        supportRequestPlaceholderItems(
                            modifier = Modifier.padding(horizontal = 16.dp),
                        )
                    }

                    is SupportRequestsListComponent.State.DataState.Error -> {
                        item {
                            SrErrorState()
                        }
                    }

                    is SupportRequestsListComponent.State.DataState.Success -> {
                        val state = dataState.pagingState
                        // A Success whose paging state is null adds no rows between the promo
                        // block and the bottom spacer.
                        if (state != null) {
                            when {
                                // The empty state appears only once a refresh has finished, either
                                // successfully or with an error. For example, an empty list with
                                // neither refresh flag set falls through to the else branch and
                                // shows placeholders instead.
                                state.items.isEmpty() && (state.event.isRefreshSuccess || state.event.isRefreshError) -> {
                                    item {
                                        SrEmptyState()
                                    }
                                }

                                state.items.isNotEmpty() -> {
                                    // This check always passes here, because pagingItems was built
                                    // from the same non-empty Success state; it exists to narrow
                                    // the nullable value.
                                    if (pagingItems != null) {
                                        val items = pagingItems
                                        item {
                                            SupportRequestsListShimmer(
                                                height = 76.dp,
                                                header = ShimmerHeader.SECOND,
                                            )
                                        }
                                        // Rows take the click callback, which posts
                                        // SupportRequestClick with the entity id and source.
                                        supportRequestItems(
                                            supportRequests = items,
                                            onClick = onSupportRequestClick,
                                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
                                        )
                                    }
                                }

                                else -> {
                                    // Reached only when items are empty and no refresh has
                                    // finished, so the placeholders stand in until the first
                                    // result arrives.
                                    item {
                                        SupportRequestsListShimmer(
                                            height = 76.dp,
                                            header = ShimmerHeader.SECOND,
                                        )
                                    }
                                    supportRequestPlaceholderItems(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                    )
                                }
                            }
                        }
                    }
                }
                // The spacer height is the bottom padding plus 100dp, for example 24dp of padding
                // gives 124dp, so the last rows can scroll up past the floating button.
                item {
                    Spacer(
                        modifier = Modifier.height(
                            contentPadding.calculateBottomPadding() + 100.dp,
                        ),
                    )
                }
            }
            // Drawn after the LazyColumn in the same Box, so it sits above the list at the bottom
            // end, raised by the same bottom padding.
            LegacyFloatingActionButton(
                icon = HaloIcons.X24.plus,
                onClick = onCreateSupportRequestClick,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = HaloTheme.spacings.m8,
                        bottom = contentPadding.calculateBottomPadding() + HaloTheme.spacings.m8,
                    ),
            )
        }
    }
}
