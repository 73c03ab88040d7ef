/*
 * Draws a filter form from one EquipmentFilterItem, stacked top to bottom: a status field, a
 * titled row with start and end date fields, and a category field. Each field is a clickable text
 * field marked NON_MODIFIABLE. The form holds no state and never changes the filter itself. Each
 * tap only goes out through a callback, so any change must come back as a new item. Text comes
 * from the item and from generated string resources, and dates use the dd_MM_yyyy format.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import evnetra.features.shopequipment.filter.presentation.generated.resources.Res
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__category_title
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__date_title
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__end_date_title
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__start_date_title
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__status_title
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyClickableTextField
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloTextFieldState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.models.EquipmentFilterItem

/**
 * The caller's modifier applies only to the outer column, while inner elements build their own
 * modifiers from a fresh Modifier. Each click callback defaults to a no-op, so an omitted handler
 * leaves its field shown but without any effect.
 */
@Composable
fun EquipmentFilter(
    modifier: Modifier = Modifier,
    item: EquipmentFilterItem,
    onStatusClick: () -> Unit = {},
    onStartDateClick: () -> Unit = {},
    onEndDateClick: () -> Unit = {},
    onCategoryClick: () -> Unit = {},
) {
    // Blocks are stacked from the top and aligned to the start edge, filling the full width the
    // parent allows.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The same m8 theme spacing is used above each block and as horizontal padding, so the
        // gaps stay even.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        // The title is shown exactly as the item holds it, and onStatusClick is the field's only
        // action.
        LegacyClickableTextField(
            text = item.statusFilterTitle,
            onClick = onStatusClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            state = HaloTextFieldState.NON_MODIFIABLE,
            label = { Text(text = stringResource(Res.string.features_equipment_filter__status_title)) },
            trailingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) }
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        // Heading for the two date fields below it; unlike the fields, it has no click handling.
        Text(
            text = stringResource(Res.string.features_equipment_filter__date_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
            style = HaloTheme.typography.titleMedium
        )
        // Padding goes on the row rather than on each date field, so the outer edges of the pair
        // line up with the status and category fields.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // A missing date is shown as a dash
            val startDateText = item.startDate
                ?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
                ?: "—"
            // weight(1f) on both date fields splits the width left after the spacer equally
            // between them.
            LegacyClickableTextField(
                text = startDateText,
                onClick = onStartDateClick,
                modifier = Modifier
                    .weight(1f),
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(text = stringResource(Res.string.features_equipment_filter__start_date_title)) },
                trailingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) },
                leadingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) }
            )
            // The horizontal gap between the date fields uses the same spacing as the vertical
            // gaps between blocks.
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m8))
            // The end date uses the same pattern as the start date, and each side falls back to
            // the dash on its own, so one date can be set while the other is not.
            val endDateText = item.endDate
                ?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it) }
                ?: "—"
            // Mirrors the start field, differing only in its text, its label and the
            // onEndDateClick handler.
            LegacyClickableTextField(
                text = endDateText,
                onClick = onEndDateClick,
                modifier = Modifier
                    .weight(1f),
                state = HaloTextFieldState.NON_MODIFIABLE,
                label = { Text(text = stringResource(Res.string.features_equipment_filter__end_date_title)) },
                trailingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) },
                leadingIcon = { Icon(imageVector = Icons.Default.DateRange, contentDescription = null) }
            )
        }
        // No spacer follows the category field, so any gap below the form must come from the
        // caller's layout.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m8))
        // Category is shown and handled like status, taking its title straight from the item.
        LegacyClickableTextField(
            text = item.categoryFilterTitle,
            onClick = onCategoryClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            state = HaloTextFieldState.NON_MODIFIABLE,
            label = { Text(text = stringResource(Res.string.features_equipment_filter__category_title)) },
            trailingIcon = { Icon(imageVector = Icons.Default.ArrowDropDown, contentDescription = null) }
        )
    }
}
