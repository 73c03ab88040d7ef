/*
 * Provides the placeholder bodies for the write-off documents list: a load error with a refresh
 * button, a no-results state with a reset button, and an empty list with no action. Each one wraps
 * `HaloEmptyState` with the same error icon and builds a centered column of text. Button actions
 * arrive as callbacks, and no state is kept here. Top-level composable lambdas hold reusable
 * pieces: button labels, the empty-state body, and preview wrappers that render each state with
 * no-op callbacks, either bare or on a `Surface`. The `@Preview` functions render each state
 * inside `HaloTheme`.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import org.jetbrains.compose.resources.stringResource
import evnetra.features.writeoff.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__failed_to_load_docs
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__nothing_found
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__try_to_reset_search
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorX
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__update
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__empty_for_now
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__wait_fot_the_doc
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__reset_search

@Suppress(
  "UnusedReceiverParameter",
  "detekt:LambdaParameterNaming",
  "detekt:LambdaParameterEventTrailing",
  "detekt_build:violations",
)
/**
 * Refresh label read from the multiplatform `Res` strings, shaped as a no-argument slot for button
 * content.
 */
internal val docsRefreshButtonLabel: @Composable () -> Unit = {
  Text(stringResource(Res.string.features_sap_write_off__update))
}

@Suppress(
  "UnusedReceiverParameter",
  "detekt:LambdaParameterNaming",
  "detekt:LambdaParameterEventTrailing",
)
/**
 * The `ColumnScope` receiver matches `HaloEmptyState`'s content slot, because `DocsEmptyState`
 * passes this lambda in directly. The bold title in the onSurface color sits above a plain hint
 * line, separated by m3 spacing, and both lines are centered.
 */
internal val docsEmptyStateContent: @Composable ColumnScope.() -> Unit = {
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      text = stringResource(Res.string.features_sap_write_off__empty_for_now),
      color = HaloTheme.colors.onSurface,
      style = HaloTheme.typography.titleLarge,
      textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(HaloTheme.spacings.m3))
    Text(
      text = stringResource(Res.string.features_sap_write_off__wait_fot_the_doc),
      textAlign = TextAlign.Center
    )
  }
}

/**
 * Reset-search label from `Res`, in the same no-argument slot shape as the refresh label.
 */
@Suppress("UnusedReceiverParameter", "detekt.LambdaParameterNaming", "detekt_build:violations")
internal val docsResetSearchButtonLabel: @Composable () -> Unit = {
  Text(stringResource(Res.string.features_sap_write_off__reset_search))
}

@Suppress(
  "UnusedReceiverParameter",
  "detekt.LambdaParameterNaming",
  "detekt:LambdaParameterEventTrailing",
  "detekt_build:violations",
)
/**
 * Renders the error state bare, with no background, and an empty refresh callback, so the button
 * does nothing when tapped.
 */
internal val docsErrorStatePreviewContent: @Composable () -> Unit = {
  DocsErrorState(
    onUpdateClick = {},
  )
}

// Error state shown on a surface with a no-op refresh callback
@Suppress(
  "UnusedReceiverParameter",
  "detekt.LambdaParameterNaming",
  "detekt:LambdaParameterEventTrailing",
)
/**
 * `Surface` supplies a background and content color, so the text shows as it would on a real
 * screen.
 */
internal val docsErrorStatePreview: @Composable () -> Unit = {
  Surface {
    DocsErrorState(
      onUpdateClick = {},
    )
  }
}

@Suppress(
  "UnusedReceiverParameter",
  "detekt.LambdaParameterNaming",
  "detekt:LambdaParameterEventTrailing",
  "detekt_build:violations",
)
/**
 * Renders the not-found state bare, with an empty reset callback.
 */
internal val docsNotFoundStatePreviewContent: @Composable () -> Unit = {
  DocsNotFoundState(
    onResetClick = {},
  )
}

// Not-found state shown on a surface with a no-op reset callback
@Suppress(
  "UnusedReceiverParameter",
  "detekt.LambdaParameterNaming",
  "detekt:LambdaParameterEventTrailing",
)
internal val docsNotFoundStatePreview: @Composable () -> Unit = {
  Surface {
    DocsNotFoundState(
      onResetClick = {},
    )
  }
}

@Suppress(
  "UnusedReceiverParameter",
  "detekt.LambdaParameterNaming",
  "detekt:LambdaParameterEventTrailing",
  "detekt_build:violations",
)
/**
 * Renders the empty state bare. It needs no callback because it has no button.
 */
internal val docsEmptyStatePreviewContent: @Composable () -> Unit = {
  DocsEmptyState()
}

@Suppress(
  "UnusedReceiverParameter",
  "detekt.LambdaParameterNaming",
  "detekt:LambdaParameterEventTrailing",
)
/**
 * The `Surface` gives the empty state a background and content color.
 */
internal val docsEmptyStatePreview: @Composable () -> Unit = {
  Surface {
    DocsEmptyState()
  }
}

/**
 * The modifier applies to the whole empty-state container. The m8 spacer leaves a larger gap than
 * the m3 used in the other states, which separates the button from the message. The button calls
 * `onUpdateClick` directly, and its test tag lets UI tests tap it.
 */
@Composable
fun DocsErrorState(modifier: Modifier = Modifier, onUpdateClick: () -> Unit) {
    HaloEmptyState(
        icon = HaloIcons.X24.errorX,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                textAlign = TextAlign.Center,
                text = stringResource(Res.string.features_sap_write_off__failed_to_load_docs)
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
            HaloPrimarySmallButton(
                modifier = Modifier.testTag("WriteOff_DocsErrorUpdateButton"),
                onClick = onUpdateClick,
            ) {
                Text(text = "Обновить")
            }
        }
    }
}

@Composable
fun DocsEmptyState(modifier: Modifier = Modifier) {
    // The test tag is chained onto the caller's modifier, so tests can find this state whatever
    // modifier is passed. The content is the shared `docsEmptyStateContent` lambda.
    HaloEmptyState(
        icon = HaloIcons.X24.errorX,
        modifier = modifier.testTag("WriteOff_DocsEmptyState"),
        content = docsEmptyStateContent,
    )
}

@Composable
fun DocsNotFoundState(modifier: Modifier = Modifier, onResetClick: () -> Unit) {
    // The title and hint form one centered column. The reset button is a sibling after that column
    // inside the empty-state content, so the container's column scope stacks it below the text.
    // Tapping it calls `onResetClick`.
    HaloEmptyState(
        icon = HaloIcons.X24.errorX,
        modifier = modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                textAlign = TextAlign.Center,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
                text = stringResource(Res.string.features_sap_write_off__nothing_found)
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m3))
            Text(
                textAlign = TextAlign.Center,
                text = stringResource(Res.string.features_sap_write_off__try_to_reset_search)
            )
        }
        HaloPrimarySmallButton(
            modifier = Modifier.testTag("WriteOff_DocsNotFoundResetButton"),
            onClick = onResetClick,
        ) {
            Text(text = "Сбросить все фильтры")
        }
    }
}

/**
 * Each preview wraps its state in `HaloTheme` so that theme colors, spacings and typography
 * resolve. The trailing lambda serves as a no-op callback.
 */
@Composable
@Preview
private fun ErrorPreview() = HaloTheme { DocsErrorState {} }

@Composable
@Preview
private fun NotFoundPreview() = HaloTheme { DocsNotFoundState {} }

@Composable
@Preview
private fun EmptyStatePreview() = HaloTheme { DocsEmptyState() }
