@file:OptIn(ExperimentalMaterial3Api::class)
package ru.x5.una.ui.components.bottomSheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

/**
 * Value in dp, applied via .dp as the default sheetMaxWidth, so wider screens cap the sheet at 640
 * dp.
 */
private const val SHEET_MAX_WIDTH = 640

/**
 * Компонент модального нижнего листа.
 *
 * Представляет собой обертку над системным компонентом [ModalBottomSheet] с дефолтным поведением
 * и стилизацией.
 *
 * @param content контент нижней панели;
 * @param onDismissRequest функция, вызывающаяся при закрытии панели;
 * @param modifier модификатор визуального оформления и поведения компонента панели;
 * @param sheetState состояние нижней панели;
 * @param sheetMaxWidth максимальная ширина листа;
 * @param shape форма нижней панели выбора значения;
 * @param title опциональный заголовок контента нижней панели;
 * @param containerColor цвет контейнера;
 * @param contentColor цвет контента;
 * @param scrimColor цвет скрима;
 * @param dragHandle контент для ручки нижней панели;
 * @param contentWindowInsets функция, определяющая window insets нижней панели;
 * @param properties свойства ModalBottomSheet.
 */
@Composable
public fun UnaModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Dp = SHEET_MAX_WIDTH.dp,
    shape: Shape = UnaTheme.shapes.extraLarge.copy(
        bottomStart = CornerSize(0.dp),
        bottomEnd = CornerSize(0.dp),
    ),
    title: String? = null,
    containerColor: Color = UnaTheme.colors.surface,
    contentColor: Color = UnaTheme.colors.contentPrimary,
    scrimColor: Color = UnaTheme.colors.scrim,
    dragHandle: @Composable (() -> Unit) = ComposableSingletons_UnaModalBottomSheetKt.dragHandleLambda,
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    content: @Composable ColumnScope.() -> Unit,
) {
        // tonalElevation is fixed at 0.dp and callers cannot change it. The title is not passed to
        // ModalBottomSheet; it is drawn inside the content Column instead.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            sheetMaxWidth = sheetMaxWidth,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            tonalElevation = 0.dp,
            scrimColor = scrimColor,
            dragHandle = dragHandle,
            contentWindowInsets = contentWindowInsets,
            properties = properties,
            content = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null title draws nothing, so content starts at the sheet top. An empty
                    // string still produces a padded, empty Text row.
                    if (title != null) {
                        // Uses the contentColor parameter, so a caller override recolours the
                        // title as well as the content.
                        Text(
                            text = title,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = UnaTheme.dimens.offset.side,
                                    vertical = UnaTheme.dimens.offset.dp12,
                                ),
                            color = contentColor,
                            style = UnaTheme.typography.titleMedium,
                        )
                    }
                    // Runs in this Column's ColumnScope, below the title. The content itself gets
                    // no padding, unlike the title, so horizontal offsets are up to the caller.
                    content()
                }
            },
        )
}
