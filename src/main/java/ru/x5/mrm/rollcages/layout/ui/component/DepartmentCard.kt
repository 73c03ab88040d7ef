/*
 * Shows a department through the shared department card, adding one line of text with its roll
 * cage count, and includes a preview with sample data. RcDepartmentCard passes type, name, click
 * handler and modifier straight through and builds the count text inside the card's content
 * lambda.
 */
package ru.x5.mrm.rollcages.layout.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.department.DepartmentCard
import ru.x5.mrm.core.model.DepartmentType
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.layout.ui.departmentList.model.UiDepartment

@Composable
fun RcDepartmentCard(
    department: UiDepartment,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    DepartmentCard(
        type = department.type,
        name = department.name,
        onClick = onClick,
        modifier = modifier,
    ) {
        // Zero gets its own no-roll-cage string instead of a plural form. Any other value goes
        // through the plural resource, with the count passed twice: once to pick the form and once
        // as the format argument, so 2 selects the form for 2 and inserts "2".
        val countText = when (department.rollCageCount) {
            0 -> stringResource(id = R.string.no_roll_cage)
            else -> pluralStringResource(
                id = R.plurals.roll_cage_counter,
                count = department.rollCageCount,
                department.rollCageCount,
            )
        }
        // Limited to one line with an ellipsis, so a long localized count cannot wrap.
        Text(
            text = countText,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Preview
@Composable
private fun DepartmentCardPreview() {
    // A count of 2 exercises the plural branch rather than the zero string.
    val department = UiDepartment(
        id = 1,
        name = "Алкоголь",
        type = DepartmentType.ALCOHOL,
        rollCageCount = 2,
    )
    RcDepartmentCard(department = department, onClick = {})
}
