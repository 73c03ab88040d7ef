/*
 * Provides two full-screen previews of the empty state that differ only in icon and color scheme.
 * The first keeps the component's default colors, and the second passes the error colors from
 * UnaEmptyStateV2Defaults. Both fill a box on the level-0 background and pass the same title, long
 * description, button text and empty click handler.
 */
package ru.x5.una.ui.components.emptyState.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import java.util.UUID
import ru.x5.una.ui.theme.UnaTheme

@Preview
@Composable
fun UnaEmptyStateV2DefaultSample() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UnaTheme.colors.backgroundLevel0),
        contentAlignment = Alignment.TopStart
    ) {
        // The description is long enough to take more than one line, so wrapping shows in the
        // preview. additionalText is built from a new random UUID on each composition, because it
        // is not remembered.
        UnaEmptyStateV2(
            visible = true,
            modifier = Modifier.fillMaxSize(),
            title = AnnotatedString("Наименование"),
            description = AnnotatedString("Очень длинное описание, прям совсем длинное, что аж не вмещается в одну строчку"),
            icon = UnaTheme.icons.x24.listCheck,
            onButtonClick = remember { {} },
            buttonText = AnnotatedString("Повторить"),
            additionalText = AnnotatedString(UUID.randomUUID().toString())
        )
    }
}

@Preview
@Composable
fun UnaEmptyStateV2ErrorSample() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UnaTheme.colors.backgroundLevel0),
        contentAlignment = Alignment.TopStart
    ) {
        UnaEmptyStateV2(
            visible = true,
            modifier = Modifier.fillMaxSize(),
            title = AnnotatedString("Наименование"),
            description = AnnotatedString("Очень длинное описание, прям совсем длинное, что аж не вмещается в одну строчку"),
            icon = UnaTheme.icons.x24.warningOutlined,
            onButtonClick = remember { {} },
            buttonText = AnnotatedString("Повторить"),
            additionalText = AnnotatedString(UUID.randomUUID().toString()),
            colors = UnaEmptyStateV2Defaults.unaErrorEmptyStateColors()
        )
    }
}
