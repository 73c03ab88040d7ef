/*
 * Renders write-off document cards for a list screen and a details screen, plus loading
 * placeholders for each. The two public cards wrap one shared private body in a Material3 Card and
 * differ only in the shape, the click handling and the flags they pass. The body builds a
 * SummaryBlock header with a copyable number, an optional comment icon, a status label and an
 * optional chevron. Under it come the date, positions and author rows, and a signer strip that
 * appears only in details mode. The public placeholders follow the same pattern, each passing its
 * own shape and chevron flag to one private skeleton.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag

import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__amount_unit
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__author
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__creation_date
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__positions_number

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.checkCircled
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.clockHistory
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.copy
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.messageBubbleLinesH
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.dataContainer.DataContainer
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.summaryBlock.SummaryBlock
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetailsSigner
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus
import ru.x5.dalnetra.platform.core.clipboard.rememberClipboardManager

/**
 * List variant: the whole card is clickable through onClick, and isDetails is false. Signers are
 * always an empty list, so the signer strip never appears here. onNumberClick is optional and runs
 * after the number is copied.
 */
@Composable
fun DocCard(
    docNumber: String,
    status: DocStatus,
    dateCreated: String?,
    positionsNumber: Int,
    hasComment: Boolean,
    authorName: String?,
    onClick: () -> Unit,
    onNumberClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
    ) {
        DocCard(
            isDetails = false,
            docNumber = docNumber,
            status = status,
            dateCreated = dateCreated,
            positionsNumber = positionsNumber,
            hasComment = hasComment,
            authorName = authorName,
            signers = emptyList(),
            onNumberClick = onNumberClick,
        )
    }
}

/**
 * Details variant: the card has no onClick, hasComment is always false and onNumberClick is left
 * at its null default. Because authorName is non-null here, the author row is always shown.
 */
@Composable
fun DocDetailsCard(
    docNumber: String,
    status: DocStatus,
    dateCreated: String?,
    positionsNumber: Int,
    authorName: String,
    signers: List<DocDetailsSigner>,
    modifier: Modifier = Modifier,
) {
    // The top corners are set to zero, so only the bottom corners keep the xxLarge rounding.
    Card(
        modifier = modifier,
        shape = HaloTheme.shapes.xxLarge.copy(topStart = CornerSize(0), topEnd = CornerSize(0)),
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
    ) {
        DocCard(
            isDetails = true,
            docNumber = docNumber,
            status = status,
            dateCreated = dateCreated,
            positionsNumber = positionsNumber,
            hasComment = false,
            authorName = authorName,
            signers = signers,
        )
    }
}

/**
 * Shared body for both public cards. isDetails hides the chevron and turns on the signer strip;
 * every other argument is rendered as given.
 */
@Composable
private fun DocCard(
    isDetails: Boolean,
    docNumber: String,
    status: DocStatus,
    dateCreated: String?,
    positionsNumber: Int,
    hasComment: Boolean,
    authorName: String?,
    signers: List<DocDetailsSigner>,
    onNumberClick: (() -> Unit)? = null,
) {
    Column(modifier = Modifier.padding(HaloTheme.spacings.m8)) {
        // In the data slot the date and author rows are optional, but the positions row is always
        // present. For that row, positionsNumber is passed as the format argument of the
        // amount_unit string resource.
        SummaryBlock(
            header = {
                val clipboard = rememberClipboardManager()
                // Tapping the number copies it to the clipboard
                val copyAction: () -> Unit = remember(clipboard, docNumber, onNumberClick) {
                    {
                        // The number is copied before the optional callback runs, so a null
                        // onNumberClick still copies. The surrounding remember is keyed on
                        // clipboard, docNumber and onNumberClick, so a new number yields a new
                        // lambda rather than copying a stale value.
                        clipboard.setText(docNumber)
                        onNumberClick?.invoke()
                    }
                }
                Row(
                    modifier = Modifier.clickable(onClick = copyAction),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The test tags on the number, icons and status let UI tests find these nodes.
                    Text(
                        text = docNumber,
                        style = HaloTheme.typography.titleMedium,
                        modifier = Modifier.testTag("WriteOff_DocCard_Number"),
                    )
                    Spacer(Modifier.width(HaloTheme.spacings.m2))
                    Icon(
                        imageVector = HaloIcons.X16.copy,
                        tint = HaloTheme.colors.outlineVariant,
                        modifier = Modifier.testTag("WriteOff_DocCard_CopyIcon"),
                    )
                }
                if (hasComment) {
                    // Shown only when hasComment is true, which only the list card can pass.
                    Icon(
                        imageVector = HaloIcons.X16.messageBubbleLinesH,
                        tint = HaloTheme.colors.outlineVariant,
                        modifier = Modifier.testTag("WriteOff_DocCard_MessageIcon"),
                    )
                }
                Spacer(Modifier.weight(1f))
                status.Label(
                    modifier = Modifier.testTag("WriteOff_DocCard_Status"),
                )
                if (!isDetails && status != DocStatus.DRAFT_SIGN_REQUIRED) {
                    // The chevron appears only on list cards whose status is not
                    // DRAFT_SIGN_REQUIRED. For example, a list card in that status shows no
                    // chevron, and a details card never shows one whatever its status.
                    Icon(
                        imageVector = HaloIcons.X16.chevron1Right,
                    )
                }
            },
            data = {
                val labelTextStyle = LocalTextStyle.current.copy(color = HaloTheme.colors.outlineVariant)
                if (dateCreated != null) {
                    // The creation date row is omitted entirely when dateCreated is null, rather
                    // than shown empty.
                    DataContainer(
                        labelText = stringResource(Res.string.features_sap_write_off__creation_date),
                        dataText = dateCreated,
                        modifier = Modifier.fillMaxWidth(),
                        labelTextStyle = labelTextStyle,
                    )
                }
                DataContainer(
                    labelText = stringResource(Res.string.features_sap_write_off__positions_number),
                    dataText = stringResource(Res.string.features_sap_write_off__amount_unit, positionsNumber),
                    modifier = Modifier.fillMaxWidth(),
                    labelTextStyle = labelTextStyle,
                )
                if (authorName != null) {
                    // The list card may pass a null author, and in that case this row is omitted.
                    DataContainer(
                        labelText = stringResource(Res.string.features_sap_write_off__author),
                        dataText = authorName,
                        modifier = Modifier.fillMaxWidth(),
                        labelTextStyle = labelTextStyle,
                    )
                }
            },
        )
        // Drawn only in details mode and only when at least one signer exists. Otherwise no spacer
        // or strip is added, and the card ends at the summary block.
        if (isDetails && signers.isNotEmpty()) {
            Spacer(Modifier.height(HaloTheme.spacings.m5))
            // The strip scrolls horizontally, so a long signer list stays on one line instead of
            // squeezing the pills. Its scroll position is kept with rememberScrollState.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // Each signer gets one pill, in the order of the list.
                signers.forEach { signer ->
                    Row(
                        modifier = Modifier
                            .background(
                                color = HaloTheme.colors.surface,
                                shape = HaloTheme.shapes.xxLarge,
                            )
                            .padding(horizontal = HaloTheme.spacings.m5, vertical = HaloTheme.spacings.m4),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // A signed signer shows the check icon; an unsigned one shows the clock
                        // icon.
                        val signerIcon = if (signer.isSigned) {
                            HaloIcons.X16.checkCircled
                        } else {
                            HaloIcons.X16.clockHistory
                        }
                        // The tint follows the same flag: primary for signed, outline for
                        // unsigned.
                        val signerIconTint = if (signer.isSigned) {
                            HaloTheme.colors.primary
                        } else {
                            HaloTheme.colors.outline
                        }
                        // The row aligns its children to the top, but this icon overrides that and
                        // centres itself vertically against the name text.
                        Icon(
                            imageVector = signerIcon,
                            tint = signerIconTint,
                            modifier = Modifier.align(Alignment.CenterVertically),
                        )
                        Spacer(Modifier.width(HaloTheme.spacings.m2))
                        Text(
                            signer.fullName,
                            color = HaloTheme.colors.onSurface,
                            style = HaloTheme.typography.bodyMedium,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Matches DocCard: full xxLarge rounding with the chevron shown.
 */
@Composable
fun DocCardPlaceholder(
    modifier: Modifier = Modifier,
) {
    DocCardPlaceholder(
        modifier = modifier,
        showNavIcon = true,
        shape = HaloTheme.shapes.xxLarge,
    )
}

@Composable
fun DocDetailsCardPlaceholder(
    modifier: Modifier = Modifier,
) {
    // Matches DocDetailsCard: square top corners and no chevron.
    DocCardPlaceholder(
        modifier = modifier,
        showNavIcon = false,
        shape = HaloTheme.shapes.xxLarge.copy(topStart = CornerSize(0), topEnd = CornerSize(0)),
    )
}

@Composable
private fun DocCardPlaceholder(
    modifier: Modifier = Modifier,
    showNavIcon: Boolean,
    shape: Shape,
) {
    // This card has no onClick, so the placeholder does not react to taps.
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
    ) {
        // Padding is applied through the SummaryBlock modifier here, whereas the real card pads an
        // outer Column. The header holds two bars at 40% of the available width, and the data slot
        // is empty, so only the header is drawn.
        SummaryBlock(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            header = {
                TextPlaceholder(Modifier.fillMaxWidth(0.4f))
                Spacer(Modifier.weight(1f))
                TextPlaceholder(Modifier.fillMaxWidth(0.4f))
                if (showNavIcon) {
                    Icon(
                        imageVector = HaloIcons.X16.chevron1Right,
                    )
                }
            },
            data = { },
        )
    }
}

@Composable
private fun Preview() {
    HaloTheme {
    }
}

@Composable
private fun PreviewPlaceholder() {
    HaloTheme {
    }
}
