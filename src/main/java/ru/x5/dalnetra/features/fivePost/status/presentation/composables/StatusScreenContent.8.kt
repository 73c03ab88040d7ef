package ru.x5.dalnetra.features.fivePost.status.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import aura.features.fivepost.status.presentation.generated.resources.Res
import aura.features.fivepost.status.presentation.generated.resources.status__five_post_partner_title
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shows the partner name under a localized caption. An empty partner string still renders the
 * caption, followed by a blank value line.
 */
@Composable
private fun PartnerInfo(partner: String) {
    InfoSurface {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TitleText(stringResource(Res.string.status__five_post_partner_title))
            ValueText(partner)
        }
    }
}

/**
 * Full-width card wrapper for info blocks. Content sits top-start inside uniform inner padding.
 */
@Composable
private fun InfoSurface(
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = HaloTheme.colors.surface,
        tonalElevation = HaloTheme.spacings.m1,
    ) {
        Box(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart,
        ) { content() }
    }
}

/**
 * Caption style: smaller, variant-coloured text, so it reads as secondary to the value beneath it.
 */
@Composable
private fun TitleText(text: String) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurfaceVariant,
        style = HaloTheme.typography.bodySmall,
    )
}

/**
 * Value style: larger text in the main on-surface colour, paired with TitleText.
 */
@Composable
private fun ValueText(text: String) {
    Text(
        text = text,
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.bodyLarge,
    )
}
