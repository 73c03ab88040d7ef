/*
 * Draws a full-width tappable row with a text label that fills the free width and a trailing arrow
 * icon, and both the row and the icon call the same onClick. The two previews render the same row
 * under AppTheme with false and with true, and the second one also uses night UI mode.
 */
package ru.x5.mrm.composeUiComponents.button

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.R

@Composable
fun ArrowActionButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .clickable { onClick() }
        .then(modifier),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    Text(
        text = text,
        modifier = Modifier
            .weight(1f)
            .padding(end = AppTheme.dimens.offset.side),
        style = AppTheme.typography.body1
    )
    IconButton(onClick = onClick) {
        Icon(
            modifier = Modifier.rotate(180f),
            painter = painterResource(id = R.drawable.ic_arrow_back_android),
            contentDescription = null
        )
    }
}

@Preview(showBackground = true, name = "Arrow Action Button Light")
@Composable
private fun ArrowActionButtonLightPreview() {
    AppTheme(false) {
        ArrowActionButton(
            onClick = {},
            text = stringResource(id = R.string.online_events_local)
        )
    }
}

@Preview(showBackground = true, name = "Arrow Action Button", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun ArrowActionButtonDarkPreview() {
    AppTheme(true) {
        ArrowActionButton(
            onClick = {},
            text = stringResource(id = R.string.online_events_local)
        )
    }
}
