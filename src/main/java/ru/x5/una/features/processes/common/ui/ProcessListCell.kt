package ru.x5.una.features.processes.common.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.ui.components.cell.UnaListCell
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Ячейка списка бизнес-процесса
 *
 * @param modifier - модификатор
 * @param name - наименование процесса
 * @param processType - тип процесса
 * @param shape - форма ячейки, по умолчанию - [UnaTheme.shapes.medium]
 * @param onClick - клик по ячейке
 */
@Composable
fun ProcessListCell(
    name: AnnotatedString,
    processType: UiProcessType,
    modifier: Modifier = Modifier,
    shape: Shape = UnaTheme.shapes.medium,
    onClick: (() -> Unit)? = null
) {
    // Start padding keeps the full list cell value, so if that value were 16.dp the end would get
    // 8.dp. The leading icon comes from processType, and onClick is passed on unchanged, null by
    // default.
    UnaListCell(
        modifier = modifier,
        shape = shape,
        onClick = onClick,
        title = name,
        contentPaddings = PaddingValues(
            // Правый отступ — половина стандартного отступа ячейки
            start = UnaTheme.dimens.offset.listCellContentPadding,
            end = UnaTheme.dimens.offset.listCellContentPadding / 2
        ),
        leftContent = {
            processType.icon.Icon()
        },
        rightContent = {
            UnaTheme.icons.x24.chevronRight.Icon()
        }
    )
}

@PreviewUiModes
@Composable
private fun ProcessCellPreview() = UnaTheme {
}
