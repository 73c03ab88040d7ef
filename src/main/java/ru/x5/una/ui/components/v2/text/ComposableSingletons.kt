/*
 * Holds preview content for HorizontalField: a Column that stacks several fields and passes one of
 * them a price row built from Text elements instead of a value string. The Column runs the
 * price-row lambda through HorizontalField, and the remaining fields take a label and a value. In
 * the price row, background before padding colors the padded area, while padding before background
 * colors only the area inside the padding.
 */
package ru.x5.una.ui.components.v2.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration

import ru.x5.una.ui.theme.v2.UnaThemeV2

// Sample content used to preview HorizontalField in its different forms.
internal object ComposableSingletonsHorizontalFieldKt {

    // Price row: crossed-out old prices, background/padding order variants and the current price.
    internal val `lambda$257394189`: @Composable RowScope.() -> Unit = {
        Text(
            "999",
            modifier = Modifier.alignByBaseline(),
            color = UnaThemeV2.colors.contentSecondary,
            textDecoration = TextDecoration.LineThrough,
            style = UnaThemeV2.typography.textLineMedium,
        )
        Text(
            "999",
            modifier = Modifier
                .background(UnaThemeV2.colors.accent)
                .padding(UnaThemeV2.dimens.dp8),
        )
        Text(
            "999",
            modifier = Modifier
                .padding(UnaThemeV2.dimens.dp8)
                .background(UnaThemeV2.colors.accent),
        )
        Text(
            "999",
            modifier = Modifier
                .background(UnaThemeV2.colors.accent)
                .padding(UnaThemeV2.dimens.dp8),
            color = UnaThemeV2.colors.contentSecondary,
            textDecoration = TextDecoration.LineThrough,
            style = UnaThemeV2.typography.textLineMedium,
        )
        Spacer(Modifier.width(UnaThemeV2.dimens.side))
        Text(
            "666",
            modifier = Modifier.alignByBaseline(),
            color = UnaThemeV2.colors.contentPrimary,
            style = UnaThemeV2.typography.textLineSmall,
        )
    }

    /**
     * Fills the width on a surface-colored background with side padding and an 8dp gap between
     * fields. The background comes before the padding, so the padding is colored too.
     */
    internal val `lambda$1262739906`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(UnaThemeV2.colors.surface)
                .fillMaxWidth()
                .padding(UnaThemeV2.dimens.side),
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        ) {
            // Passes the price row as content. That lambda has a RowScope receiver, which its
            // alignByBaseline calls need.
            HorizontalField("Цена", content = `lambda$257394189`)
            HorizontalField("Остаток", "1000 шт")
            // Passes a long, quoted company name as the value.
            HorizontalField("Поставщик", "ООО \"АСД ГРУПП Кэпиталз инкорпарейтед\"")
            // Pairs a long label with a short value.
            HorizontalField("Информация по найденному товару", "Информация не доступна")
            // The embedded newline gives this field a value with two lines.
            HorizontalField("Описание", "Первая строка\nВторая строка")
        }
    }
}
