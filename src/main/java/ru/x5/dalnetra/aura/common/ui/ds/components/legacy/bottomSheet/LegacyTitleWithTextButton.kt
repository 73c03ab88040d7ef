/*
 * Draws a full-width row with a title on the left and a small primary button on the right, both
 * taken from a TitleWithTextButtonData. Tapping the button calls the caller's onClick directly,
 * and the preview renders one sample of the row.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.bottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimarySmallButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Заголовок с текстовой кнопкой.
 *
 * | Свойство   | Тип                                            | Описание     |
 * |------------|------------------------------------------------|--------------|
 * | data       | [TitleWithTextButtonData]                      | Данные       |
 * | onClick    | () -> Unit                                     | Слушатель    |
 * | modifier   | [Modifier]                                     | Модификатор  |
 *
 * @see TitleWithTextButtonData
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyTitleWithTextButton(
    modifier: Modifier = Modifier,
    data: TitleWithTextButtonData,
    onClick: () -> Unit,
) {
    // The caller's modifier is extended with fillMaxWidth, so the row always spans its parent
    // whatever the caller passes.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both boxes use weight(1F), so each gets an equal half of the row, and a long title wraps
        // inside its half instead of pushing the button aside.
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier.fillMaxWidth().weight(1F)
        ) {
            Text(
                text = data.title,
                style = HaloTheme.typography.bodyLarge
            )
        }
        // CenterEnd keeps the button against the right edge of its half, however short its label
        // is.
        Box(
            contentAlignment = Alignment.CenterEnd,
            modifier = Modifier.fillMaxWidth().weight(1F)
        ) {
            // The button's label is data.textButton.
            HaloPrimarySmallButton(
                onClick = onClick,
                content = {
                    Text(text = data.textButton)
                }
            )
        }
    }
}

@Preview
@Composable
private fun TitleWithTextButtonPreview() {
    val data = TitleWithTextButtonData(
        title = "Выбрано: 1",
        textButton = "Сбросить всё"
    )
    // Only data and onClick are given, so the default Modifier is used.
    LegacyTitleWithTextButton(
        data = data,
        onClick = {}
    )
}
