package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_status
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.fivePost.status.presentation.model.UiStatus

// Content of the status and dates block: the status title, the localized status
// text (error-coloured when the banner uses the error colour) and the dates.
@Composable
private fun StatusAndDatesInfoContent(
    status: UiStatus,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        TitleText(text = stringResource(Res.string.status__five_post_status))

        Text(
            text = status.localizedStatus,
            style = HaloTheme.typography.titleLarge,
            color = if (bannerColor(status.state) == HaloTheme.colors.error) {
                HaloTheme.colors.error
            } else {
                HaloTheme.colors.onSurface
            }
        )

        // Column stacks its children top-down, so the dates always appear below the status text.
        DatesInfo(status)

    }
}
