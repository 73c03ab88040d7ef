/*
 * Builds a composable preview lambda that lists SupportStatusLabelComponent for six named
 * SupportRequestStatus values and one OtherStatus carrying free text. The same sequence is shown
 * twice, first at the default size and then with isSmall set to true. The labels sit in a
 * 4dp-spaced, padded column inside a Box that is aligned top-start.
 */
package ru.x5.una.features.supportRequests.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Preview content: every status label in both display variants.
internal val lambda_1699810903: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .background(color = UnaThemeV2.colors.surface),
        contentAlignment = Alignment.TopStart
    ) {
        // The Column repeats the surface background of the Box and adds 10dp padding on every
        // side. This means the labels never touch the Box edge.
        Column(
            modifier = Modifier
                .background(color = UnaThemeV2.colors.surface)
                .padding(horizontal = 10.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(space = 4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The default-size run starts here. Its order matches the small run below, so each
            // status can be compared at both sizes.
            SupportStatusLabelComponent(SupportRequestStatus.New)

            SupportStatusLabelComponent(SupportRequestStatus.Assigned)

            SupportStatusLabelComponent(SupportRequestStatus.WorkInProgress)

            SupportStatusLabelComponent(SupportRequestStatus.Waiting)

            SupportStatusLabelComponent(SupportRequestStatus.Done)

            SupportStatusLabelComponent(SupportRequestStatus.Closed)

            // OtherStatus takes arbitrary text. A long value with digits checks how the label
            // handles a status outside the named set.
            SupportStatusLabelComponent(SupportRequestStatus.OtherStatus("Другой неизвестный статус 123123123"))

            // The small run starts here and repeats the same statuses in the same order with
            // isSmall set to true.
            SupportStatusLabelComponent(SupportRequestStatus.New, isSmall = true)

            SupportStatusLabelComponent(SupportRequestStatus.Assigned, isSmall = true)

            SupportStatusLabelComponent(SupportRequestStatus.WorkInProgress, isSmall = true)

            SupportStatusLabelComponent(SupportRequestStatus.Waiting, isSmall = true)

            SupportStatusLabelComponent(SupportRequestStatus.Done, isSmall = true)

            SupportStatusLabelComponent(SupportRequestStatus.Closed, isSmall = true)

            // This is the small version of the long custom status text. It checks how long text
            // fits the compact label.
            SupportStatusLabelComponent(SupportRequestStatus.OtherStatus("Другой неизвестный статус 123123123"), isSmall = true)

        }
    }
}
