/*
 * Renders the return-to-distribution-center screen for its component: a loader around a scaffold
 * with a back button, a sticky header of bag-type tabs and a lazy list of the bags in the selected
 * tab. Effects coming from the component are held in local state until ReturnEffect shows them as
 * a snackbar and clears them. When the state names a bag to highlight, the list scrolls to that
 * bag after a short delay, offset by the measured height of the sticky header. Taps on the back
 * button, on bags and on the snackbar action are sent back to the component as intents.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize

import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.Res
import aura.features.fivepost.returntodistributioncenter.presentation.generated.resources.returnToDistributionCenter__five_post_return_to_distribution_return_title

import kotlinx.coroutines.delay

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.UnaMigrationReturnToDistributionCenterReturnComponent.Effect
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.UnaMigrationReturnToDistributionCenterReturnComponent.Intent
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.composables.ReturnToDistributionBagItem
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.composables.ReturnToDistributionTypesOfBags
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.model.UnaMigrationUiReturnBag
import ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.returnCenter.mapper.toTypesOfBags

/**
 * Wait in milliseconds before the scroll to the highlighted bag starts.
 */
private const val DELAY_BEFORE_SCROLL = 500L

@Composable
internal fun UnaMigrationReturnToDistributionCenterReturnComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        val state by uiState
        // Keeps the latest effect until ReturnEffect reports it consumed; if a second effect
        // arrives first, it replaces the one still pending.
        var pendingEffect by remember { mutableStateOf<Effect?>(null) }

        // The callback only stores the effect; ReturnEffect does the showing so that the snackbar
        // runs inside a composition-scoped LaunchedEffect.
        UiEffect { pendingEffect = it }
        ReturnEffect(
            effect = pendingEffect,
            onConsumed = { pendingEffect = null },
        )

        LegacyFullScreenLoader(
            visible = state.isLoading,
        ) {
            Scaffold(
                modifier = modifier.testTag("ReturnToDistributionCenterReturn_Screen"),
                topBar = {
                    HaloTopBar(
                        title = stringResource(Res.string.returnToDistributionCenter__five_post_return_to_distribution_return_title),
                        navigationIcon = {
                            HaloIconButton(
                                onClick = { postIntent(Intent.BackClicked) },
                                modifier = Modifier.testTag("ReturnToDistributionCenterReturn_BackButton"),
                            ) {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null,
                                )
                            }
                        },
                    )
                },
                snackbarHost = snackbar,
                containerColor = HaloTheme.colors.background,
            ) { padding ->
                val scrollState: LazyListState = rememberLazyListState()
                // Measured header size, used as a negative scroll offset; it is zero until the
                // header is first laid out, so a scroll before that leaves no room for the header.
                var stickyHeaderSize by remember { mutableStateOf(IntSize.Zero) }

                // Recomputed only when the bags list changes, not on every recomposition.
                val typesOfBags = remember(state.bags) { state.bags.toTypesOfBags() }
                // Starts on the first type and needs at least one type, because first() throws on
                // an empty list; being remembered without a key, the chosen id survives later
                // changes to the bags.
                var selectedTypeOfBagsId by remember { mutableStateOf(typesOfBags.first().id) }
                // Falls back to the first type when the stored id is no longer among the types,
                // for example after refreshed bags drop the selected type.
                val selectedTypeOfBags by remember(typesOfBags, selectedTypeOfBagsId) {
                    derivedStateOf {
                        typesOfBags.firstOrNull { it.id == selectedTypeOfBagsId }
                            ?: typesOfBags.first()
                    }
                }

                // The LaunchedEffect is composed only while a highlight id is set; it restarts
                // when the tab, the id or the tab's bag list changes.
                state.bagIdToHighlight?.let {
                    LaunchedEffect(
                        selectedTypeOfBagsId,
                        it,
                        selectedTypeOfBags.bags,
                    ) {
                        // Scroll so the highlighted bag is not hidden under the sticky header
                        val index = selectedTypeOfBags.bags.indexOfFirst { bag -> bag.id == state.bagIdToHighlight }
                        // A highlighted bag that is not in the selected tab gives index -1, so no
                        // scroll happens.
                        if (index >= 0) {
                            delay(DELAY_BEFORE_SCROLL)
                            // The index is shifted by one because item 0 of the LazyColumn is the
                            // sticky header; a bag at index 2 in the tab is list item 3, and the
                            // negative offset lands it just below the header's height.
                            scrollState.animateScrollToItem(index + 1, -stickyHeaderSize.height)
                        }
                    }
                }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("ReturnToDistributionCenterReturn_List"),
                    state = scrollState,
                    contentPadding = padding,
                ) {
                    // Stays pinned at the top while scrolling; its Surface takes the background
                    // colour so the bags scroll out of sight underneath it.
                    stickyHeader(
                        contentType = "TypesOfBags"
                    ) {
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .onSizeChanged {
                                    // Refreshed on every size change, so the scroll offset follows
                                    // the header's real height.
                                    stickyHeaderSize = it
                                },
                            color = HaloTheme.colors.background,
                        ) {
                            // A tap only changes the selected id; selectedTypeOfBags then derives
                            // the new tab and the list below shows its bags.
                            ReturnToDistributionTypesOfBags(
                                typesOfBags = typesOfBags,
                                selected = selectedTypeOfBags,
                                onClick = { selectedTypeOfBagsId = it.id },
                                modifier = Modifier
                                    .padding(
                                        start = HaloTheme.spacings.m8,
                                        end = HaloTheme.spacings.m8,
                                        top = HaloTheme.spacings.m8,
                                        bottom = HaloTheme.spacings.m4,
                                    )
                            )
                        }
                    }

                    // Keyed by bag id so item state follows each bag when the list changes; ids
                    // must be unique within a tab, as LazyColumn rejects duplicate keys.
                    items(
                        items = selectedTypeOfBags.bags,
                        key = { it.id },
                        contentType = { "Bag" },
                    ) { bag ->
                        ReturnBagItem(
                            bag = bag,
                            component = this@Content,
                            state = state
                        )
                    }
                }
            }
        }
    }
}

/**
 * One bag of the list: it lights up while it is the bag to highlight, and a tap opens it.
 */
@Composable
private fun ReturnBagItem(
    bag: UnaMigrationUiReturnBag,
    component: UnaMigrationReturnToDistributionCenterReturnComponent,
    state: UnaMigrationReturnToDistributionCenterReturnComponent.State,
) {
    // isHighlighted is worked out on each composition from the state, so at most the bag whose id
    // equals bagIdToHighlight lights up.
    ReturnToDistributionBagItem(
        bag = bag,
        isHighlighted = bag.id == state.bagIdToHighlight,
        onClick = { component.postIntent(Intent.BagPressed(bag.id)) },
        onHighlighted = { component.postIntent(Intent.BagHighlighted) },
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
    )
}

/**
 * Turns a pending effect into a snackbar; BagOpened is the only case handled in the when below.
 */
@Composable
private fun UnaMigrationReturnToDistributionCenterReturnComponent.ReturnEffect(
    effect: Effect?,
    onConsumed: () -> Unit,
) {
    if (effect == null) return
    when (effect) {
        is Effect.BagOpened -> {
            // The strings are resolved here because stringResource is composable and cannot be
            // called inside the LaunchedEffect block.
            val formattedMessage = stringResource(effect.message)
            val formattedAction = stringResource(effect.action)
            // Keyed by the effect, so recomposition does not show the same effect again, while a
            // new effect object starts a fresh launch.
            LaunchedEffect(effect) {
                showSnackbar(
                    snackbarProperties = SnackbarProperties(
                        type = SnackbarProperties.Type.SUCCESS,
                        title = formattedMessage,
                        buttons = listOf(
                            SnackbarProperties.Button(
                                text = formattedAction,
                                onClick = {
                                    hideSnackbar()
                                    postIntent(Intent.OpenPrepareFromSnackbar)
                                }
                            )
                        )
                    )
                )
                // Runs after showSnackbar returns and clears pendingEffect, so the next
                // composition of ReturnEffect returns early.
                onConsumed()
            }
        }
    }
}
