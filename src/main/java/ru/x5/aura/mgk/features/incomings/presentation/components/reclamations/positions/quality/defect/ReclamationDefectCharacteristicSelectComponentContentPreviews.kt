/*
 * Supplies design-time previews for the defect characteristic selection screen. Small private
 * composables draw placeholder list rows, a back arrow and the retry and apply labels, while the
 * preview feeds the screen a fixed State built from literal data.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.txt_apply
import brilerel.features.incomings.presentation.generated.resources.txt_retry

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloRadioButtonListSelect
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Placeholder is always switched on here, so the literal text only gives the loading look its size
 * and is not meant to be read.
 */
@Composable
private fun DefectCharacteristicItemTitle() {
    Text(
        text = "Характеристика брака",
        modifier = Modifier.placeholder(true)
    )
}

/**
 * The row is never selected and its click does nothing; the LazyItemScope receiver means it can
 * only be called from inside a lazy list item.
 */
@Composable
private fun LazyItemScope.DefectCharacteristicItem(index: Int) {
    HaloRadioButtonListSelect(
        modifier = Modifier.fillMaxWidth(),
        selected = false,
        onClick = {},
        titleContent = { DefectCharacteristicItemTitle() }
    )
}

/**
 * A null content description keeps accessibility services from announcing the arrow.
 */
@Composable
private fun BackIcon() {
    Icon(
        imageVector = HaloIcons.X24.ArrowLeft,
        contentDescription = null,
    )
}

/**
 * The RowScope receiver limits this label to Row content, such as a button body.
 */
@Composable
private fun RowScope.RetryText() {
    Text(
        text = stringResource(Res.string.txt_retry),
        style = HaloTheme.typography.bodyLarge,
    )
}

/**
 * Uses the compact body style, unlike the retry label's bodyLarge.
 */
@Composable
private fun ApplyText() {
    Text(
        text = stringResource(Res.string.txt_apply),
        style = HaloTheme.typography.bodyLargeCompact,
    )
}

@Composable
@Preview
private fun DefectCharacteristicSelectScreenPreview() {
    // The second argument repeats the second list entry character for character, so it names one
    // of the listed options.
    DefectCharacteristicSelectScreen(
        ReclamationDefectCharacteristicSelectComponent.State(
            listOf(
                "Прорастание",
                "Физиологические дефекты",
                "Нарушение/нет маркировки",
                "Заболевание",
                "Наличие/повреждение с/х вредителями",
                "Нарушение индивидуальной упаковки",
                "Бой/порча при транспортировке",
                "Внутренний дефект",
                "Повреждения температурами (Ночная БКП)",
            ),
            "Физиологические дефекты",
        )
    )
}
