/*
 * Six IDE previews of UnaEmptyState. The three internal previews place it in a Box painted with
 * backgroundLevel0 and fill every slot: title, a long description meant to wrap, an icon, a button
 * with a no-op click, and additional text. The attention and error previews switch to the error
 * colors. The three private previews run inside UnaTheme with Russian locale on a Pixel 7 frame.
 * They pass only a few arguments and leave the rest to the component's defaults.
 */
package ru.x5.una.kmp.ui.components.emptyState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import kotlin.uuid.Uuid
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.AttentionFilled
import ru.x5.una.kmp.ui.icons.x24.ListChecklist
import ru.x5.una.kmp.ui.icons.x16.ErrorCross
import ru.x5.una.kmp.ui.theme.UnaTheme
import androidx.compose.ui.tooling.preview.Devices

@Preview
@Composable
internal fun UnaEmptyStateListPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UnaTheme.colors.backgroundLevel0),
    ) {
        // additionalText is built from Uuid.random(), so it shows a different 36-character string
        // on every preview render.
        UnaEmptyState(
            visible = true,
            modifier = Modifier.fillMaxSize(),
            title = AnnotatedString("Наименование"),
            description = AnnotatedString("Очень длинное описание, прям совсем длинное, что аж не вмещается в одну строчку"),
            icon = UnaIcons.x24.ListChecklist,
            onButtonClick = {},
            buttonText = AnnotatedString("Повторить"),
            additionalText = AnnotatedString(Uuid.random().toString())
        )
    }
}

@Preview
@Composable
internal fun UnaEmptyStateAttentionPreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UnaTheme.colors.backgroundLevel0),
    ) {
        // This differs from the list preview only in its filled attention icon and in the error
        // colors from UnaEmptyStateDefaults.
        UnaEmptyState(
            visible = true,
            modifier = Modifier.fillMaxSize(),
            title = AnnotatedString("Наименование"),
            description = AnnotatedString("Очень длинное описание, прям совсем длинное, что аж не вмещается в одну строчку"),
            icon = UnaIcons.x24.AttentionFilled,
            onButtonClick = {},
            buttonText = AnnotatedString("Повторить"),
            additionalText = AnnotatedString(Uuid.random().toString()),
            colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors(),
        )
    }
}

@Preview
@Composable
internal fun UnaEmptyStateErrorPreview() {
    // Unlike the two previews above, this Box has no fillMaxSize, so it sizes to its content,
    // while the empty state inside still requests the full size.
    Box(
        modifier = Modifier
            .background(UnaTheme.colors.backgroundLevel0),
    ) {
        // The arguments match the attention preview except the icon, which comes from the 16-size
        // set instead of the 24-size set.
        UnaEmptyState(
            visible = true,
            modifier = Modifier.fillMaxSize(),
            title = AnnotatedString("Наименование"),
            description = AnnotatedString("Очень длинное описание, прям совсем длинное, что аж не вмещается в одну строчку"),
            icon = UnaIcons.x16.ErrorCross,
            onButtonClick = {},
            buttonText = AnnotatedString("Повторить"),
            additionalText = AnnotatedString(Uuid.random().toString()),
            colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors(),
        )
    }
}

/**
 * locale and device fix the preview to Russian resources and the Pixel 7 screen dimensions.
 */
@Preview(locale = "ru", device = Devices.PIXEL_7)
@Composable
private fun UnaEmptyStatePreview() {
    // Here the content is wrapped in UnaTheme, whereas the internal previews above read UnaTheme
    // values without a wrapping theme call.
    UnaTheme {
        // Only the title, button text and click handler are passed; the description, icon,
        // additional text and colors fall back to the component's default parameter values.
        UnaEmptyState(
            visible = true,
            title = AnnotatedString("Добавьте ссылку на QR-код и получайте бонусы"),
            buttonText = AnnotatedString("Добавить ссылку"),
            onButtonClick = { },
        )
    }
}

@Preview(locale = "ru", device = Devices.PIXEL_7)
@Composable
private fun UnaErrorEmptyStatePreview() {
    UnaTheme {
        // Only the texts and the error colors differ from the normal preview.
        UnaEmptyState(
            visible = true,
            title = AnnotatedString("Превышено время ожидания"),
            buttonText = AnnotatedString("Попробовать снова"),
            onButtonClick = { },
            colors = UnaEmptyStateDefaults.unaErrorEmptyStateColors(),
        )
    }
}

/**
 * This preview shows the title and description alone.
 */
@Preview(locale = "ru", device = Devices.PIXEL_7)
@Composable
private fun UnaListEmptyStatePreview() {
    UnaTheme {
        // The list variant has no button text or click handler.
        UnaEmptyState(
            visible = true,
            title = AnnotatedString("Ударов — как в команде мечты"),
            description = AnnotatedString("Когда всё хорошо, то и говорить нечего."),
        )
    }
}
