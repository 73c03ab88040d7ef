package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.mapper

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Маппер для преобразования типа состояния согласования в цвет
 *
 * В зависимости от типа, цвет может быть:
 * [HaloTheme.colors.ext.color4High]     - если тип равен 0
 * [HaloTheme.colors.primary]            - если тип равен 1
 * [HaloTheme.colors.error]              - если тип равен 2
 * [HaloTheme.colors.surfaceContainerHigh] - если тип неизвестен
 */
object StateTypeToColorMapper {

    /**
     * Null and any type outside 0..2 map to surfaceContainerHigh. Type 2 is the same error type
     * that ends the list in MarkdownApprovalToStep.
     */
    @Composable
    operator fun invoke(stateType: Int?) = when (stateType) {
        0 -> HaloTheme.colors.ext.color4High
        1 -> HaloTheme.colors.primary
        2 -> HaloTheme.colors.error
        else -> HaloTheme.colors.surfaceContainerHigh
    }
}
