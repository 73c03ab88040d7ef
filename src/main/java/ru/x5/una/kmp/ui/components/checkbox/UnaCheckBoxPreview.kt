package ru.x5.una.kmp.ui.components.checkbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * <documentation_for_ai>
 *
 * ## Полезность
 * Демонстрация для разработчика и AI-агента: показывает, как выглядит `UnaCheckBox` во включённом
 * и выключенном состояниях - без обработчика и с обработчиком, - и как подвязать `remember`-обработчик.
 *
 * ## Код
 */
@Composable
fun UnaCheckBoxPreview() {
    //<code_block id="UnaCheckBoxPreview.code" language="Kotlin">
    Column(
        modifier = Modifier
            .background(UnaTheme.colors.surface)
            .padding(UnaTheme.dimens.dp12),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp12),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both rows pass a null handler and a literal isChecked, so each shows a fixed checked or
        // unchecked look.
        UnaCheckBox(selected = true, onClick = null)
        UnaCheckBox(selected = false, onClick = null)
        UnaCheckBox(selected = false, onClick = null, enabled = true)
        // remember keeps one lambda instance across recompositions. The handler is empty and
        // isChecked is a literal, so a click leaves the box checked.
        UnaCheckBox(selected = true, onClick = remember { { } }, enabled = true)
    }
    //</code_block>
}

/**
 *
 * ## Поток зависимостей
 * Зависит от:
 * - `UnaCheckBox` - демонстрируемый компонент.
 * - `UnaTheme`, `Modifier`, `Column`, `Arrangement.spacedBy`, `Alignment.Start`,
 *   `remember` - стандартные Compose-примитивы.
 * </documentation_for_ai>
 */
