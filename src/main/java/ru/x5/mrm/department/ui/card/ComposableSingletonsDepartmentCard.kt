/*
 * Holds fixed composable lambdas that together draw one department card with sample values. The
 * Column lambda builds a DepartmentCard for an alcohol department and passes the other two lambdas
 * in as its subtitle and label slots. All content is constant, so nothing here reads state or
 * takes parameters.
 */
package ru.x5.mrm.department.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.department.ui.model.UiDepartmentType
import ru.x5.mrm.resources.R

internal object ComposableSingletonsDepartmentCard {
    /**
     * Subtitle slot: the plural form is picked for count 24, and the same 24 is passed as the
     * format argument. Limiting it to one ellipsized line keeps long text from wrapping.
     */
    internal val lambda1921927756: @Composable ColumnScope.() -> Unit = {
        val cageCounter = pluralStringResource(
            id = R.plurals.roll_cage_counter,
            count = 24,
            24
        )
        Text(
            text = cageCounter,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    /**
     * Label slot shows two badges in the row, counts 23 and 12, differing only in background
     * colour.
     */
    internal val lambda2046415219: @Composable RowScope.() -> Unit = {
        AppBadge(
            itemsCount = "23",
            backgroundColor = AppTheme.colors.negative,
            textColor = AppTheme.colors.textWhite
        )
        AppBadge(
            itemsCount = "12",
            backgroundColor = AppTheme.colors.attention,
            textColor = AppTheme.colors.textWhite
        )
    }

    internal val lambda900933027: @Composable () -> Unit = {
        Column(
            Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background5)
        ) {
            // Id is 0 and isUserAssociated is left at its null default.
            DepartmentCard(
                data = UiDepartmentCardData(
                    id = 0,
                    type = UiDepartmentType.ALCOHOL,
                    name = "Алкоголь"
                ),
                subtitle = lambda1921927756,
                labelContent = lambda2046415219
            )
        }
    }

}
