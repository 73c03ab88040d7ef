package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Заголовок строки варианта выбора.
 *
 * @param selected выбран ли вариант: при true цвет — `fixed.onPrimaryFixedVariant`,
 *   при false — `onSurface`.
 */
@Composable
internal fun OptionTitle(text: String, selected: Boolean) {
    // Only the colour depends on selected. The titleMedium style stays the same, so selection
    // never changes the text size.
    Text(
        text = text,
        style = HaloTheme.typography.titleMedium,
        color = if (selected) HaloTheme.colors.fixed.onPrimaryFixedVariant else HaloTheme.colors.onSurface,
    )
}
