/*
 * Shows two tappable rows inside an elevated rounded card, one for administration tasks and one
 * for employee tasks, split by a thin inset divider. The public cell works out each counter's text
 * and passes it, with a title and click callback, to the private row builder, which lays out
 * title, counter and chevron. While the shimmer flag is on, both counters show a dash under a
 * placeholder. Otherwise each counter shows its number, or nothing when the count is null.
 */
package ru.x5.una.features.main.presentation.v2.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.x5.una.features.main.presentation.R
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * The two counts are independent and nullable, so one row can show a number while the other stays
 * blank. The shimmer flag covers both rows at once.
 */
@Composable
internal fun AdministrationTaskGroupsCell(
    administrationTasksCount: Int?,
    employeeTasksCount: Int?,
    isCountersShimmerVisible: Boolean,
    modifier: Modifier = Modifier,
    onAdministrationTasksClick: () -> Unit,
    onEmployeeTasksClick: () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = UnaTheme.shapes.large,
        color = UnaTheme.colors.surface,
        shadowElevation = UnaTheme.elevations.level2,
    ) {
        Column(Modifier.fillMaxWidth()) {
            // The dash only gives the placeholder something to size against while loading. With
            // the flag off, a count of 2 shows "2" and a null count shows an empty string.
            TasksGroupCell(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnaTheme.dimens.offset.dp16),
                title = stringResource(R.string.features_main__tasks_administration),
                trailingContent = {
                    val count = if (isCountersShimmerVisible) "—" else administrationTasksCount?.toString().orEmpty()
                    Text(
                        modifier = Modifier.placeholder(isCountersShimmerVisible),
                        text = count,
                        color = UnaTheme.colors.accent,
                        style = UnaTheme.typography.titleMedium
                    )
                },
                onClick = onAdministrationTasksClick
            )
            // Horizontal padding keeps the divider shorter than the card, while the rows above and
            // below span its full width.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = UnaTheme.dimens.offset.dp12),
                thickness = 1.dp,
                color = UnaTheme.colors.divider,
            )
            TasksGroupCell(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(UnaTheme.dimens.offset.dp16),
                title = stringResource(R.string.features_main__tasks_for_employees),
                trailingContent = {
                    val count = if (isCountersShimmerVisible) "—" else employeeTasksCount?.toString().orEmpty()
                    Text(
                        modifier = Modifier.placeholder(isCountersShimmerVisible),
                        text = count,
                        color = UnaTheme.colors.accent,
                        style = UnaTheme.typography.titleMedium
                    )
                },
                onClick = onEmployeeTasksClick
            )
        }
    }
}

@Composable
private fun TasksGroupCell(
    modifier: Modifier = Modifier,
    title: String,
    trailingContent: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // clickable comes before the caller's modifier, so the padding passed in lies inside the touch
    // and ripple area rather than around it.
    Row(
        modifier = Modifier.clickable(onClick = onClick).then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight gives the title all leftover width, pushing the counter and chevron to the
        // row's end.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = UnaTheme.colors.contentPrimary,
            style = UnaTheme.typography.titleMedium,
        )
        trailingContent()
        Spacer(Modifier.width(UnaTheme.dimens.offset.dp4))
        // The chevron has no content description because the whole row is the click target and the
        // title already labels it.
        UnaTheme.icons.x24.chevronRight.Icon(
            contentDescription = null,
            tint = UnaTheme.colors.accent,
        )
    }
}

@PreviewUiModes
@Composable
private fun Preview() {
    // The preview uses counts 2 and 1 with shimmer off, so it shows the loaded state only.
    UnaTheme {
        AdministrationTaskGroupsCell(
            administrationTasksCount = 2,
            employeeTasksCount = 1,
            isCountersShimmerVisible = false,
            onAdministrationTasksClick = {},
            onEmployeeTasksClick = {},
        )
    }
}
