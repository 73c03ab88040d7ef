package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_by_document_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_comment_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_counted_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_diff_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_plu_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_production_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_reason_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_item_shelf_life_title
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_status_appr
import brilerel.features.incomings.presentation.generated.resources.reclamation_position_status_rejected
import brilerel.features.incomings.presentation.generated.resources.txt_empty_dash
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.presentation.extensions.formatValue
import ru.x5.aura.mgk.common.presentation.extensions.getName
import ru.x5.aura.mgk.common.presentation.icons.MGKIcons
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionTextValuesDefaults
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

// Card for a single reclamation position: name, quantities, difference, rejection notes and status.
@Suppress("FunctionName", "LongParameterList", "LongMethod", "CyclomaticComplexMethod", "CognitiveComplexMethod")
@Composable
private fun PositionItem(
    positionCheckable: ReclamationQuantityPositionsComponent.PositionCheckable,
    isSelectionState: Boolean,
    isEditable: Boolean,
    onClick: () -> Unit,
    onToggleCheck: () -> Unit,
    onShowMenu: () -> Unit,
) {
    val position = positionCheckable.position
    val modifier = Modifier
        .fillMaxWidth()
        .clip(HaloTheme.shapes.xxLarge)
        .background(HaloTheme.colors.surfaceContainerLow)
    // In selection mode, only deletable positions respond to taps. Outside selection mode every
    // card is tappable. The remember keys rebuild the lambda when the mode or either callback
    // changes.
    Column(
        modifier = modifier
            .clickable(
                enabled = position.canDeletePosition || !isSelectionState,
                onClick = remember(isSelectionState, onToggleCheck, onClick) {
                    {
                        // One tap target serves both modes. In selection mode it toggles the check
                        // instead of opening the position.
                        if (isSelectionState) {
                            onToggleCheck()
                        } else {
                            onClick()
                        }
                    }
                },
            )
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Falls back to the article when the name is null, empty or only whitespace, so the
            // title is never blank.
            Text(
                text = position.name.takeUnless { it.isNullOrBlank() } ?: position.article,
                modifier = Modifier.weight(1f),
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.titleMedium,
            )

            // The checkbox and the kebab menu never appear together. The checkbox shows only for
            // deletable positions while selecting. The menu shows only outside selection when
            // deleting options exist.
            if (isSelectionState && position.canDeletePosition) {
                // The new checked value passed in is ignored. onToggleCheck flips the state, so
                // the checkbox and a card tap behave the same.
                HaloCheckbox(
                    checked = positionCheckable.isChecked,
                    modifier = Modifier.padding(HaloTheme.spacings.m8),
                    onCheckedChange = remember(onToggleCheck) { { _: Boolean -> onToggleCheck() } },
                )
            } else if (!isSelectionState && position.hasDeletingOptions) {
                HaloIconButton(
                    onClick = onShowMenu,
                    content = { HaloIcon(MGKIcons.kebabMenu, null) },
                )
            }
        }

        Spacer(Modifier.height(HaloTheme.spacings.m4))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.reclamation_position_item_plu_title),
                value = position.article,
            )
            // A missing shelf-life date shows a dash rather than an empty value.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.reclamation_position_item_shelf_life_title),
                value = position.shelfLifeDateTime
                    ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
                    ?: stringResource(Res.string.txt_empty_dash)
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m2))

        // Resolved once and reused in the "by document", "counted" and difference titles.
        val uomCodeName = position.uomCode.getName()

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(
                    Res.string.reclamation_position_item_by_document_title,
                    uomCodeName,
                ),
                value = position.uomCode.formatValue(position.incomingQuantity),
            )
            // The title turns primary-coloured only when the position is editable.
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(
                    Res.string.reclamation_position_item_counted_title,
                    uomCodeName
                ),
                value = position.uomCode.formatValue(position.countedQuantity),
                colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                    titleColor = if (isEditable) HaloTheme.colors.primary else HaloTheme.colors.onSurface,
                )
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m2))

        // The difference is counted minus incoming, and it is null if either quantity is null. For
        // example, counted 8 and incoming 10 give -2.
        val difference = position.countedQuantity?.let { counted ->
            position.incomingQuantity?.let { incoming ->
                counted - incoming
            }
        }
        // A missing difference shows a dash instead of a formatted number.
        val diffFormatted = difference?.let { position.uomCode.formatValue(it) }
            ?: stringResource(Res.string.txt_empty_dash)

        // Only the title is tinted, never the value. Non-editable positions, a missing difference
        // and a zero difference all use the default colour.
        val diffColor = when {
            !isEditable -> HaloTheme.colors.onSurface
            difference == null -> HaloTheme.colors.onSurface
            // A surplus, such as counted 12 against incoming 10 giving +2, gets the color1Highest
            // accent.
            difference > 0.0 -> HaloTheme.colors.ext.color1Highest
            // A shortage, such as -2, gets the color3High accent.
            difference < 0.0 -> HaloTheme.colors.ext.color3High
            else -> HaloTheme.colors.onSurface
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.Top,
        ) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.reclamation_position_item_production_title),
                value = position.productionDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
                    ?: stringResource(Res.string.txt_empty_dash)
            )
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(
                    Res.string.reclamation_position_item_diff_title,
                    uomCodeName
                ),
                value = diffFormatted,
                colors = ValueDescriptionTextValuesDefaults.valueDescriptionTextColorsDefault.copy(
                    titleColor = diffColor,
                )
            )
        }

        // Copied into a local so the null check below smart-casts it to a non-null String for
        // value.
        val rejectionReason = position.rejectionReason
        // The reason is shown only for rejected positions with non-blank text. A reason on a
        // non-rejected position stays hidden.
        if (position.isRejected && !rejectionReason.isNullOrBlank()) {
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.reclamation_position_item_reason_title),
                value = rejectionReason
            )
        }

        // Same rule as the rejection reason: rejected positions with non-blank text only.
        val commentRejectionReason = position.commentRejectionReason
        if (position.isRejected && !commentRejectionReason.isNullOrBlank()) {
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            ValueDescriptionText(
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(Res.string.reclamation_position_item_comment_title),
                value = commentRejectionReason
            )
        }

        // The local lets the null check smart-cast the status. Both canDisplayStatus and a
        // non-null status are required.
        val positionStatus = position.status
        if (position.canDisplayStatus && positionStatus != null) {
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            // Only APPR and DEL have localized labels, and DEL is shown with the "rejected"
            // string. Any other status shows its raw status text.
            val statusName = when (positionStatus) {
                ReclamationPositionStatus.APPR -> stringResource(Res.string.reclamation_position_status_appr)
                ReclamationPositionStatus.DEL -> stringResource(Res.string.reclamation_position_status_rejected)
                else -> positionStatus.status
            }

            // The destructuring order is background, border, then content colour, matching the
            // label parameters below.
            val (statusBg, statusBorder, statusContent) = positionStatus.getStatusColors()
            HaloOutlinedLabel(
                contentColor = statusContent,
                borderColor = statusBorder,
                containerColor = statusBg
            ) {
                Text(statusName)
            }
        }
    }
}
