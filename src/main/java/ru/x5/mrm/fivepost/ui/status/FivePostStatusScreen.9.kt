package ru.x5.mrm.fivepost.ui.status

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import ru.x5.mrm.resources.R

@Composable
private fun PartnerInfo(partner: String) {
    InfoSurface {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            TitleText(stringResource(R.string.five_post_partner_title))
            ValueText(partner)
        }
    }
}

@Composable
private fun InfoSurface(content: @Composable BoxScope.() -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.surface,
        shadowElevation = AppTheme.elevations.tiny,
    ) {
        Box(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
        }
    }
}

@Composable
private fun TitleText(text: String) =
    Text(
        text = text,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption
    )

@Composable
private fun ValueText(text: String) =
    Text(
        text = text,
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body1
    )
