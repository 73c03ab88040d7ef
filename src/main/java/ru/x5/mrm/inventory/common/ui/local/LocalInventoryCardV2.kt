/*
 * Renders one local inventory as a card: a header row with the inventory type text and a coloured
 * state label, the name, the document number, and a footer row with the creation time and the
 * count of counted positions. All content comes from the single data object, and the mapping from
 * enum values to strings and colours happens inline during composition. A preview renders the card
 * with fixed sample data inside the app theme.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.label.AppLabel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryV2Type
import ru.x5.mrm.resources.R

/**
 * Stateless and driven entirely by data; the caller's modifier is applied only to the outer
 * Column, so the inner rows always fill that column's width.
 */
@Composable
fun LocalInventoryCardV2(
    data: UiLocalInventoryCardV2Data,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        // SpaceBetween pushes the type text to the left edge and the state label to the right, and
        // alignByBaseline on both children lines up their text baselines even if the label is
        // taller.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This when is an expression with no else branch, so it compiles only while these four
            // branches cover every type value; adding a value to the enum forces a new branch
            // here.
            val typeText = when (data.type) {
                UiLocalInventoryV2Type.MANUAL -> stringResource(R.string.inventory_type_manual)
                UiLocalInventoryV2Type.SCHEDULE -> stringResource(R.string.from_schedule)
                UiLocalInventoryV2Type.SAP -> stringResource(R.string.inventory_type_sap)
                UiLocalInventoryV2Type.UNKNOWN -> stringResource(R.string.unknown)
            }
            Text(
                modifier = Modifier.alignByBaseline(),
                text = typeText,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary
            )
            // The state's UNKNOWN case uses a different string resource from the type's UNKNOWN
            // case above, so the two can read differently.
            val stateText = when(data.state) {
                UiLocalInventoryState.NEW -> stringResource(R.string.new_state)
                UiLocalInventoryState.IN_PROGRESS -> stringResource(R.string.progress_state)
                UiLocalInventoryState.COUNTED -> stringResource(R.string.counting_completed)
                UiLocalInventoryState.UNKNOWN -> stringResource(R.string.unknown_male)
            }
            // The state colour is the label's colour.
            val stateColor = when (data.state) {
                UiLocalInventoryState.NEW -> AppTheme.colors.textSecondary
                UiLocalInventoryState.IN_PROGRESS -> AppTheme.colors.info
                UiLocalInventoryState.COUNTED -> AppTheme.colors.positive
                UiLocalInventoryState.UNKNOWN -> AppTheme.colors.attention
            }
            AppLabel(
                text = stateText,
                color = stateColor,
                modifier = Modifier.alignByBaseline()
            )
        }
        // The name is capped at two lines and ends with an ellipsis when longer, while the
        // document number below has no line limit.
        Text(
            text = data.name,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.body1Medium,
            color = AppTheme.colors.textPrimary
        )
        Text(
            text = data.docNumber,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary
        )
        // The 12dp top padding separates the footer from the document number; SpaceBetween places
        // the date on the left and the position count on the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The formatting runs inside remember keyed on the timestamp, so recompositions reuse
            // the string and only a new creationDateTime triggers a fresh format.
            val creationDateTime = remember(data.creationDateTime) { data.creationDateTime.format(DateTimePattern.DD_MM_YY__HH_MM) }
            Text(
                modifier = Modifier.alignByBaseline(),
                text = creationDateTime,
                style = AppTheme.typography.body2,
                color = AppTheme.colors.textSecondary
            )
            // The icon and count are wrapped in their own row so that the pair aligns by baseline
            // as one unit against the date text.
            Row(
                modifier = Modifier.alignByBaseline(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    icon = AppTheme.icons.x16.box,
                    tint = AppTheme.colors.iconSecondary
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.dp2))
                // The count is shown as a bare number with no pluralised wording, so
                // positionsCounted = 1 displays as "1".
                Text(
                    text = "${data.positionsCounted}",
                    style = AppTheme.typography.captionMedium,
                    color = AppTheme.colors.textSecondary
                )
            }
        }
    }
}

/**
 * Because the sample uses LocalDateTime.now(), the date shown in the preview changes each time the
 * preview is rendered.
 */
@Composable
@Preview
private fun LocalInventoryCardV2Preview() {
    AppTheme {
        LocalInventoryCardV2(
            data = UiLocalInventoryCardV2Data(
                id = 123,
                creationDateTime = LocalDateTime.now(),
                type = UiLocalInventoryV2Type.MANUAL,
                state = UiLocalInventoryState.IN_PROGRESS,
                name = "Test",
                positionsCounted = 1,
                docNumber = "123",
            ),
            modifier = Modifier.fillMaxWidth().padding(8.dp)
        )
    }
}
