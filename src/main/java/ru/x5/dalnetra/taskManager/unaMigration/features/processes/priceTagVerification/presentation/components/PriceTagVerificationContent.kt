/*
 * Renders the price tag verification screen from the component's UI state and turns each user tap
 * into an intent posted back to the component. A full-screen loader wraps a scaffold with three
 * parts. The top bar posts BackClick. The bottom bar offers layouts, optional print and complete
 * actions. The body is a lazy list: a horizontally scrolling row of filter chips followed by one
 * row per item. An error overlay fades in over the list whenever the state carries an error, and
 * its button posts RetryClick; no state is kept or changed locally.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString

import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.features_processes_price_tag_verification__all
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.features_processes_price_tag_verification__correct_filter_list
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.features_processes_price_tag_verification__incorrect_filter_list
import evmebex.unamigration.features.processes.pricetagverification.presentation.generated.resources.features_processes_price_tag_verification__title

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.chip.LegacyChipButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.priceTagVerification.presentation.model.UiPriceTagFilter

/**
 * Fixed key for the single filter-row entry of the lazy list, so that entry keeps a stable
 * identity apart from the unkeyed item rows that follow it.
 */
private const val FILTERS_KEY = "filters_key"

@Composable
@Deprecated("")
public fun PriceTagVerificationContent(
    component: PriceTagVerificationComponent,
    modifier: Modifier = Modifier,
) {
    // uiState and messageHostState, used below without being declared here, come from the scope
    // this block runs in.
    ScreenMviComponentContent(component) {
        // Reading through the delegate ties recomposition of this block to changes in the
        // component's state.
        val state by uiState

        // The loading flag from state is handed to the loader, which wraps the whole scaffold,
        // bars included.
        LegacyFullScreenLoader(state.isLoading) {
            Scaffold(
                modifier = modifier,
                topBar = {
                    HaloTopBar(
                        title = stringResource(Res.string.features_processes_price_tag_verification__title),
                        navigationIcon = {
                            HaloIconButton(
                                onClick = { component.postIntent(PriceTagVerificationComponent.Intent.BackClick) },
                                content = { BackIcon() },
                            )
                        },
                        colors = HaloTopBarDefaults.colors(container = HaloTheme.colors.surface),
                    )
                },
                bottomBar = {
                    BottomBar(
                        state = state,
                        onIntent = component::postIntent,
                    )
                },
                snackbarHost = { AuraMessageHost(hostState = messageHostState) },
            ) { paddingValues ->
                val layoutDirection = LocalLayoutDirection.current
                // Each side of the content padding is the scaffold inset for that side plus m8.
                // For example, a top bar inset of 56dp gives a top padding of 56dp + m8. Start and
                // end are resolved with the current layout direction so right-to-left layouts get
                // the right sides.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
                        top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8,
                        end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
                        bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8,
                    ),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                ) {
                    // The chips live in one list item, so they scroll away vertically together
                    // with the items while scrolling horizontally among themselves.
                    item(key = FILTERS_KEY) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = HaloTheme.spacings.m8)
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Chips appear in the same order as state.filters.
                            state.filters.forEach { filter ->
                                val title = when (filter.type) {
                                    // The when is used as an expression with no else branch, so
                                    // every filter type must map to a title string here.
                                    UiPriceTagFilter.Type.ALL -> Res.string.features_processes_price_tag_verification__all
                                    UiPriceTagFilter.Type.CORRECT -> Res.string.features_processes_price_tag_verification__correct_filter_list
                                    UiPriceTagFilter.Type.INCORRECT -> Res.string.features_processes_price_tag_verification__incorrect_filter_list
                                }
                                // Filters without matching items are not shown
                                if (filter.count > 0) {
                                    // The chip reflects filter.isSelected from state. A click only
                                    // posts FilterClick with the filter's type, and the new
                                    // selection arrives back through state.
                                    LegacyChipButton(
                                        label = AnnotatedString(stringResource(title)),
                                        selected = filter.isSelected,
                                        trailingIcon = if (filter.count > 0) {
                                            {
                                                // The badge shows the count as plain decimal text,
                                                // e.g. a count of 7 shows "7". It takes its content
                                                // color from the chip's current content color.
                                                LegacyBadge(
                                                    text = AnnotatedString(filter.count.toString()),
                                                    contentColor = LocalContentColor.current,
                                                    containerColor = HaloTheme.colors.onSurfaceVariant,
                                                )
                                            }
                                        } else {
                                            null
                                        },
                                        onClick = {
                                            component.postIntent(
                                                PriceTagVerificationComponent.Intent.FilterClick(filter.type)
                                            )
                                        }
                                    )
                                }
                            }
                        }
                    }

                    // Items are given no key, so rows are identified by position. Each row
                    // receives the component so it can post its own intents.
                    items(state.items) { item ->
                        PriceTagVerificationItem(
                            item = item,
                            component = component,
                        )
                    }
                }

                // Placed after the LazyColumn inside the scaffold body, so the overlay is drawn on
                // top of the list. It is shown exactly while state.error is non-null.
                AnimatedVisibility(
                    visible = state.error != null,
                ) {
                    // During the exit animation the content is still composed after error has
                    // become null, so the empty-string fallback keeps the text valid while it
                    // fades out. Padding by the scaffold insets keeps the overlay clear of the top
                    // and bottom bars.
                    HaloErrorState(
                        text = state.error?.description ?: "",
                        onButtonClick = { component.postIntent(PriceTagVerificationComponent.Intent.RetryClick) },
                        modifier = Modifier.fillMaxSize().padding(paddingValues)
                    )
                }

            }
        }
    }
}

/**
 * Stateless bottom bar: it reads only the passed state and reports taps through onIntent, without
 * referring to the component itself.
 */
@Composable
private fun BottomBar(
    state: PriceTagVerificationComponent.State,
    onIntent: (PriceTagVerificationComponent.Intent) -> Unit,
) {
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.surface,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The layouts button is always present and posts LayoutsClick.
            HaloIconButton(
                onClick = { onIntent(PriceTagVerificationComponent.Intent.LayoutsClick) },
                modifier = Modifier,
                content = { LayoutsIcon() }
            )

            // The print button is composed only when the state allows it. When it is hidden, the
            // complete button's weight lets it take the freed width.
            if (state.isPrintButtonVisible) {
                HaloIconButton(
                    onClick = { onIntent(PriceTagVerificationComponent.Intent.PrintClick) },
                    modifier = Modifier,
                    content = { PrintIcon() }
                )
            }

            // weight(1f) gives the complete button all row width left after the icon buttons and
            // spacing. Its enabled flag follows isCompleteButtonActive, so Complete is posted only
            // while the state marks it active.
            HaloPrimarySmallButton(
                onClick = { onIntent(PriceTagVerificationComponent.Intent.Complete) },
                modifier = Modifier.weight(1f),
                enabled = state.isCompleteButtonActive
            ) {
                // The button label is supplied by CompleteText.
                CompleteText()
            }
        }
    }
}
