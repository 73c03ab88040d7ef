/*
 * Supplies preview content for LegacyHorizontalField as two composable lambdas. The column lambda
 * lays out five fields. The first, "Цена", has its slot filled by the row lambda. The other four
 * get only text: a short value, a long quoted name, a long title and a value with a line break.
 * The row lambda draws struck-through and plain prices. Its second and third texts differ only in
 * modifier order: background before padding paints the padded area, while padding before
 * background leaves that margin unpainted.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Keeps the lambdas as vals of an object, so each instance is created once on first access to the
 * object and reused on every recomposition.
 */
internal object `ComposableSingletons$LegacyHorizontalFieldKt` {
    // Row content of the "price" field in the preview: old and new prices with different decorations.
    internal val `lambda$-729325814`: @Composable RowScope.() -> Unit = {
        val defaultModifier = Modifier.alignByBaseline()
        Text(
            text = "999",
            modifier = defaultModifier,
            color = HaloTheme.colors.onSurfaceVariant,
            textDecoration = TextDecoration.LineThrough,
            style = HaloTheme.typography.textLineMedium,
        )

        Text(
            text = "999",
            modifier = Modifier
                .background(HaloTheme.colors.ext.color4Highest)
                .padding(HaloTheme.spacings.m4),
        )

        Text(
            text = "999",
            modifier = Modifier
                .padding(HaloTheme.spacings.m4)
                .background(HaloTheme.colors.ext.color4Highest),
        )

        Text(
            text = "999",
            modifier = Modifier
                .background(HaloTheme.colors.ext.color4Highest)
                .padding(HaloTheme.spacings.m4),
            color = HaloTheme.colors.onSurfaceVariant,
            textDecoration = TextDecoration.LineThrough,
            style = HaloTheme.typography.textLineMedium,
        )

        Spacer(Modifier.width(HaloTheme.spacings.m8))
        Text(
            text = "666",
            modifier = defaultModifier,
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.textLineSmall,
        )
    }

    // Preview body showing several LegacyHorizontalField variants.
    internal val `lambda$143678644`: @Composable FlowColumnScope.() -> Unit = {
        LegacyHorizontalField(
            title = "Цена",
        ) {
            // Passes the field's RowScope receiver on to the price row, which needs it for
            // RowScope-only modifiers such as alignByBaseline.
            `lambda$-729325814`.invoke(this)
        }

        LegacyHorizontalField(
            title = "Остаток",
            text = "1000 шт",
        )

        LegacyHorizontalField(
            title = "Поставщик",
            text = "ООО \"АСД ГРУПП Кэпиталз инкорпорейтед\"",
        )

        LegacyHorizontalField(
            title = "Информация по найденному товару",
            text = "Информация не доступна",
        )

        LegacyHorizontalField(
            title = "Описание",
            text = "Первая строка\nВторая строка",
        )
    }
}
