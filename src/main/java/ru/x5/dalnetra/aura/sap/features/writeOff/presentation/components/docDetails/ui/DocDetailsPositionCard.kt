/*
 * Renders one position of a write-off document as a rounded card with its inventory number, name,
 * class type and quantity. Tapping the card toggles extra rows for class name, write-off reason
 * and defect. The expanded flag lives only in the card's own remembered state, so callers can
 * neither set nor read it and learn of expansions only through the callback. A matching
 * placeholder card copies the outer shape, padding and chevron box with grey bars for loading, and
 * a private helper lays out each label and value pair.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import evnetra.features.writeoff.presentation.generated.resources.Res
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__amount_unit
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__details_item_issue
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__details_item_reason
import evnetra.features.writeoff.presentation.generated.resources.features_sap_write_off__details_item_type

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetailsAsset

/**
 * Shows one asset as a collapsible card that starts collapsed. The callback defaults to a no-op
 * and comes before the modifier, so positional callers pass the callback first.
 */
@Composable
fun DocDetailsPositionCard(
    asset: DocDetailsAsset,
    onExpandClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The state is remembered without keys and without saving, so it stays as it is when a
    // different asset arrives in the same slot, and it resets to collapsed when the card leaves
    // composition.
    var isExpanded by remember { mutableStateOf(false) }

    // Modifier order matters: the background is drawn, then clip bounds the clickable ripple to
    // the rounded shape, and the padding comes after clickable so the padded area is part of the
    // touch target too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.xxLarge,
            ).clip(HaloTheme.shapes.xxLarge)
            .clickable {
                // Toggles the details; the callback fires only when the card gets expanded
                isExpanded = !isExpanded
                if (isExpanded) onExpandClick()
            }.padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.testTag("WriteOff_DocDetailsPositionCard_Number"),
            text = asset.inventoryNum,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMediumCompact,
        )

        Spacer(Modifier.height(HaloTheme.spacings.m2))

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // With weight(1f) the name takes whatever width is left after the spacer and chevron
            // box, so a long name wraps onto more lines instead of pushing the icon out of the
            // row.
            Text(
                modifier = Modifier
                    .testTag("WriteOff_DocDetailsPositionCard_Name")
                    .align(Alignment.CenterVertically)
                    .weight(1f),
                text = asset.name,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                softWrap = true,
            )

            Spacer(Modifier.width(HaloTheme.spacings.m4))

            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .background(
                        color = HaloTheme.colors.surfaceContainerHigh,
                        shape = HaloTheme.shapes.large,
                    ).padding(HaloTheme.spacings.m6),
            ) {
                // The chevron points up while expanded and down while collapsed; the box has no
                // click handler of its own, so taps on it reach the card's clickable.
                Icon(
                    if (isExpanded) HaloIcons.X16.chevron1Up else HaloIcons.X16.chevron1Down,
                    modifier = Modifier
                        .testTag("WriteOff_DocDetailsPositionCard_ExpandedIcon")
                        .align(Alignment.Center),
                )
            }
        }

        Spacer(Modifier.height(HaloTheme.spacings.m2))

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier.testTag("WriteOff_DocDetailsPositionCard_ClassType"),
                text = asset.classType,
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMediumCompact,
            )

            Spacer(Modifier.width(HaloTheme.spacings.m4))

            // The quantity is substituted into the amount_unit resource, so for a quantity of 13
            // the shown text is that resource with 13 filled in.
            Text(
                modifier = Modifier.testTag("WriteOff_DocDetailsPositionCard_amount"),
                text = stringResource(Res.string.features_sap_write_off__amount_unit, asset.quantity),
                color = HaloTheme.colors.outlineVariant,
                style = HaloTheme.typography.bodyMediumCompact,
            )
        }

        // The detail rows are composed only while expanded, so collapsing removes them from the
        // layout entirely, with no animation between the two states.
        if (isExpanded) {
            Spacer(Modifier.height(HaloTheme.spacings.m6))

            RowTypeValue(
                stringResource(Res.string.features_sap_write_off__details_item_type),
                asset.className,
            )

            Spacer(Modifier.height(HaloTheme.spacings.m2))

            RowTypeValue(
                stringResource(Res.string.features_sap_write_off__details_item_reason),
                asset.writeOffReason,
            )

            Spacer(Modifier.height(HaloTheme.spacings.m2))

            RowTypeValue(
                stringResource(Res.string.features_sap_write_off__details_item_issue),
                asset.defect,
            )
        }
    }
}

@Composable
fun DocDetailsPositionCardPlaceholder(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = HaloTheme.colors.surfaceContainerLow,
                shape = HaloTheme.shapes.xxLarge,
            ).clip(HaloTheme.shapes.xxLarge)
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fraction is taken from the width offered inside the padding, so this bar covers just
        // over half of the card's content width.
        TextPlaceholder(Modifier.fillMaxWidth(0.55f))

        Spacer(Modifier.height(HaloTheme.spacings.m2))

        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // These bars sit in an unweighted column inside a row, so their fractions are of
                // the width the row offers that column when it is measured, not of the whole card.
                TextPlaceholder(Modifier.fillMaxWidth(0.75f))
                Spacer(Modifier.height(HaloTheme.spacings.m1))
                TextPlaceholder(Modifier.fillMaxWidth(0.25f))
            }

            Spacer(Modifier.width(HaloTheme.spacings.m4))

            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .background(
                        color = HaloTheme.colors.surfaceContainerHigh,
                        shape = HaloTheme.shapes.large,
                    ).padding(HaloTheme.spacings.m6),
            ) {
                // Always the down chevron and without a test tag, since the placeholder never
                // expands.
                Icon(
                    HaloIcons.X16.chevron1Down,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }

        Spacer(Modifier.height(HaloTheme.spacings.m2))

        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // A Row measures unweighted children in order against the width still left, so with
            // 300dp available the first bar is 90dp and the second 0.45 of the remaining 210dp,
            // about 94.5dp.
            TextPlaceholder(Modifier.fillMaxWidth(0.3f))
            TextPlaceholder(Modifier.fillMaxWidth(0.45f))
        }
    }
}

/**
 * Label and value pair for the expanded details. With SpaceBetween in a FlowRow, the label sits at
 * the start and the value at the end when both fit on one line; otherwise the value moves to its
 * own line.
 */
@Composable
private fun RowTypeValue(
    type: String,
    value: String,
) {
    FlowRow(
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The end padding keeps a gap between label and value when they share a line.
        Text(
            modifier = Modifier.padding(end = HaloTheme.spacings.m2),
            text = type,
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyMedium,
        )
        // The value has no weight, so a long value moves to a new FlowRow line and wraps within
        // the full width there.
        Text(
            text = value,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

/**
 * Preview with short values and the default no-op callback; it shows the collapsed state, since
 * the card always starts collapsed.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    DocDetailsPositionCard(
        asset =
        DocDetailsAsset(
            inventoryNum = "1123123123",
            name = "Стиральная машина",
            quantity = 13,
            classType = "Сложное",
            className = "Оборудование",
            writeOffReason = "Надоела",
            defect = "Шумит",
        ),
    )
}

/**
 * Long name and detail strings to check wrapping of the title row and of the FlowRow pairs; the
 * detail rows show only after a tap in interactive preview.
 */
@Preview(showBackground = true)
@Composable
private fun Preview2() {
    DocDetailsPositionCard(
        asset =
        DocDetailsAsset(
            inventoryNum = "11231",
            name = "Холодильник с телами недовольных покупателей и наказанными сотрудниками",
            quantity = 13,
            classType = "Простое",
            className =
                "папапапаап апапапапапап ипарррарраа пра",
            writeOffReason = "Ну просто сил нет сколько можно уже этим холодильником пользоваться, дайте нормальный",
            defect = "Слишком сильно холодит когда не надо, слишком сильно нагревает когда надо",
        ),
    )
}

/**
 * Preview of the loading placeholder on its own.
 */
@Preview(showBackground = true, name = "Placeholder")
@Composable
private fun PlaceholderPreview() {
    DocDetailsPositionCardPlaceholder()
}
