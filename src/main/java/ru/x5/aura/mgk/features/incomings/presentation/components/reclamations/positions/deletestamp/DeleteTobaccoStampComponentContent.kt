/*
 * Shows the screen for deleting a tobacco stamp from a reclamation position as a modal bottom
 * sheet. Content wraps everything in BaseScreenComponentContent and reads the component's uiState
 * and snackbar from it. It turns a sheet dismissal into a Back intent and a button press into a
 * StartScan intent. The sheet body is a stateless composable that takes the state and callbacks as
 * parameters, so both previews can draw it with mock data and no component. The single isLoading
 * flag drives both the banner placeholder and the enabled state of the scan button.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.plu_id_format
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_stamp_cta
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_stamp_description
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_delete_stamp_title

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.createMockPallet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.createMockPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.createMockReclamation
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun DeleteTobaccoStampComponent.Content(
    modifier: Modifier = Modifier
) = BaseScreenComponentContent(component = this) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, skipping the
    // half-expanded stop, so the banner, position details and button all show at once.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Dismissal is not handled here; it only posts Back to the component, which decides what
    // happens next.
    HaloModalBottomSheet(
        sheetState = sheetState,
        onDismissRequest = {
            this@Content.postIntent(DeleteTobaccoStampComponent.Intent.Back)
        },
        modifier = modifier.padding(top = HaloTheme.spacings.m16)
    ) {
        // The state is read from uiState.value during composition, so each new State the component
        // emits redraws the body. The qualified this@Content sends intents to the component
        // itself.
        DeleteTobaccoStampBottomSheetContent(
            state = uiState.value,
            snackbar = snackbar,
            onScan = { this@Content.postIntent(DeleteTobaccoStampComponent.Intent.StartScan) }
        )
    }
}

@Composable
private fun DeleteTobaccoStampBottomSheetContent(
    modifier: Modifier = Modifier,
    state: DeleteTobaccoStampComponent.State,
    snackbar: @Composable () -> Unit,
    onScan: () -> Unit
) = Column(
    modifier = modifier
) {
    // Snackbar is drawn over the bottom of the content
    Box(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8),
        contentAlignment = Alignment.BottomStart
    ) {
        // The inner Column is the Box's first child and snackbar() the second, so with BottomStart
        // alignment the snackbar sits on top of the column's lower edge.
        Column {
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            DeleteStampBanner(isLoading = state.isLoading)
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            // A null position name gives an empty line, and long names are cut after two lines
            // with an ellipsis.
            Text(
                text = state.position.name.orEmpty(),
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.titleLarge
            )
            // The position's article is passed as the format argument of plu_id_format, so the
            // final wording comes from that resource.
            Text(
                text = stringResource(Res.string.plu_id_format, state.position.article),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(HaloTheme.spacings.m4))
        }
        snackbar()
    }
    // The bottom bar is placed outside the Box, so the snackbar overlay cannot cover the scan
    // button.
    DeleteStampBottomBar(state = state, onScan = onScan)
}

@Composable
private fun DeleteStampBottomBar(
    state: DeleteTobaccoStampComponent.State,
    onScan: () -> Unit
) = HaloFixedButtonBar(
    containerColor = HaloTheme.colors.onPrimary
) {
    // weight(1f) lets the only button take the bar's free width. It is disabled while isLoading is
    // true, so no new StartScan can be posted until loading ends.
    HaloPrimaryLargeButton(
        onClick = onScan,
        modifier = Modifier.weight(1f),
        enabled = !state.isLoading
    ) {
        Text(text = stringResource(Res.string.reclamation_position_delete_stamp_cta))
    }
}

@Composable
private fun DeleteStampBanner(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // The same isLoading flag goes to placeholder, so the banner is drawn in its placeholder form
    // while loading and normally otherwise.
    val bannerModifier = modifier
        .fillMaxWidth()
        .placeholder(isLoading)
    // The negative banner shows the delete-stamp title and description, with its container colour
    // set to surfaceContainerLow instead of the default.
    HaloNegativeBanner(
        text = stringResource(Res.string.reclamation_position_delete_stamp_description),
        modifier = bannerModifier,
        title = stringResource(Res.string.reclamation_position_delete_stamp_title),
        colors = HaloNegativeBannerDefaults.colors(
            containerColor = HaloTheme.colors.surfaceContainerLow,
        ),
    )
}

/**
 * Draws the body with a mock reclamation, pallet and position and no-op callbacks.
 * sizeOfAlcoholSet = null gives a position with no alcohol set size.
 */
@Preview
@Composable
private fun DeleteTobaccoStampBottomSheetPreview() = HaloTheme {
    DeleteTobaccoStampBottomSheetContent(
        state = DeleteTobaccoStampComponent.State(
            reclamation = createMockReclamation(),
            pallet = createMockPallet(),
            position = createMockPosition(sizeOfAlcoholSet = null)
        ),
        snackbar = {},
        onScan = {}
    )
}

/**
 * Uses the same mock data with isLoading = true, to show the placeholder banner and the disabled
 * scan button.
 */
@Preview
@Composable
private fun DeleteTobaccoStampBottomSheetLoadingPreview() = HaloTheme {
    DeleteTobaccoStampBottomSheetContent(
        state = DeleteTobaccoStampComponent.State(
            reclamation = createMockReclamation(),
            pallet = createMockPallet(),
            isLoading = true,
            position = createMockPosition(sizeOfAlcoholSet = null)
        ),
        snackbar = {},
        onScan = {}
    )
}
