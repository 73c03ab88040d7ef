/*
 * Draws the write-off document details screen for a DocDetailsComponent. It collects the
 * component's state in a lifecycle-aware way and shows it in a scaffold with a back button in the
 * top bar. The body chooses a skeleton, an error with retry, or the document content. Every user
 * action is posted back to the component as an intent, and nothing here changes state directly.
 * The content is a summary card, an optional comment banner, a positions header with a count, and
 * a lazy list of position cards.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__details_error_text
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__details_title
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__positions
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBarDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.DocDetailsCard
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common.DocDetailsCardPlaceholder
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.model.UiDocDetails
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.ui.DocDetailsBanner
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.ui.DocDetailsPositionCard
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.ui.DocDetailsPositionCardPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Back

/**
 * A top-level composable slot that draws the 24-size arrowLeft icon.
 */
internal val arrowLeftIcon: @Composable () -> Unit = {
    Icon(HaloIcons.X24.arrowLeft)
}

/**
 * Extension on the component interface, so the screen reads state and posts intents through the
 * receiver. Everything runs inside BaseScreenComponentContent for this component.
 */
@Composable
fun DocDetailsComponent.Content(
    modifier: Modifier = Modifier,
) = BaseScreenComponentContent(this@Content) {
    // Collection pauses while the lifecycle is below STARTED, and the last value is kept.
    val state by state.collectAsStateWithLifecycle()
    // The click lambdas below are remembered with the component as key, so they keep the same
    // identity across recompositions and change only if another component instance is passed in.
    Scaffold(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_sap_write_off__details_title),
                navigationIcon = {
                    HaloIconButton(
                        onClick = remember(this@Content) { { postIntent(DocDetailsComponent.Intent.BackClick) } },
                        modifier = Modifier.testTag("TopBar_BackButton"),
                        content = { HaloIcon(icon = HaloIcons.X24.Back) },
                    )
                },
                colors = HaloTopBarDefaults.colors().copy(
                    container = HaloTheme.colors.surfaceContainerLow,
                ),
            )
        },
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues = paddingValues)) {
            // The state is a delegated property and cannot be smart-cast, so it is copied to a
            // local to read data in the Content branch.
            when (val s = state) {
                DocDetailsComponent.State.Loading -> Loading()
                DocDetailsComponent.State.Error -> {
                    // Posting RetryClick makes the component set Loading and fetch again.
                    Error(
                        onClick = remember(this@Content) {
                            { postIntent(DocDetailsComponent.Intent.RetryClick) }
                        },
                    )
                }

                is DocDetailsComponent.State.Content -> {
                    // Every position card shares this callback, which posts the same
                    // PositionCardClick intent; the component only records analytics for it.
                    Content(
                        data = s.data,
                        onPositionExpandClick = remember(this@Content) {
                            { postIntent(DocDetailsComponent.Intent.PositionCardClick) }
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun Content(
    data: UiDocDetails,
    onPositionExpandClick: () -> Unit,
) {
    // The card's position count and the header count below both come from assets.size, so they
    // always match.
    DocDetailsCard(
        docNumber = data.documentNum,
        status = data.status,
        dateCreated = data.createdAt,
        positionsNumber = data.assets.size,
        authorName = data.author,
        signers = data.signers,
        modifier = Modifier.testTag("WriteOff_DocDetailsCard"),
    )
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
    // The banner and its trailing spacer sit inside let, so a null comment leaves no gap between
    // the card and the positions header.
    data.comment?.let {
        DocDetailsBanner(
            title = it.authorName,
            text = it.text,
            modifier = Modifier.testTag("WriteOff_DocDetailsCommentBanner"),
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
    }
    // Shows the positions label and the count side by side, with the count in the variant color;
    // an empty list shows 0.
    Row(
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(Res.string.features_sap_write_off__positions),
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurface,
            modifier = Modifier.testTag("WriteOff_DocDetailsPositionsTitle"),
        )
        Text(
            text = data.assets.size.toString(),
            style = HaloTheme.typography.titleMedium,
            color = HaloTheme.colors.onSurfaceVariant,
        )
    }
    Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
    // The surrounding Column does not scroll, so the card, banner and header stay in place and
    // only this list scrolls within the remaining height.
    LazyColumn(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8)
            .testTag("WriteOff_DocDetailsPositionsList"),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // Keys must be unique within a LazyColumn, and Compose throws if two assets share an
        // inventoryNum. The keys also keep each card's item state attached to the same asset when
        // the list changes.
        items(
            items = data.assets,
            key = { it.inventoryNum },
        ) { asset ->
            DocDetailsPositionCard(
                asset = asset,
                onExpandClick = onPositionExpandClick,
            )
        }
    }
}

@Composable
private fun Loading() {
    // Follows the Content layout, with a card placeholder, a header placeholder and two position
    // card placeholders, so the switch to real data keeps the same spacing.
    Column(
        modifier = Modifier.testTag("WriteOff_DocDetailsLoadingState"),
    ) {
        DocDetailsCardPlaceholder(
            modifier = Modifier.testTag("WriteOff_DocDetailsCardPlaceholder"),
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))
        Column(
            modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        ) {
            // A text skeleton at 35% of the width takes the place of the positions header text.
            TextPlaceholder(modifier = Modifier.fillMaxWidth(fraction = 0.35f))
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
            DocDetailsPositionCardPlaceholder(
                modifier = Modifier.testTag("WriteOff_DocDetailsPositionCardPlaceholder"),
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
            DocDetailsPositionCardPlaceholder(
                modifier = Modifier.testTag("WriteOff_DocDetailsPositionCardPlaceholder"),
            )
        }
    }
}

@Composable
private fun Error(onClick: () -> Unit) {
    // Fills all the space so the error message and its button are centered on the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("WriteOff_DocDetailsErrorState"),
    ) {
        HaloErrorState(
            text = stringResource(Res.string.features_sap_write_off__details_error_text),
            onButtonClick = onClick,
            modifier = Modifier.align(alignment = Alignment.Center),
        )
    }
}

// ──────────────── PREVIEWS ────────────────

@Preview
@Composable
private fun LoadingPreview() = Loading()

/**
 * The retry callback is a no-op, so the preview only renders the error layout.
 */
@Preview
@Composable
private fun ErrorPreview() = Error(onClick = {})
