/*
 * Renders one product shelf location as a Compose card: an uppercased merchandise group heading, a
 * row of three equal-width cells for rack, shelf and position, then label-value rows for face
 * counts and layout style. LocationCard turns each UiLocation field into display text through
 * getOrDummy or toStringOrDummy. It passes that text to two private helpers, LocationPlace for the
 * number cells and LocationRow for the labelled rows. A preview shows the card for a sample
 * location inside AppTheme.
 */
package ru.x5.mrm.product.locations.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.toStringOrDummy
import ru.x5.mrm.resources.R

@Composable
fun LocationCard(
    data: UiLocation,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes only on this outer Column, and each child builds its own
    // Modifier, so caller padding or sizing is not repeated on the inner parts.
    Column(modifier = modifier) {
        // The group name is uppercased after getOrDummy, so "processed food" would show as
        // "PROCESSED FOOD".
        Text(
            text = data.merchandiseGroupName.getOrDummy().uppercase(),
            modifier = Modifier
                .padding(vertical = AppTheme.dimens.offset.dp16)
                .fillMaxWidth(),
            style = AppTheme.typography.overline,
            color = AppTheme.colors.textPrimary
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppTheme.dimens.offset.dp8)
        ) {
            // Each cell takes weight(1f), so the row splits into equal thirds whatever the digit
            // count; rack 1 and position 12 get the same width. The rack number is labelled with
            // the R.string.segment text.
            LocationPlace(value = data.rackNumber.toStringOrDummy(),
                description = stringResource(R.string.segment),
                modifier = Modifier.weight(1f))
            LocationPlace(value = data.shelfNumber.toStringOrDummy(),
                description = stringResource(R.string.shelf),
                modifier = Modifier.weight(1f))
            LocationPlace(value = data.positionNumber.toStringOrDummy(),
                description = stringResource(R.string.position),
                modifier = Modifier.weight(1f))
        }
        Column {
            LocationRow(title = stringResource(R.string.faces),
                value = data.faceQuantityWidth.toStringOrDummy()
            )
            LocationRow(title = stringResource(R.string.face_height),
                value = data.faceQuantityHeight.toStringOrDummy()
            )
            LocationRow(title = stringResource(R.string.layout_style),
                value = data.style.getOrDummy().replaceFirstChar { it.uppercase() }
            )
        }
    }
}

@Composable
private fun LocationPlace(
    value: String,
    description: String,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        Text(
            text = value,
            style = AppTheme.typography.body1,
            color = AppTheme.colors.textPrimary
        )
        Text(
            text = description,
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textSecondary
        )
    }
}

@Composable
private fun LocationRow(
    title: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // The vertical 4dp padding is added after the caller's modifier, so it adds to any padding the
    // caller set.
    HorizontalField(
        title = title,
        modifier = modifier.padding(vertical = AppTheme.dimens.offset.dp4)
    ) {
        Text(
            text = value,
            style = AppTheme.typography.body2Medium,
            color = AppTheme.colors.textPrimary
        )
    }
}

@Preview
@Composable
private fun LocationCardPreview() {
    AppTheme {
        // quantityOnShelf is set here, but the card does not show it.
        LocationCard(
            data = UiLocation(
                rackNumber = 1,
                shelfNumber = 3,
                positionNumber = 1,
                faceQuantityWidth = 4,
                faceQuantityHeight = 3,
                quantityOnShelf = 12,
                style = "top to bottom",
                merchandiseGroupName = "PROCESSED FOOD"
            )
        )
    }
}
