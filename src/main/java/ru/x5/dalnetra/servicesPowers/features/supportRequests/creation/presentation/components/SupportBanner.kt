/*
 * Shows a support alert banner by passing a nullable title and extra text to LegacyAlert, with the
 * theme color and the exclamation icon as defaults.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.alert.LegacyAlert
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.markup.html.htmlToAnnotatedString
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Exclamation

/**
 * A null title or additionalText reaches LegacyAlert as null, not as an empty string. Passing null
 * for leadingIcon forwards null instead of the default icon.
 */
@Composable
internal fun SupportBanner(
    title: String?,
    additionalText: String?,
    modifier: Modifier = Modifier,
    color: Color = HaloTheme.colors.ext.color2Highest,
    leadingIcon: @Composable (() -> Unit)? = { HaloIcons.X24.Exclamation.Icon() },
) {
    // The title is wrapped as plain text, so any markup in it is shown as is. Only additionalText
    // is parsed as HTML into styled text.
    LegacyAlert(
        label = title?.let(::AnnotatedString),
        additionalText = additionalText?.let { htmlToAnnotatedString(it) },
        modifier = modifier,
        leadingIcon = leadingIcon,
        color = color,
    )
}
