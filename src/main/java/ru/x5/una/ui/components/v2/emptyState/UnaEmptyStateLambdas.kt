/*
 * Defines two composable lambdas that each place one full-screen UnaEmptyState on the theme's
 * level-0 background, with the same title, long description, button text and random last text.
 * They differ in icon, and only the second passes an extra argument: error colors from
 * UnaEmptyStateDefaults.
 */
package ru.x5.una.ui.components.v2.emptyState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import java.util.UUID
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.AttentionFilled
import ru.x5.una.ui.icons.x24.ListChecklist
import ru.x5.una.ui.theme.v2.UnaThemeV2

val emptyStateWithChecklist: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(UnaThemeV2.colors.backgroundLevel0)) {
        UnaEmptyState(
            true,
            Modifier.fillMaxSize(),
            AnnotatedString("Наименование"),
            AnnotatedString("Очень длинное описание, прям совсем длинное, что аж не вмещается в одну строчку"),
            UnaIcons.x24.ListChecklist,
            remember { { } },
            AnnotatedString("Повторить"),
            AnnotatedString(UUID.randomUUID().toString())
        )
    }
}

val emptyStateWithAttention: @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize().background(UnaThemeV2.colors.backgroundLevel0)) {
        UnaEmptyState(
            true,
            Modifier.fillMaxSize(),
            AnnotatedString("Наименование"),
            AnnotatedString("Очень длинное описание, прям совсем длинное, что аж не вмещается в одну строчку"),
            UnaIcons.x24.AttentionFilled,
            remember { { } },
            AnnotatedString("Повторить"),
            AnnotatedString(UUID.randomUUID().toString()),
            UnaEmptyStateDefaults.unaErrorEmptyStateColors()
        )
    }
}
