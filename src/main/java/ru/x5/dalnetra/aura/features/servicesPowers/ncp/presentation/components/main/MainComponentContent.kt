/*
 * Renders the main screen of the feature built on MainComponent, from a loading skeleton through
 * an error state to the content sections. The Content extension wires the component's state,
 * snackbar and postIntent into the stateless MainComponentContent, and opens a URL whenever the
 * component emits an InfoCenter effect. MainComponentContent puts a scaffold with a back button
 * around a crossfade between the three states. Every user action leaves as a MainComponent.Intent
 * through onIntent; nothing in these composables changes state itself. The content shows budgets
 * in an adaptive staggered grid, an orders card and an optional info-center card, each framed by
 * ContainerWithTitle.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.model.UiBudget
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__main_scree_error_title
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__main_screen_budget_items
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__main_screen_budget_items_requires_coordination
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__main_screen_info_center
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__main_screen_my_orders
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__main_screen_my_stores_orders
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__main_screen_orders
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__main_screen_title
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__main_screen_useful_information

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.ui.MainContentCardPlaceholder

/**
 * Binds the component to the stateless UI. uiState, snackbar, postIntent and UiEffect are all
 * resolved inside the BaseScreenComponentContent block, and the caller's modifier is forwarded
 * unchanged to the Scaffold.
 */
@Composable
public fun MainComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        // Read during composition and captured here, so the effect callback below can open a link
        // without reading a CompositionLocal itself.
        val uriHandler = LocalUriHandler.current
        MainComponentContent(
            state = uiState.value,
            snackbar = snackbar,
            modifier = modifier,
            onIntent = remember(this@Content) { this@Content::postIntent }
        )
        // Only InfoCenter effects are acted on here; any other effect type passes through this
        // handler with no action.
        UiEffect { effect ->
            if (effect is MainComponent.Effect.InfoCenter) uriHandler.openUri(effect.url)
        }
    }
}

/**
 * Stateless and internal, so previews and tests can drive it with a plain State and a recording
 * onIntent; it picks one of three layouts from the state.
 */
@Composable
internal fun MainComponentContent(
    state: MainComponent.State,
    snackbar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onIntent: (MainComponent.Intent) -> Unit
) {
    // The scaffold's paddingValues are applied to the root of each state's layout, which keeps
    // content below the top bar; the back button only emits Intent.Back and leaves navigation to
    // the component.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.features_services_powers_ncp__main_screen_title),
                navigationIcon = {
                    HaloIconButton(
                        modifier = Modifier.testTag("MainComponentContent_BackButton"),
                        content = {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        },
                        onClick = { onIntent(MainComponent.Intent.Back) }
                    )
                }
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
        StateCrossfade(
            targetState = state
        ) { targetState ->
            when (targetState) {
                // The branches read targetState, the crossfade's own value, so during the
                // animation the outgoing layout keeps drawing its old data. Loading gets padding
                // but no fillMaxSize, so the skeleton sits at the top at its natural height.
                MainComponent.State.Loading -> MainContentLoadingContent(
                    modifier = Modifier
                        .padding(paddingValues)
                        .testTag("MainComponentContent_LoadingScreen")
                )

                // Error fills the whole body so the error state can use all of it; its action
                // button sends RetryClick and the component decides what to reload.
                MainComponent.State.Error -> MainContentErrorContent(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    onRetry = { onIntent(MainComponent.Intent.RetryClick) }
                )

                is MainComponent.State.Content -> MainContentSuccessContent(
                    modifier = Modifier.padding(paddingValues),
                    state = targetState,
                    onIntent = onIntent
                )
            }
        }
    }
}

/**
 * Skeleton that mirrors the content layout: a title placeholder over five cards with icon and
 * subtitle, then two groups of a title placeholder and a plain card, three titles and seven cards
 * in all.
 */
@Composable
private fun MainContentLoadingContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MainContentLoadingContentTitlePlaceHolder()
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start
        ) {
            // Five cards spaced by m2, the same gap ContainerWithTitle puts between its children.
            repeat(COUNT_CATEGORY_PLACEHOLDERS) {
                MainContentCardPlaceholder(hasIcon = true, hasSubtitle = true)
            }
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each pass emits a title and then one card, copying the single-card sections that
            // follow the budgets; the title placeholder's own padding supplies the gap, since this
            // column adds none.
            repeat(COUNT_OTHER_GROUP_PLACEHOLDERS) {
                MainContentLoadingContentTitlePlaceHolder()
                MainContentCardPlaceholder(hasIcon = false, hasSubtitle = false)
            }
        }
    }
}

/**
 * Uses the same top m10 and bottom m6 padding as the section titles in ContainerWithTitle, so the
 * skeleton lines up with the real headings; its width is 30% of what is available.
 */
@Composable
private fun MainContentLoadingContentTitlePlaceHolder() {
    TextPlaceholder(
        modifier = Modifier
            .padding(top = HaloTheme.spacings.m10, bottom = HaloTheme.spacings.m6)
            .fillMaxWidth(fraction = 0.3f),
        style = HaloTheme.typography.titleSmall,
        PaddingValues(vertical = HaloTheme.spacings.m2)
    )
}

/**
 * Shows only a title and a retry action; onRetry is passed straight through as the action's click
 * handler.
 */
@Composable
private fun MainContentErrorContent(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    HaloErrorState(
        modifier = modifier,
        title = stringResource(Res.string.features_services_powers_ncp__main_scree_error_title),
        onActionClick = onRetry
    )
}

/**
 * A vertically scrolling column of up to three sections: budgets only when the list is not empty,
 * orders always, and the info center only when showInfoCenter is true.
 */
@Composable
private fun MainContentSuccessContent(
    modifier: Modifier = Modifier,
    state: MainComponent.State.Content,
    onIntent: (MainComponent.Intent) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no budgets the whole section is skipped, heading included, so orders becomes the
        // first section.
        if (state.budgets.isNotEmpty()) {
            // The grid sits inside a verticalScroll column, and a lazy grid measured with
            // unbounded height there throws, hence the finite 25,000 dp cap on its height.
            // Adaptive columns fit as many as the width allows at the minimum width: at font scale
            // 1.0 that is 310 dp, so a 700 dp wide grid holds two columns with a small m2 gap,
            // while at 1.3 the minimum becomes 403 dp and only one column fits.
            ContainerWithTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("MainComponentContent_BudgetItemsTitle"),
                title = if (state.isCoordinator) {
                    // Coordinators get the heading variant that says the items need coordination;
                    // the grid itself is the same for both roles.
                    stringResource(Res.string.features_services_powers_ncp__main_screen_budget_items_requires_coordination)
                } else {
                    stringResource(Res.string.features_services_powers_ncp__main_screen_budget_items)
                },
                content = {
                    val localDensity = LocalDensity.current
                    // Column width grows with the user's font scale
                    val minColumnWidth = 310.dp * localDensity.fontScale
                    LazyVerticalStaggeredGrid(
                        modifier = Modifier.heightIn(max = 25_000.dp),
                        columns = StaggeredGridCells.Adaptive(minSize = minColumnWidth),
                        verticalItemSpacing = HaloTheme.spacings.m2,
                        horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2)
                    ) {
                        // One card per budget in list order; a duplicate entry shows as a
                        // duplicate card.
                        items(state.budgets) { budget ->
                            budgetItem(budgetModel = budget, onIntent = onIntent)
                        }
                    }
                }
            )
        }
        // The orders section is always present, even when there are no budgets and no info center.
        ContainerWithTitle(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("MainComponentContent_OrdersTitle"),
            title = stringResource(Res.string.features_services_powers_ncp__main_screen_orders),
            content = {
                val myOrdersText = if (state.isCoordinator) {
                    // The role also picks the card text. The resolved string itself is carried in
                    // MyOrdersClick, so the component receives exactly the text the card shows.
                    stringResource(Res.string.features_services_powers_ncp__main_screen_my_stores_orders)
                } else {
                    stringResource(Res.string.features_services_powers_ncp__main_screen_my_orders)
                }
                HaloTaskCard(
                    onClick = { onIntent(MainComponent.Intent.MyOrdersClick(myOrdersText)) },
                    null,
                    modifier = Modifier.fillMaxWidth().testTag("MainComponentContent_OrdersCard"),
                    primaryContent = {
                        Text(
                            text = myOrdersText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                )
            }
        )
        // Shown only when showInfoCenter is true; a tap sends InfoCenterClick, and Content opens
        // the URL of any InfoCenter effect the component then emits.
        if (state.showInfoCenter) {
            ContainerWithTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("MainComponentContent_UsefulInformationTitle"),
                title = stringResource(Res.string.features_services_powers_ncp__main_screen_useful_information),
                content = {
                    HaloTaskCard(
                        onClick = { onIntent(MainComponent.Intent.InfoCenterClick) },
                        null,
                        modifier = Modifier.fillMaxWidth().testTag("MainComponentContent_InfoCenterCard"),
                        primaryContent = {
                            Text(text = stringResource(Res.string.features_services_powers_ncp__main_screen_info_center))
                        }
                    )
                }
            )
        }
    }
}

/**
 * Titled section: the heading is padded by m8 on the sides, m10 above and m6 below, and the
 * content column has the same side padding with m2 between children, so cards line up under their
 * heading.
 */
@Composable
private fun ContainerWithTitle(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m10, bottom = HaloTheme.spacings.m6),
            text = title,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.titleSmall
        )
        Column(
            modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}

/**
 * A success state with an empty budget list, so this preview shows only the orders and info-center
 * sections, with the non-coordinator texts.
 */
@Composable
@Preview
private fun MainComponentContentPreviewSuccess() {
    HaloTheme {
        MainComponentContent(
            state = MainComponent.State.Content(
                budgets = emptyList(),
                isCoordinator = false,
                showInfoCenter = true
            ),
            snackbar = {},
            onIntent = {}
        )
    }
}

/**
 * Preview of the skeleton layout; the empty snackbar and onIntent make it a purely visual check.
 */
@Composable
@Preview
private fun MainComponentContentPreviewLoading() {
    HaloTheme {
        MainComponentContent(
            state = MainComponent.State.Loading,
            snackbar = {},
            onIntent = {}
        )
    }
}

/**
 * Preview of the error state; its retry action calls the empty onIntent and so does nothing here.
 */
@Composable
@Preview
private fun MainComponentContentPreviewError() {
    HaloTheme {
        MainComponentContent(
            state = MainComponent.State.Error,
            snackbar = {},
            onIntent = {}
        )
    }
}

/**
 * Five card placeholders stand in for the budget grid, and the two groups mirror the two
 * single-card sections that follow it.
 */
private const val COUNT_CATEGORY_PLACEHOLDERS = 5
private const val COUNT_OTHER_GROUP_PLACEHOLDERS = 2

/**
 * One budget of the grid: its name, and its remainder or the start of its next period; a tap sends
 * BudgetClick, and the component decides whether the order can be opened.
 */
@Composable
private fun budgetItem(
    budgetModel: UiBudget,
    onIntent: (MainComponent.Intent) -> Unit,
) {
    // The secondary line shows the remainder when present and falls back to nextPeriodStartAt only
    // when the remainder is null. When both are null, additionalContent is null and the card has
    // no secondary line. The title is cut with an ellipsis after two lines.
    HaloTaskCard(
        onClick = { onIntent(MainComponent.Intent.BudgetClick(budgetModel.id)) },
        null,
        modifier = Modifier.fillMaxWidth().testTag("MainComponentContent_BudgetCard"),
        additionalContent = (budgetModel.remainder ?: budgetModel.nextPeriodStartAt)?.let { text ->
            { Text(text = text, style = HaloTheme.typography.bodyMedium) }
        },
        primaryContent = {
            Text(
                text = budgetModel.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    )
}
