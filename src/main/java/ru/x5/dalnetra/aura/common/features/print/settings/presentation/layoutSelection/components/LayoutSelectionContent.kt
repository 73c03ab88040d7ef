/*
 * Renders a screen for picking one print layout, driven entirely by the state that a
 * LayoutSelectionComponent exposes, and turns every tap into an intent posted back to that same
 * component. The state is read once per composition and flows downward. A loading flag wraps the
 * whole screen, and the target picks the title and the header hint. The layouts list and the
 * selected type build the rows, and a non-null error raises a retry overlay. The file keeps no
 * state of its own beyond remembered click lambdas, so anything shown on screen can only change
 * through a new state from the component.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components

import androidx.compose.animation.AnimatedVisibility
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.arrow_back_24px
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__choice_all_layout_title
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__layout_all_list_title
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__layout_list_title
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__layout_price_tag_title
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.features_print_settings__plu
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.info_24px
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources.settings_fill
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutTarget
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.alert.LegacyAlert
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

/**
 * Entry point for the screen. The caller's modifier is applied only to the Scaffold, not to the
 * loader that wraps it.
 */
@Deprecated("")
@Composable
fun LayoutSelectionContent(
    component: LayoutSelectionComponent,
    modifier: Modifier = Modifier
) {
    // Inside this block, uiState and messageHostState come from the receiver scope that
    // ScreenMviComponentContent supplies; nothing in this file creates or owns them.
    ScreenMviComponentContent(component = component) {
        // Delegated read: each new state from the component recomposes the content below, and
        // every branch reads this one snapshot.
        val state by uiState
        // The whole scaffold is the loader's content, so the top bar, the list and the error
        // overlay all sit under the isLoading flag.
        LegacyFullScreenLoader(
            visible = state.isLoading
        ) {
            // The top bar is transparent. It always shows a back button, and it shows a settings
            // button only when isPrintSettingsAvailable is true. Messages from the component
            // appear through the snackbar host taken from the content scope.
            Scaffold(
                modifier = modifier,
                topBar = {
                    HaloTopBar(
                        title = state.target.resolveTitle(),
                        navigationIcon = {
                            HaloIconButton(
                                onClick = remember(component) {
                                    { component.postIntent(LayoutSelectionComponent.Intent.BackClick) }
                                },
                            ) {
                                Icon(
                                    painter = painterResource(Res.drawable.arrow_back_24px),
                                    contentDescription = null
                                )
                            }
                        },
                        actions = {
                            if (state.isPrintSettingsAvailable) {
                                // The lambda is remembered with component as its key, so it is
                                // rebuilt only when a different component is passed in, not on
                                // every recomposition. The back and retry buttons use the same
                                // pattern.
                                HaloIconButton(
                                    onClick = remember(component) {
                                        { component.postIntent(LayoutSelectionComponent.Intent.PrintSettingsClick) }
                                    },
                                ) {
                                    Icon(
                                        painter = painterResource(Res.drawable.settings_fill),
                                        contentDescription = null
                                    )
                                }
                            }
                        },
                        colors = HaloTopBarDefaults.colors(
                            container = HaloTheme.colors.transparent
                        )
                    )
                },
                snackbarHost = {
                    AuraMessageHost(hostState = messageHostState)
                }
            ) { innerPadding ->
                val layoutDirection = LocalLayoutDirection.current
                // Each side of the list adds the scaffold's inner padding to m8, and start and end
                // are resolved with the current layout direction so they swap sides in
                // right-to-left layouts. For example, with a top inset of 64.dp and a spacing of
                // 16.dp, the first item begins 80.dp from the top. Rows are separated by m2.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = innerPadding.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
                        top = innerPadding.calculateTopPadding() + HaloTheme.spacings.m8,
                        end = innerPadding.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
                        bottom = innerPadding.calculateBottomPadding() + HaloTheme.spacings.m8,
                    ),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
                ) {
                    // A single header item is placed ahead of the layout rows, so it scrolls away
                    // together with the list instead of staying pinned.
                    item {
                        // UiLayoutTarget is matched by type, and each of its three subtypes has a
                        // branch here. Product shows its name as the label and a PLU line
                        // formatted from plu. PriceTag and Queue share one generic hint with no
                        // label. The header's bottom padding of m6 is added on top of the list's
                        // m2 spacing.
                        when (val configuration = state.target) {
                            is UiLayoutTarget.Product -> LegacyAlert(
                                label = AnnotatedString(text = configuration.name),
                                additionalText = AnnotatedString(
                                    text = stringResource(Res.string.features_print_settings__plu, configuration.plu)
                                ),
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(bottom = HaloTheme.spacings.m6),
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(Res.drawable.info_24px),
                                        contentDescription = null
                                    )
                                },
                                color = HaloTheme.colors.onSurfaceVariant,
                                border = BorderStroke(width = 1.dp, color = HaloTheme.colors.onSurfaceVariant)
                            )
                            is UiLayoutTarget.PriceTag,
                            is UiLayoutTarget.Queue -> LegacyAlert(
                                label = null,
                                additionalText = AnnotatedString(text = stringResource(Res.string.features_print_settings__choice_all_layout_title)),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = HaloTheme.spacings.m6),
                                leadingIcon = {
                                    Icon(
                                        painter = painterResource(Res.drawable.info_24px),
                                        contentDescription = null
                                    )
                                },
                                color = HaloTheme.colors.onSurfaceVariant,
                                border = BorderStroke(width = 1.dp, color = HaloTheme.colors.onSurfaceVariant)
                            )
                        }
                    }
                    // A row counts as selected when its type equals selectedLayoutType, so two
                    // layouts with the same type would both show the check. A tap does not change
                    // the selection here; it only posts LayoutClick with the layout's name,
                    // sending an empty string when the name is null, and its type. The check moves
                    // only when the component emits a new selectedLayoutType. The items have no
                    // key, so rows are tracked by their position.
                    items(state.layouts) { layout ->
                        LayoutItem(
                            modifier = Modifier,
                            layout = layout,
                            isSelected = layout.type == state.selectedLayoutType,
                            onClick = {
                                component.postIntent(LayoutSelectionComponent.Intent.LayoutClick(it.name.orEmpty(), it.type))
                            }
                        )

                    }
                }
                // The overlay is emitted after the list, so it draws over it, and it is padded by
                // innerPadding so the top bar stays visible. It is shown whenever error is
                // non-null. Both animations run alpha to or from 0, but the exit spring is much
                // stiffer (10000 against 1500), so the overlay disappears faster than it appears.
                AnimatedVisibility(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    visible = state.error != null,
                    enter = fadeIn(
                        initialAlpha = 0f,
                        animationSpec = spring(stiffness = 1500f)
                    ),
                    exit = fadeOut(
                        targetAlpha = 0f,
                        animationSpec = spring(stiffness = 10000f)
                    )
                ) {
                    // Retry only posts RetryClick. The overlay stays up until the component sends
                    // a state whose error is null.
                    HaloErrorState(
                        onButtonClick = remember(component) {
                            { component.postIntent(LayoutSelectionComponent.Intent.RetryClick) }
                        }
                    ) {
                        // The title, description and id are each shown only when present and
                        // appear in that order. An error whose three fields are all null shows the
                        // error state with only its retry button.
                        state.error?.title?.let { title ->
                            // заменить на компоненты дизайн системы когда они появятся
                            Text(
                                text = title,
                                textAlign = TextAlign.Center,
                            )
                        }
                        state.error?.description?.let { description ->
                            // заменить на компоненты дизайн системы когда они появятся
                            Text(
                                text = description,
                                textAlign = TextAlign.Center,
                            )
                        }
                        // заменить на компоненты дизайн системы когда они появятся
                        state.error?.id?.let {
                            Text(
                                text = it,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One layout row: its name, with a check mark while it is the selected layout. A tap reports the
 * layout.
 */
@Composable
private fun LayoutItem(
    layout: UiLayout,
    isSelected: Boolean,
    onClick: (UiLayout) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null name falls back to an empty title, so the row still renders and stays clickable. Only
    // selected rows receive a trailing icon lambda, which draws a check tinted with the primary
    // color; other rows pass null.
    LegacyListItem(
        title = AnnotatedString(layout.name.orEmpty()),
        modifier = modifier.fillMaxWidth(),
        trailingIcon = if (isSelected) {
            { HaloIcons.X24.check.Icon(tint = HaloTheme.colors.primary) }
        } else {
            null
        },
        onClick = { onClick(layout) },
    )
}

// Top bar title for the current layout target
@Composable
private fun UiLayoutTarget.resolveTitle(): String {
    // This when is used as an expression with no else, so the compiler requires a branch for each
    // target subtype, and adding a new target will not compile until it is given a title here.
    return when (this) {
        is UiLayoutTarget.Product -> stringResource(Res.string.features_print_settings__layout_list_title)
        is UiLayoutTarget.PriceTag -> stringResource(Res.string.features_print_settings__layout_price_tag_title)
        is UiLayoutTarget.Queue -> stringResource(Res.string.features_print_settings__layout_all_list_title)
    }
}
