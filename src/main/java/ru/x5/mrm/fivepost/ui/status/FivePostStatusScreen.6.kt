package ru.x5.mrm.fivepost.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.mrm.fivepost.ui.getColor
import ru.x5.mrm.resources.R

/**
 * Full-width bar whose background color comes from the state and whose text is the given message.
 */
@Composable
private fun Header(state: Status.State, message: String) {
    // Header text is always white, whatever background color the state maps to.
    val textColor = AppTheme.colors.textWhite
    val color = state.color
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = color,
    ) {
        Text(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            text = message,
            color = textColor,
            style = AppTheme.typography.body1
        )
    }
}

@Composable
private fun StatusAndDatesInfo(status: Status) {
    InfoSurface {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleText(text = stringResource(R.string.five_post_status))
            Text(
                text = status.localizedStatus,
                color = if (status.state.color == AppTheme.colors.negative) {
                    AppTheme.colors.negative
                } else {
                    AppTheme.colors.textPrimary
                },
                style = AppTheme.typography.h6,
            )
            // The additional date is passed under the name additionalDateName.
            DatesInfo(
                expireName = status.expireName,
                expireDate = status.expireDate,
                additionalDateName = status.additionalName,
                additionalDate = status.additionalDate,
                withdrawDate = status.withdrawDate,
                shipmentDate = status.shipmentDate,
            )
        }
    }
}
