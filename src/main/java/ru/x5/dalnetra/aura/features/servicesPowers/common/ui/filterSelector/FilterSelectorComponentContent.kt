/*
 * Shows a filter picker in a modal bottom sheet, driven by the MVI state of a
 * FilterSelectorComponent. The sheet opens fully expanded as soon as it is composed, and its
 * dismissal is reported to the component as an intent rather than handled here. Inside, a
 * crossfade switches among the content, error and loading states. Option picks from either choice
 * layout and retry taps all go back to the same component through postIntent, so the component
 * owns every state change and this code only renders it.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import evnetra.features.common.ui.generated.resources.Res
import evnetra.features.common.ui.generated.resources.features_services_powers_common__filter_error

import com.arkivanov.essenty.backhandler.BackCallback

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloTertiaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ErrorX
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.ui.FilterMultiChoiceContent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.ui.FilterSingleChoiceContent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.withTestTagsAsResourceId
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder

/**
 * Number of skeleton option rows drawn while the filter is loading.
 */
private const val COUNT_PLACEHOLDER = 5

/**
 * Generic over the option type T and the filter type F. The title is passed unchanged to whichever
 * choice layout is shown, and leadingContent draws the leading visual for each option.
 */
@Composable
fun <T : Any, F : UiFilter<T>> FilterSelectorComponentContent(
    component: FilterSelectorComponent<T, F>,
    title: String?,
    leadingContent: @Composable (T) -> Unit,
    modifier: Modifier = Modifier,
    bottomSheetTestTag: String = "ConsumablesFilterSelector_BottomSheet",
) {
    MviComponentContent(component) {
        val coroutineScope = rememberCoroutineScope()
        // Skipping the partially expanded stage means that expand() and hide() move the sheet
        // straight between fully open and hidden.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val isVisible = sheetState.isVisible
        val onBack: () -> Unit = remember(coroutineScope, sheetState) {
            { coroutineScope.launch { sheetState.hide() } }
        }
        BackCallback(
            isEnabled = isVisible,
            onBack = onBack,
        )
        // Keyed on sheetState, so the sheet animates open once when it first enters composition.
        // It runs again only if a new sheet state is created, not on every recomposition.
        LaunchedEffect(sheetState) {
            sheetState.expand()
        }

        // Dismissal only posts Dismissed. Closing the screen or restoring any state is left to the
        // component.
        HaloModalBottomSheet(
            sheetState = sheetState,
            withNavBarPadding = true,
            onDismiss = remember(component) {
                { component.postIntent(FilterSelectorComponent.Intent.Dismissed) }
            },
            modifier = modifier
                .testTag(bottomSheetTestTag)
                .withTestTagsAsResourceId(),
        ) {
            // Crossfade animates whenever uiState.value changes to a value that is not equal to
            // the current one. Re-emitting an equal state leaves the current view in place.
            Crossfade(uiState.value) { state: FilterSelectorComponent.State<T, F> ->
                when (state) {
                    is FilterSelectorComponent.State.Content<T, F> -> {
                        // The layout is chosen by the filter's runtime subtype: MultiChoice gets
                        // the multi-select layout and SingleChoice the single-select one. Both get
                        // the same title, leadingContent and intent forwarding.
                        when (val filter: UiFilter<T> = state.filter) {
                            is UiFilter.MultiChoice -> {
                                FilterMultiChoiceContent(
                                    title = title,
                                    leadingContent = { option -> leadingContent(option) },
                                    filter = filter,
                                    onIntent = remember(component) { { intent -> component.postIntent(intent as FilterSelectorComponent.Intent<T, F>) } },
                                )
                            }

                            is UiFilter.SingleChoice -> {
                                FilterSingleChoiceContent(
                                    title = title,
                                    leadingContent = { option -> leadingContent(option) },
                                    filter = filter,
                                    onIntent = remember(component) { { intent -> component.postIntent(intent as FilterSelectorComponent.Intent<T, F>) } },
                                )
                            }
                        }
                    }

                    // Error carries no data, so the view always shows the same fixed message.
                    // Retry posts RetryClick, leaving the reload to the component.
                    FilterSelectorComponent.State.Error -> {
                        ErrorContent(
                            onRetry = remember(component) {
                                { component.postIntent(FilterSelectorComponent.Intent.RetryClick) }
                            },
                        )
                    }

                    FilterSelectorComponent.State.Loading -> {
                        LoadingContent()
                    }
                }
            }
        }
    }
}

/**
 * Error view filling the whole sheet, with an icon, the filter error string, and a button that
 * calls onRetry.
 */
@Composable
private fun ErrorContent(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
) {
    HaloErrorState(
        text = stringResource(Res.string.features_services_powers_common__filter_error),
        onButtonClick = onRetry,
        modifier = modifier.fillMaxSize(),
        icon = HaloIcons.X24.ErrorX,
    )
}

/**
 * Loading skeleton that follows the content layout: unselected radio rows with placeholder icon
 * and text, then a row of two buttons containing placeholder blocks.
 */
@Composable
private fun LoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            // Rows are never selected and their clicks do nothing; they only reserve space so the
            // crossfade to real content does not jump.
            repeat(COUNT_PLACEHOLDER) {
                HaloRadioButtonListSelect(
                    selected = false,
                    onClick = {},
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                        modifier = Modifier.padding(vertical = HaloTheme.spacings.m6),
                    ) {
                        Placeholder(width = 24.dp, height = 24.dp)
                        Column {
                            Placeholder(width = 120.dp)
                        }
                    }
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = HaloTheme.spacings.m6),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            // Colors are set explicitly and both buttons share the row equally through weight(1f).
            // Their no-op clicks keep the skeleton inert.
            HaloTertiaryLargeButton(
                onClick = {},
                modifier = Modifier.weight(1f),
                colors = ButtonColors(
                    containerColor = HaloTheme.colors.onPrimary,
                    contentColor = HaloTheme.colors.onPrimaryContainer,
                    disabledContainerColor = HaloTheme.colors.surfaceContainerHigh,
                    disabledContentColor = HaloTheme.colors.onSurfaceVariant,
                ),
            ) {
                Placeholder(width = 76.dp, height = 44.dp)
            }
            HaloPrimaryLargeButton(
                onClick = { },
                modifier = Modifier.weight(1f),
            ) {
                Placeholder(width = 62.dp, height = 44.dp)
            }
        }
    }
}
