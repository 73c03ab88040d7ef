/*
 * Renders an inventory filter screen for its component in Compose. The Content extension reads the
 * component's uiState and wraps a Scaffold in a full-screen loader, then fills the top bar, body
 * and bottom bar from that one State. Each user action becomes an Intent passed to the component's
 * postIntent, and none of these functions change state themselves. The body has a reset-all title
 * row, a category selection button and a group of condition chips, and the footer shows a close or
 * a confirm button chosen by state.footerButton. Snackbar messages come from the component's
 * messageHostState.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__close
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__confirm
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.generated.resources.features_inventory_adaptation__filter
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.ChipGroupData
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.presentation.model.FilterFooterButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet.LegacyTitleWithTextButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.LegacyChosenElementsButtonWrapper
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip.LegacyTextChip
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
internal fun InventoryLocalFilterComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Keeps a named reference to the receiver so the nested slot lambdas can pass
    // component::postIntent as the single intent callback for every child.
    val component = this
    ScreenMviComponentContent(component) {
        // Reading uiState through the delegate subscribes this scope, so a new State recomposes
        // the loader, the top bar and the bottom bar.
        val state by uiState
        // The whole Scaffold is the loader's content, so the loader is shown over the screen only
        // while state.isLoading is true.
        LegacyFullScreenLoader(
            visible = state.isLoading,
        ) {
            Scaffold(
                modifier = modifier,
                topBar = {
                    TopBar(component::postIntent)
                },
                bottomBar = {
                    BottomBar(
                        state = state,
                        onIntent = component::postIntent,
                    )
                },
                content = { paddingValues ->
                    Content(
                        state = uiState.value,
                        paddingValues = paddingValues,
                        modifier = Modifier.fillMaxSize(),
                        onIntent = component::postIntent,
                    )
                },
                snackbarHost = { AuraMessageHost(messageHostState) }
            )
        }
    }
}

@Composable
private fun Content(
    state: InventoryLocalFilterComponent.State,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onIntent: (InventoryLocalFilterComponent.Intent) -> Unit,
) {
    // Modifier order matters here: the Scaffold insets and the extra top spacing are applied
    // before background, so only the inner area is painted with the surface colour.
    Box(
        modifier = modifier.padding(paddingValues).padding(top = HaloTheme.spacings.m4).background(HaloTheme.colors.surface),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.padding(vertical = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        ) {
            // The title row's text button posts ResetAll with no arguments, so which filters are
            // reset is decided by the component, not by this view.
            LegacyTitleWithTextButton(
                modifier = Modifier.height(48.dp).padding(horizontal = HaloTheme.spacings.m8),
                data = state.titleWithTextButtonData,
                onClick = {
                    onIntent(InventoryLocalFilterComponent.Intent.ResetAll)
                },
            )
            // Both the plain arrow button (nothing chosen) and the chosen-elements button open the
            // category selection; the categories are reset from there or with `ResetAll` above.
            LegacyChosenElementsButtonWrapper(
                data = state.chosenElementsButtonWrapperData,
                onEmptyClick = {
                    onIntent(InventoryLocalFilterComponent.Intent.EmptyCategoriesClick)
                },
                onFilledClick = {
                    onIntent(InventoryLocalFilterComponent.Intent.EmptyCategoriesClick)
                },
                modifier = Modifier.height(56.dp).padding(start = HaloTheme.spacings.m8),
            )
            // The Boolean forwarded here is already the requested new value computed by ChipGroup,
            // not the chip's current selection.
            ChipGroup(
                modifier = Modifier.padding(top = HaloTheme.spacings.m8),
                data = state.chipGroupData
            ) { id, isChecked ->
                onIntent(InventoryLocalFilterComponent.Intent.SetCondition(id, isChecked))
            }
        }
    }
}

/**
 * Draws a title above a vertical list of text chips from ChipGroupData without holding any
 * selection of its own. A click reports the chip id together with the inverse of its current
 * isSelected. For example, a chip with id 3 shown as selected reports (3, false). The chip only
 * looks deselected once the caller supplies new data with isSelected false.
 */
@Composable
fun ChipGroup(
    modifier: Modifier = Modifier,
    data: ChipGroupData,
    onSelectedChange: (Int, Boolean) -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = data.title,
            style = HaloTheme.typography.bodyLarge,
        )
        // Fixed gap between the title and the chips, separate from the smaller m4 spacing between
        // chips below.
        Spacer(Modifier.height(HaloTheme.spacings.m8))
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // One chip is emitted per entry in data.chips, in list order; the list returned by map
            // is not used, and an empty chips list leaves only the title and the gap.
            data.chips.map { chipData ->
                LegacyTextChip(
                    text = AnnotatedString(chipData.text),
                    onClick = { onSelectedChange(chipData.id, !chipData.isSelected) },
                    selected = chipData.isSelected,
                )
            }
        }
    }
}

@Composable
private fun TopBar(
    onIntent: (InventoryLocalFilterComponent.Intent) -> Unit,
) {
    // The top bar's only action is the close icon, which posts BackClick, the same intent as the
    // CLOSE footer button.
    HaloTopBar(
        title = stringResource(Res.string.features_inventory_adaptation__filter),
        navigationIcon = {
            HaloIconButton(
                onClick = { onIntent(InventoryLocalFilterComponent.Intent.BackClick) },
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
    )
}

@Composable
private fun BottomBar(
    state: InventoryLocalFilterComponent.State,
    onIntent: (InventoryLocalFilterComponent.Intent) -> Unit,
) {
    // Only the collapsed content of the footer is supplied, and it holds exactly one full-width
    // button.
    LegacyFooterBar(
        collapsedContent = {
            Box(
                modifier = Modifier.fillMaxSize().padding(horizontal = HaloTheme.spacings.m8),
                contentAlignment = Alignment.Center,
            ) {
                // The footer button kind comes from State, so the component decides when the user
                // can confirm. CLOSE shows a secondary button that posts BackClick, and CONFIRM
                // shows a primary button that posts ConfirmClick.
                when (state.footerButton) {
                    FilterFooterButton.CLOSE -> {
                        HaloSecondaryLargeButton(
                            onClick = { onIntent(InventoryLocalFilterComponent.Intent.BackClick) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(text = stringResource(Res.string.features_inventory_adaptation__close))
                        }
                    }
                    FilterFooterButton.CONFIRM -> {
                        // ConfirmClick is the only intent in this file that applies the chosen
                        // filters; changes made with chips or ResetAll are sent as separate
                        // intents first.
                        HaloPrimaryLargeButton(
                            onClick = { onIntent(InventoryLocalFilterComponent.Intent.ConfirmClick) },
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Text(text = stringResource(Res.string.features_inventory_adaptation__confirm))
                        }
                    }
                }
            }
        }
    )
}
