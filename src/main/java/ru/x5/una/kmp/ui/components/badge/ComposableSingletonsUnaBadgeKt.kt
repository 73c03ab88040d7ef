/*
 * Holds one composable lambda that lays out sample UnaBadge calls on the theme's surface color,
 * once without text and once with text. Because the lambda is typed @Composable, it can only be
 * invoked from a composable context.
 */
package ru.x5.una.kmp.ui.components.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * As a Kotlin object, its property is initialised once and the same lambda instance is shared by
 * every caller.
 */
object ComposableSingletonsUnaBadgeKt {
    // Sample content: a row of empty badges and a row of badges with text, in each theme color.
    internal val badgesPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(color = UnaTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Both rows use identical dp8 padding and dp8 spacing, so the two rows differ only in
            // their badges.
            Row(
                modifier = Modifier.padding(UnaTheme.dimens.dp8),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                // With no arguments, this badge shows UnaBadge's default text and container color;
                // the next three change only the color.
                UnaBadge()
                UnaBadge(containerColor = UnaTheme.colors.positive)
                UnaBadge(containerColor = UnaTheme.colors.attention)
                UnaBadge(containerColor = UnaTheme.colors.info)
            }
            Row(
                modifier = Modifier.padding(UnaTheme.dimens.dp8),
                horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
                verticalAlignment = Alignment.Top,
            ) {
                // The texts grow from one character to a whole word, and the colors follow the
                // first row's order: default, positive, attention, info.
                UnaBadge(text = AnnotatedString("1"))
                UnaBadge(text = AnnotatedString("99"), containerColor = UnaTheme.colors.positive)
                UnaBadge(text = AnnotatedString("999+"), containerColor = UnaTheme.colors.attention)
                UnaBadge(text = AnnotatedString("Новый"), containerColor = UnaTheme.colors.info)
            }
        }
    }
}
