/*
 * Previews the AwardThumbnails row over the accent colour in six stacked cases. The first three
 * pass an empty list and differ only in flags: isLoadingData true, isLoadingError true, and
 * neither set. The last three pass six awards with mixed URLs, six with URLs, and seven with URLs.
 * All fixtures share the same title and description and vary only id and pictureUrl, so the
 * differences come from list length and missing pictures.
 */
package ru.x5.una.features.awards.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.features.awards.presentation.model.UiAward
import ru.x5.una.ui.theme.UnaTheme

// Placeholder thumbnails shown instead of real awards.
@Composable
private fun AwardThumbnailPlaceholders() {
    // Adds no layout of its own, so the three thumbnails are placed by whatever Row or Column
    // calls this; each gets a null URL and a bare Modifier.
    repeat(3) {
        AwardThumbnail(awardUrl = null, modifier = Modifier)
    }
}

@UtilityPreview
@Composable
private fun AwardThumbnailsRowPreview() {
    // Padding and the dp16 spacing match the other award previews; the accent background contrasts
    // with the surface colour used in the thumbnail preview.
    Column(
        modifier = Modifier
            .background(UnaTheme.colors.accent)
            .padding(
                horizontal = UnaTheme.dimens.offset.side,
                vertical = UnaTheme.dimens.offset.dp16,
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
    ) {
       // An empty list with isLoadingData true covers the case where data is still loading and
       // nothing has arrived.
       AwardThumbnails(
            awards = emptyList(),
            isLoadingData = true,
        )
        // An empty list with isLoadingError true covers a failed load; isLoadingData is left at
        // its default here.
        AwardThumbnails(
            awards = emptyList(),
            isLoadingError = true,
        )
        // An empty list with both flags at their defaults gives the plain no-awards case, for
        // comparison with the two flagged cases above.
        AwardThumbnails(
            awards = emptyList(),
        )
        // Six awards alternate missing and present pictures: ids 0, 2 and 4 have a null
        // pictureUrl, and ids 1, 3 and 5 have "./photo.png". This shows both thumbnail kinds next
        // to each other in one row.
        AwardThumbnails(
            awards = mutableListOf(
                UiAward(
                    id = 0L,
                    pictureUrl = null,
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 1L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 2L,
                    pictureUrl = null,
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 3L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 4L,
                    pictureUrl = null,
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 5L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
            ),
        )
        // The same six ids, all with a pictureUrl, give the baseline that the seven-award case
        // below is compared against.
        AwardThumbnails(
            awards = mutableListOf(
                UiAward(
                    id = 0L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 1L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 2L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 3L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 4L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 5L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
            ),
        )
        // Seven awards, one more than the case above, with ids 0 to 6 and every pictureUrl set.
        // Placed directly after the six-award list, it shows how the row changes when a single
        // award is added.
        AwardThumbnails(
            awards = mutableListOf(
                UiAward(
                    id = 0L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 1L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 2L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 3L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 4L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 5L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
                UiAward(
                    id = 6L,
                    pictureUrl = "./photo.png",
                    title = "title",
                    description = "description",
                ),
            ),
        )
    }
}
