/*
 * Lays out one preview of AwardPicture at two sizes, each in the four states EMPTY, LOADING, ERROR
 * and SUCCESS. The four MEDIUM pictures share a row above the column's other children, and the
 * four LARGE pictures are stacked one under another below it. Only the SUCCESS cases pass a URL,
 * the relative path "./photo.jpeg"; the other three states pass null. The same enum order is used
 * at both sizes, so each MEDIUM picture in the row can be matched with the LARGE picture in the
 * same position below.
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

/**
 * Preview-only entry point that takes no parameters and reads colours and offsets from UnaTheme.
 */
@UtilityPreview
@Composable
private fun AwardPicturePreview() {
    // The theme's side offset pads left and right and dp16 pads top and bottom; spacedBy puts a
    // dp16 gap between the row and each LARGE picture.
    Column(
        modifier = Modifier
            .background(UnaTheme.colors.backgroundLevel0)
            .padding(
                horizontal = UnaTheme.dimens.offset.side,
                vertical = UnaTheme.dimens.offset.dp16,
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
    ) {
        // Bottom alignment lines the four MEDIUM pictures up on a shared baseline even if their
        // heights differ by state.
        Row(
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.dp16),
            verticalAlignment = Alignment.Bottom,
        ) {
            AwardPicture(
                awardUrl = null,
                awardSize = AwardPictureSize.MEDIUM,
                awardPictureLoadingState = AwardPictureLoadingState.EMPTY,
            )
            AwardPicture(
                awardUrl = null,
                awardSize = AwardPictureSize.MEDIUM,
                awardPictureLoadingState = AwardPictureLoadingState.LOADING,
            )
            AwardPicture(
                awardUrl = null,
                awardSize = AwardPictureSize.MEDIUM,
                awardPictureLoadingState = AwardPictureLoadingState.ERROR,
            )
            AwardPicture(
                awardUrl = "./photo.jpeg",
                awardSize = AwardPictureSize.MEDIUM,
                awardPictureLoadingState = AwardPictureLoadingState.SUCCESS,
            )
        }
        // The LARGE pictures are direct children of the Column, so they stack vertically rather
        // than sitting in a row.
        AwardPicture(
            awardUrl = null,
            awardSize = AwardPictureSize.LARGE,
            awardPictureLoadingState = AwardPictureLoadingState.EMPTY,
        )
        AwardPicture(
            awardUrl = null,
            awardSize = AwardPictureSize.LARGE,
            awardPictureLoadingState = AwardPictureLoadingState.LOADING,
        )
        AwardPicture(
            awardUrl = null,
            awardSize = AwardPictureSize.LARGE,
            awardPictureLoadingState = AwardPictureLoadingState.ERROR,
        )
        AwardPicture(
            awardUrl = "./photo.jpeg",
            awardSize = AwardPictureSize.LARGE,
            awardPictureLoadingState = AwardPictureLoadingState.SUCCESS,
        )
    }
}
