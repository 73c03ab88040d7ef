/*
 * Shows three AwardThumbnail cases side by side on the theme's surface colour: isLoadingData set
 * to true with a URL, a null URL, and a URL with isLoadingData omitted. Bottom alignment keeps the
 * three on a common base line.
 */
package ru.x5.una.features.awards.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.ui.theme.UnaTheme

@UtilityPreview
@Composable
private fun AwardThumbnailPreview() {
    Column(
        modifier = Modifier
            .background(UnaTheme.colors.surface)
            .padding(
                horizontal = UnaTheme.dimens.offset.side,
                vertical = UnaTheme.dimens.offset.dp16,
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
            verticalAlignment = Alignment.Bottom,
        ) {
            // The loading flag is set together with a real URL, so the loading case is previewed
            // with an address present.
            AwardThumbnail(
                awardUrl = "./photo.jpeg",
                isLoadingData = true,
            )
            // Only awardUrl is passed here and in the next call; every other parameter keeps its
            // default.
            AwardThumbnail(
                awardUrl = null,
            )
            AwardThumbnail(
                awardUrl = "./photo.jpeg",
            )
        }
    }
}
