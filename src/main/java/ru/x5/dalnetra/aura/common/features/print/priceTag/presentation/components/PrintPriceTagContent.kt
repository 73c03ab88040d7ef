/*
 * Builds the print queue screen on a Scaffold: a top bar with back, settings and layouts buttons,
 * a print button with a count badge at the bottom, and a body that switches between states. An
 * error in state takes precedence over the item state. Otherwise, a Loading item state shows
 * skeleton cards, and a Data state shows the list, with an empty-state message faded in over it
 * when there are no items. The separate isLoading flag drives a loader around the whole scaffold,
 * independently of the item state.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__empty_list_message
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__print_queue
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.badge.LegacyBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PriceTag
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.PrinterSettings
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Price tag print screen. It reads the component's state and sends every user action back to the
 * component as an intent, keeping no state of its own.
 */
@Deprecated("")
@Composable
fun PrintPriceTagContent(
    component: PrintPriceTagComponent,
    modifier: Modifier = Modifier,
) {
    // uiState and messageHostState used below are taken unqualified from the scope this block
    // provides.
    ScreenMviComponentContent(component) {
        // Reading the state through the delegate makes this block recompose whenever the component
        // emits a new state.
        val state by uiState
        // This loader reacts only to isLoading; the Loading item state is handled separately by
        // the skeleton list further down.
        LegacyFullScreenLoader(
            visible = state.isLoading,
        ) {
            Scaffold(
                modifier = modifier,
                topBar = {
                    HaloTopBar(
                        title = stringResource(Res.string.features_print_price_tag__print_queue),
                        navigationIcon = {
                            HaloIconButton(
                                onClick = {
                                    component.postIntent(PrintPriceTagComponent.Intent.BackClick)
                                },
                            ) {
                                Icon(
                                    imageVector = HaloIcons.X24.ArrowLeft,
                                    contentDescription = null,
                                )
                            }
                        },
                        actions = {
                            HaloIconButton(
                                onClick = { component.postIntent(PrintPriceTagComponent.Intent.PrintSettingsClick) },
                            ) {
                                Icon(
                                    imageVector = HaloIcons.X24.PrinterSettings,
                                    contentDescription = null,
                                )
                            }

                            HaloIconButton(
                                onClick = { component.postIntent(PrintPriceTagComponent.Intent.LayoutsClick()) },
                            ) {
                                // LayoutsClick is posted here with no tag id, while a card's type
                                // row posts it with that card's id.
                                Icon(
                                    imageVector = HaloIcons.X24.PriceTag,
                                    contentDescription = null,
                                )
                            }
                        },
                    )
                },
                bottomBar = {
                    when (val priceTagItemsState = state.priceTagItemsState) {
                        // No bottom bar is drawn while items load, so the print button appears
                        // only once a Data state arrives.
                        PrintPriceTagComponent.State.PriceTagItemsState.Loading -> {}
                        is PrintPriceTagComponent.State.PriceTagItemsState.Data -> {
                            HaloFixedButtonBar(
                                containerColor = HaloTheme.colors.surface,
                            ) {
                                // Printing is disabled for an empty list, and the badge below is
                                // drawn under the same condition.
                                HaloPrimarySmallButton(
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = { component.postIntent(PrintPriceTagComponent.Intent.PrintClick) },
                                    enabled = priceTagItemsState.items.isNotEmpty(),
                                    trailingContent = {
                                        if (priceTagItemsState.items.isNotEmpty()) {
                                            // The badge shows the item count as text; for example,
                                            // three queued tags show "3".
                                            LegacyBadge(
                                                containerColor = HaloTheme.colors.onPrimary,
                                                contentColor = HaloTheme.colors.primary,
                                                text = AnnotatedString(priceTagItemsState.items.size.toString()),
                                            )
                                        }
                                    },
                                ) {
                                    Text(text = "Печать")
                                }
                            }
                        }
                    }
                },
                snackbarHost = { AuraMessageHost(messageHostState) },
            ) { paddingValues ->
                val layoutDirection = LocalLayoutDirection.current
                // The list padding is the scaffold's inset plus m8 on each side, so the first and
                // last cards clear the bars but the list can still scroll under them. Start and
                // end are resolved for the current layout direction, which keeps right-to-left
                // layouts correct.
                val contentPadding = PaddingValues(
                    start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
                    top = paddingValues.calculateTopPadding() + HaloTheme.spacings.m8,
                    end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
                    bottom = paddingValues.calculateBottomPadding() + HaloTheme.spacings.m8,
                )
                // The error branch is checked first, so an error replaces the list even when item
                // data is already loaded.
                when {
                    state.error != null -> {
                        // The error view uses the plain scaffold padding without the extra m8; its
                        // button posts RetryClick.
                        HaloErrorState(
                            onButtonClick = { component.postIntent(PrintPriceTagComponent.Intent.RetryClick) },
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                            content = {
                                state.error?.title?.let {
                                    // The title, description and id are each shown only when
                                    // non-null, so a partly filled error still renders.
                                    Text(
                                        text = it,
                                        textAlign = TextAlign.Center,
                                    )
                                }

                                state.error?.description?.let {
                                    Text(
                                        text = it,
                                        textAlign = TextAlign.Center,
                                    )
                                }

                                state.error?.id?.let {
                                    Text(
                                        text = it,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            },
                        )
                    }

                    else -> {
                        // Binding the item state to a local val lets the Data branch use its items
                        // through a smart cast.
                        when (val priceTagItemsState = state.priceTagItemsState) {
                            // The skeleton list gets the same padding as the real list, so the
                            // cards do not jump when the data arrives.
                            PrintPriceTagComponent.State.PriceTagItemsState.Loading -> {
                                PriceTagsContentLoadingState(
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = contentPadding,
                                )
                            }

                            is PrintPriceTagComponent.State.PriceTagItemsState.Data -> {
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    contentPadding = contentPadding,
                                    verticalArrangement = Arrangement
                                        .spacedBy(HaloTheme.spacings.m2),
                                ) {
                                    // Each card's lambdas capture that item's id, so delete and
                                    // layouts intents target the tapped tag.
                                    items(
                                        items = priceTagItemsState.items,
                                    ) {
                                        // Card actions are posted as component intents: the bin
                                        // deletes the tag, the type row opens its layouts.
                                        PrintPriceTagCard(
                                            item = it,
                                            removeClick = {
                                                component.postIntent(PrintPriceTagComponent.Intent.DeleteClick(it.id))
                                            },
                                            photoClick = {},
                                            onTypeClick = {
                                                component.postIntent(PrintPriceTagComponent.Intent.LayoutsClick(it.id))
                                            },
                                        )
                                    }
                                }

                                // The empty message is drawn over the empty list rather than
                                // replacing it. It fades in with medium stiffness and fades out
                                // with high stiffness, so it leaves faster than it comes.
                                AnimatedVisibility(
                                    visible = priceTagItemsState.items.isEmpty(),
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(paddingValues),
                                    enter = fadeIn(spring(stiffness = Spring.StiffnessMedium)),
                                    exit = fadeOut(spring(stiffness = Spring.StiffnessHigh)),
                                ) {
                                    HaloEmptyState(
                                        text = stringResource(Res.string.features_print_price_tag__empty_list_message),
                                        modifier = Modifier
                                            .fillMaxSize(),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// List of placeholder cards shown while the price tags are loading
@Composable
private fun PriceTagsContentLoadingState(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // The spacing matches the real list so the skeleton cards line up with the cards that replace
    // them.
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        items(PRICE_TAG_ITEMS_PLACEHOLDER_COUNT) {
            // fillParentMaxWidth stretches each placeholder to the LazyColumn's width, which a
            // plain fillMaxWidth would not guarantee inside a lazy item.
            PrintPriceTagCardPlaceholder(Modifier.fillParentMaxWidth())
        }
    }
}

/**
 * The number of skeleton cards drawn while tags load.
 */
private const val PRICE_TAG_ITEMS_PLACEHOLDER_COUNT = 3
