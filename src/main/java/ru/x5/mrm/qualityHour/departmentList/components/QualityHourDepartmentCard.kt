/*
 * Renders one department as a clickable card for the quality-hour department list, with a one-line
 * product count as the subtitle and colored count badges in the label slot. The preview builds a
 * sample department and renders the card with the default modifier and a no-op click handler.
 */
package ru.x5.mrm.qualityHour.departmentList.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.composeUiComponents.department.DepartmentCard
import ru.x5.mrm.core.model.DepartmentType
import ru.x5.mrm.qualityHour.departmentList.ui.model.UiDepartment
import ru.x5.mrm.resources.R

/**
 * Shows the product count in the subtitle slot; a badge appears only for a positive write-off or
 * markdown count, so a zero count leaves no empty badge.
 */
@Composable
fun QualityHourDepartmentCard(
    department: UiDepartment,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) = DepartmentCard(
    type = department.type,
    name = department.name,
    onClick = onClick,
    modifier = modifier,
    subtitle = {
        val productsText = if (department.totalCount == 0) {
            // A zero total gets its own wording instead of a plural form, so the card never shows
            // "0 products".
            stringResource(R.string.no_products)
        } else {
            // The count is passed twice: the first picks the plural form for the locale, the
            // second fills the number into the string, so 600 selects the matching form and prints
            // "600".
            pluralStringResource(
                R.plurals.task_products_count,
                department.totalCount,
                department.totalCount
            )
        }
        Text(
            text = productsText,
            style = AppTheme.typography.body2,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    },
    labelContent = {
        if (department.writeOffCount > 0) AppBadge(
            text = department.writeOffCount.toString(),
            backgroundColor = AppTheme.colors.negative,
            contentColor = AppTheme.colors.textWhite
        )
        if (department.markdownCount > 0) AppBadge(
            text = department.markdownCount.toString(),
            backgroundColor = AppTheme.colors.attention,
            contentColor = AppTheme.colors.textWhite
        )
    }
)

@Composable
private fun DepartmentCardPreview() {
    // The constructor arguments here are positional, so their order must match the order of the
    // UiDepartment constructor.
    val department = UiDepartment(1, "Алкоголь", DepartmentType.ALCOHOL, 600, 124, 42)

    QualityHourDepartmentCard(department, {})
}
