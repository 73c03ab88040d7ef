/*
 * Draws the product header for alcohol acceptance as a column on the theme surface colour with
 * side padding. It stacks the product name in primary text, then a PLU line built from a string
 * resource, then a package-number line only when one is given. Every colour, spacing and text
 * style comes from AppTheme. The preview wraps the header in AppTheme with sample values so that
 * those lookups resolve.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

@Composable
fun AlcoholAcceptanceHeader(
    modifier: Modifier = Modifier,
    name: String,
    plu: String,
    numberPackage: String?
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.surface)
            .padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = name,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1Medium
        )
        Text(
            text = stringResource(R.string.plu, plu),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2Medium
        )
        // A null numberPackage removes the line, while any non-null value still shows it, such as
        // "0" in the preview.
        if (numberPackage != null) {
            Text(
                text = stringResource(R.string.alcohol_acceptance_package_number, numberPackage),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2Medium
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AlcoholAcceptanceHeaderPreview() {
    AppTheme {
        AlcoholAcceptanceHeader(
            name = "New Nikola beer 0,66l",
            plu = "231321",
            numberPackage = "0"
        )
    }
}
