/*
 * Renders one write-off document as a tappable list card: number, creation date and an optional
 * release checkbox, then reason code and name, document name, position count with a sum, and an
 * error banner when there is one. The card keeps no state of its own. Tapping the card or the
 * checkbox only passes the document id up through the two callbacks, so selection and navigation
 * stay with the caller. Each missing text field falls back to a dash.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.components

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffReason
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__count_plu
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__total_sum_value

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeLightBackgroundFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloBannerType
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.text.format
import ru.x5.dalnetra.platform.core.formatting.text.priceFormatter
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.locators.WriteOffListLocators.DocumentCard
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.model.UiWriteOffDocument

/**
 * All three flags default to false, so a caller that passes only the document and callbacks gets
 * no checkbox, the at-cost sum and no placeholders.
 */
@Composable
fun WriteOffDocumentCard(
    document: UiWriteOffDocument,
    canRelease: Boolean = false,
    isTotalSumVisible: Boolean = false,
    onDocumentClick: ((documentId: Long) -> Unit),
    onDocumentCheck: ((documentId: Long) -> Unit),
    loading: Boolean = false,
) {
    // Padding comes before clip, background and clickable, so the horizontal margin stays outside
    // the rounded surface and the tap area, and clickable after clip keeps the press ripple inside
    // the corners. The tag is built from the document id, which gives each card in the list its
    // own tag.
    Column(
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m2)
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .fillMaxWidth()
            .testTag(DocumentCard.card(document.id))
            .clickable(onClick = {
                onDocumentClick.invoke(document.id)
            }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Like every text here, this one gets a placeholder overlay while loading is true,
                // but the card's click handler stays active.
                Text(
                    text = "${document.number ?: "—"}",
                    modifier = Modifier
                        .placeholder(visible = loading)
                        .testTag(DocumentCard.number(document.id)),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium
                )
                // The weighted spacer takes all the remaining width, which pushes the date and the
                // checkbox, when shown, to the right edge and keeps the number on the left.
                Spacer(Modifier.weight(1f))
                // A null creation time shows a dash and is never formatted.
                Text(
                    text = document.creationDateTime?.let {
                        LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it)
                    } ?: "—",
                    modifier = Modifier
                        .placeholder(visible = loading)
                        .testTag(DocumentCard.creationDate(document.id)),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium
                )
                // onCheckedChange ignores the value the checkbox reports and only forwards the id,
                // so the mark changes only when the caller supplies a document with a new
                // checkedForRelease. When canBeReleased is false, the box is drawn disabled.
                if (canRelease) {
                    HaloCheckbox(
                        checked = document.checkedForRelease,
                        enabled = document.canBeReleased,
                        onCheckedChange = {
                            onDocumentCheck.invoke(document.id)
                        },
                        modifier = Modifier
                            .padding(start = HaloTheme.spacings.m4)
                            .placeholder(visible = loading)
                            .testTag(DocumentCard.releaseCheckbox(document.id)),
                    )
                }
            }
            Spacer(Modifier.height(HaloTheme.spacings.m6))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "${document.reason?.code ?: "—"}",
                    modifier = Modifier
                        .placeholder(visible = loading)
                        .testTag(DocumentCard.reasonCode(document.id)),
                    style = HaloTheme.typography.titleMedium
                )
                Text(
                    text = "${document.reason?.name ?: "—"}",
                    modifier = Modifier
                        .padding(start = HaloTheme.spacings.m3)
                        .placeholder(visible = loading)
                        .testTag(DocumentCard.reasonName(document.id)),
                    style = HaloTheme.typography.titleMedium
                )
            }
            Text(
                text = "${document.name ?: "—"}",
                modifier = Modifier
                    .placeholder(visible = loading)
                    .testTag(DocumentCard.documentName(document.id)),
                style = HaloTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(HaloTheme.spacings.m5))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null count is passed as 0, so the resource always gets a number: a document
                // whose positionsCount is null shows the zero-positions text.
                val positionsCountText = stringResource(
                    Res.string.features_write_off_v2__count_plu, document.positionsCount ?: 0
                )
                Text(
                    text = "$positionsCountText",
                    modifier = Modifier
                        .placeholder(visible = loading)
                        .testTag(DocumentCard.positionsCount(document.id)),
                    style = HaloTheme.typography.titleMedium
                )
                // When isTotalSumVisible is true, the card shows sumOfAllPositions, otherwise
                // sumOfAllPositionsAtCost. For the sample document that gives 1250.5 or 980.25
                // before formatting.
                val totalSum = if (isTotalSumVisible) {
                    document.sumOfAllPositions
                } else {
                    document.sumOfAllPositionsAtCost
                }
                // A non-null sum is run through the price formatter before it is inserted, while a
                // null sum passes the integer 0 unformatted, so the two cases reach the resource
                // as different argument types.
                val totalSumText = stringResource(
                    Res.string.features_write_off_v2__total_sum_value,
                    totalSum?.format(priceFormatter()) ?: 0
                )
                Text(
                    text = "$totalSumText",
                    modifier = Modifier
                        .padding(start = HaloTheme.spacings.m3)
                        .placeholder(visible = loading)
                        .testTag(DocumentCard.totalSum(document.id)),
                    style = HaloTheme.typography.titleMedium
                )
            }
            // The banner is the only content without a loading placeholder. It brings its own
            // spacer, so no extra gap appears when errorMessage is null.
            if (document.errorMessage != null) {
                Spacer(Modifier.height(HaloTheme.spacings.m6))
                HaloBanner(type = HaloBannerType.NEGATIVE, title = null, description = document.errorMessage)
            }
        }
    }
}

@Preview
@Composable
private fun WriteOffDocumentCardPreview() {
    // The card sits inside the theme's light-background preview container so that it is drawn on
    // the themed surface.
    HaloThemeLightBackgroundFlowColumnPreview {
        // It uses the first sample document with every flag left at its default, so the preview
        // shows the at-cost sum and no checkbox.
        WriteOffDocumentCard(
            document = sampleWriteOffDocuments.first(),
            onDocumentClick = {},
            onDocumentCheck = {}
        )
    }
}

/**
 * Documents shown by the previews of this file.
 */
private val sampleWriteOffDocuments = listOf(
    UiWriteOffDocument(
        id = 1L,
        number = "B2062100015232",
        name = "Write-off",
        reason = UiWriteOffReason(code = "961", name = "Spoilage"),
        sumOfAllPositions = 1250.5f,
        sumOfAllPositionsAtCost = 980.25f,
        positionsCount = 3,
    ),
)
