/*
 * Shows the number of participants as a full-width, uppercase, secondary-coloured overline title
 * with theme padding on all four sides. The count is both the plural selector and the formatted
 * value, so the wording agrees with the number; a preview feeds it the size of the test
 * participant list.
 */
package ru.x5.mrm.inventory.local.v2.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.resources.R

@Composable
fun LocalInventoryParticipantsHeader(
    participantsQuantity: Int,
    modifier: Modifier = Modifier,
) {
    // The first quantity picks the plural form and the second fills the format placeholder, so 1
    // and 5 can get different word forms.
    val formattedTitle = pluralStringResource(
        R.plurals.participants_count,
        participantsQuantity,
        participantsQuantity
    )

    // Kotlin's uppercase() is locale-invariant, so the title is upper-cased the same way on any
    // device locale.
    Text(
        text = formattedTitle.uppercase(),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.overline,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.offset.side,
                top = AppTheme.dimens.offset.dp32,
                end = AppTheme.dimens.offset.dp8,
                bottom = AppTheme.dimens.offset.dp16,
            )
    )
}

@Preview
@Composable
private fun LocalInventoryParticipantsHeaderPreview() = AppTheme {
    val participants = testParticipants

    LocalInventoryParticipantsHeader(participants.size)
}
