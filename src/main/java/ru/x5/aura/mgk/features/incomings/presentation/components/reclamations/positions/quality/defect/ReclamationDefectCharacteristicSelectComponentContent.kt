/*
 * Shows a screen for picking one defect characteristic from a list of strings, driven by the
 * component's UI state. Content reads that state inside BaseScreenComponentContent and passes it
 * to DefectCharacteristicSelectScreen. User actions go back to the component as Intents: back,
 * apply, retry as Load, and a row tap carrying the row's own text. The screen shows one body,
 * chosen in this order: loading placeholders, then an error banner, then the list. The top bar and
 * the Apply bar stay visible in all three cases.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.btn_apply
import brilerel.features.incomings.presentation.generated.resources.btn_retry
import brilerel.features.incomings.presentation.generated.resources.reclamation_defect_characteristic_select_title
import brilerel.features.incomings.presentation.generated.resources.txt_error

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Binds the screen to the component: each callback posts exactly one Intent, and the screen itself
 * holds no state.
 */
@Composable
fun ReclamationDefectCharacteristicSelectComponent.Content(
    modifier: Modifier = Modifier
) {
    BaseScreenComponentContent(
        component = this
    ) {
        // Reading the state through the delegate inside this lambda makes it recompose whenever
        // the component publishes a new State.
        val state by uiState
        DefectCharacteristicSelectScreen(
            state = state,
            modifier = modifier,
            onBackClick = {
                this@Content.postIntent(ReclamationDefectCharacteristicSelectComponent.Intent.BackClick)
            },
            onApplyClick = {
                this@Content.postIntent(ReclamationDefectCharacteristicSelectComponent.Intent.ApplyClick)
            },
            onRetryClick = {
                this@Content.postIntent(ReclamationDefectCharacteristicSelectComponent.Intent.Load)
            },
            onItemClick = { itemId ->
                this@Content.postIntent(ReclamationDefectCharacteristicSelectComponent.Intent.SelectItem(itemId))
            }
        )
    }
}

/**
 * Takes a plain State and callbacks, and every callback defaults to a no-op. This lets the screen
 * render without a component, as the preview below does.
 */
@Composable
internal fun DefectCharacteristicSelectScreen(
    state: ReclamationDefectCharacteristicSelectComponent.State,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    onApplyClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onItemClick: (String) -> Unit = {}
) {
    // Each body branch pads itself with the Scaffold's paddingValues so its content does not sit
    // under the top bar or the Apply bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                onBackClick = onBackClick
            )
        },
        bottomBar = {
            BottomBar(
                canApply = state.canApply,
                onApplyClick = onApplyClick
            )
        },
        containerColor = HaloTheme.colors.surface
    ) { paddingValues ->
        when {
            // Loading is checked first, so a state that is loading and also has an error still
            // shows the placeholders.
            state.isLoading -> {
                LoadingContent(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                )
            }

            // The null check lets the error be passed as the non-null errorMessage string that
            // ErrorContent expects.
            state.error != null -> {
                ErrorContent(
                    errorMessage = state.error,
                    onRetryClick = onRetryClick,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                )
            }

            else -> {
                // An empty items list reaches this branch and shows an empty column with no
                // message.
                DefectCharacteristicList(
                    state = state,
                    onItemClick = onItemClick,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                )
            }
        }
    }
}

@Composable
private fun TopBar(
    onBackClick: () -> Unit
) {
    // The back icon has a null contentDescription, so it gives accessibility services no label.
    HaloTopBar(
        title = stringResource(Res.string.reclamation_defect_characteristic_select_title),
        navigationIcon = {
            HaloIconButton(
                onClick = onBackClick
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
    )
}

@Composable
private fun DefectCharacteristicList(
    state: ReclamationDefectCharacteristicSelectComponent.State,
    onItemClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Uses the same padding and spacing as LoadingContent, so the rows do not shift when the
    // placeholders are replaced by real items.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // An item is marked selected only when it equals selectedValue. A null or unmatched
        // selectedValue leaves every row unselected, and equal rows are all marked together.
        items(state.items) { item ->
            DefectCharacteristicItem(
                title = item,
                selected = item == state.selectedValue,
                onClick = {
                    onItemClick(item)
                }
            )
        }
    }
}

@Composable
internal fun DefectCharacteristicItem(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Shared by real rows and loading placeholders. The radio mark comes only from the selected
    // flag.
    HaloRadioButtonListSelect(
        onClick = onClick,
        selected = selected,
        modifier = modifier.fillMaxWidth()
    ) {
        // Long characteristic names are cut off after two lines instead of making the row taller.
        Text(
            text = title,
            maxLines = 2
        )
    }
}

@Composable
private fun LoadingContent(
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Placeholder rows shown while the characteristics are loading
        items(LOADING_PLACEHOLDERS_COUNT) {
            // Placeholders keep the default no-op onClick and are never selected, so tapping them
            // posts nothing.
            DefectCharacteristicItem(
                title = LOADING_PLACEHOLDER_TEXT,
                selected = false
            )
        }
    }
}

@Composable
private fun ErrorContent(
    errorMessage: String,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // TopStart alignment keeps the banner at the top of the body instead of centring it in the
    // full-size box.
    Box(
        modifier = modifier.padding(HaloTheme.spacings.m8),
        contentAlignment = Alignment.TopStart
    ) {
        HaloAttentionBanner(
            title = stringResource(Res.string.txt_error),
            description = errorMessage,
            modifier = Modifier.fillMaxWidth(),
            actions = {
                TextButton(
                    onClick = onRetryClick,
                    contentPadding = PaddingValues(HaloTheme.spacings.m0)
                ) {
                    Text(text = stringResource(Res.string.btn_retry))
                }
            },
        )
    }
}

@Composable
private fun BottomBar(
    canApply: Boolean,
    onApplyClick: () -> Unit
) {
    // Shown in every body state, so the Apply button stays reachable, though disabled, while
    // loading or on error.
    HaloFixedButtonBar(
        modifier = Modifier.fillMaxWidth(),
        containerColor = HaloTheme.colors.surface
    ) {
        // Enabled only by state.canApply, which this file does not derive from the selection.
        // weight(1f) stretches the button across the bar.
        HaloPrimaryLargeButton(
            onClick = onApplyClick,
            enabled = canApply,
            modifier = Modifier.weight(1f)
        ) {
            Text(text = stringResource(Res.string.btn_apply))
        }
    }
}

/**
 * Renders the screen with a fixed two-item state inside HaloTheme, with no component or callbacks.
 */
@Composable
private fun ReclamationDefectCharacteristicSelectPreview() {
    HaloTheme {
        // The first row is selected, so it shows checked and Apply enabled.
        DefectCharacteristicSelectScreen(
            state = ReclamationDefectCharacteristicSelectComponent.State(
                isLoading = false,
                items = listOf(
                    "Поврежденный товар",
                    "Просроченный товар"
                ),
                selectedValue = "Поврежденный товар"
            )
        )
    }
}

/**
 * The number of placeholder rows the loading column shows.
 */
private const val LOADING_PLACEHOLDERS_COUNT = 6
/**
 * The title used for every placeholder row.
 */
private const val LOADING_PLACEHOLDER_TEXT = "Характеристика брака"
