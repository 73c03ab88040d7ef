package ru.x5.una.kmp.ui.components.bottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.window.currentScreenSizeDp

/**
 * Модальный bottom sheet
 *
 * @param onDismissRequest Функция, которая выполняется при отклонении modal bottom sheet
 * @param modifier Модификатор для изменения внешнего вида этого макета
 * @param sheetState Состояние modal bottom sheet
 * @param sheetMaxWidth [Dp] — задаёт максимально допустимую ширину, по умолчанию равную рекомендуемой для материального bottom sheet
 * @param shape Фигура bottom sheet
 * @param title Заголовок bottom sheet
 * @param titleTextAlign Выравнивание заголовка bottom sheet
 * @param containerColor Цвет контейнера bottom sheet
 * @param contentColor Основной цвет контента, применяемый для текста и иконок внутри компонента
 * @param scrimColor Цвет подложки модального bottom sheet
 * @param dragHandle Содержимое для изображения перетаскиваемого разделителя
 * @param contentWindowInsets Window insets для bottom sheet
 * @param properties [ModalBottomSheetProperties] с различными настройками для контролируемых свойств bottom sheet
 * @param content Содержимое bottom sheet
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun UnaModalBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState = rememberModalBottomSheetState(),
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    shape: Shape = UnaTheme.shapes.extraLarge.copy(
        bottomEnd = CornerSize(0.dp),
        bottomStart = CornerSize(0.dp)
    ),
    title: AnnotatedString? = null,
    titleTextAlign: TextAlign = TextAlign.Start,
    containerColor: Color = UnaTheme.colors.modal,
    contentColor: Color = UnaTheme.colors.contentPrimary,
    scrimColor: Color = UnaTheme.colors.scrim,
    dragHandle: @Composable (() -> Unit) = { BottomSheetDefaults.DragHandle() },
    contentWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    properties: ModalBottomSheetProperties = ModalBottomSheetDefaults.properties,
    content: @Composable BoxScope.() -> Unit
) {
    val density = LocalDensity.current
    val screenHeightDp = currentScreenSizeDp().height
    // Sheet offsets are in pixels, so the screen height is converted to pixels so the two can be
    // subtracted.
    val screenHeight = with(density) { screenHeightDp.toPx() }
    // Null until the first visible offset is measured. After that it is never reset while this
    // composable stays in the composition.
    val bottomSheetFullHeight = remember { mutableStateOf<Float?>(null) }
    val bottomSheetHeight = remember { mutableFloatStateOf(0f) }

    // requireOffset throws while the sheet offset is still uninitialised, so it is only read once
    // the sheet is visible.
    if (sheetState.isVisible) {
        // Keying on the offset restarts the effect each time the sheet moves.
        val offset = sheetState.requireOffset()
        // Запоминаем высоту полностью раскрытого шита и отслеживаем текущую видимую высоту
        LaunchedEffect(
            key1 = offset,
            block = remember<suspend CoroutineScope.() -> Unit>(sheetState, screenHeight) {
                {
                    // The block is remembered only per sheetState and screenHeight, so it reads
                    // the offset again here instead of using the value captured when it was
                    // created.
                    val offset = sheetState.requireOffset()
                    // The first visible height becomes the reference "full" height for the alpha
                    // calculation.
                    if (bottomSheetFullHeight.value == null) {
                        bottomSheetFullHeight.value = screenHeight - offset
                    }
                    // Example: with a 2000 px screen and a 800 px offset, the height is 1200 px.
                    // An offset below the screen edge is clamped to 0.
                    bottomSheetHeight.floatValue = (screenHeight - offset).coerceAtLeast(0f)
                }
            }
        )
    }

    // The top padding keeps the expanded sheet below the status bar. Zero tonal elevation shows
    // containerColor without a tonal tint.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier.padding(
            top = WindowInsets.statusBars
                .asPaddingValues()
                .calculateTopPadding()
        ),
        sheetState = sheetState,
        sheetMaxWidth = sheetMaxWidth,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        contentWindowInsets = contentWindowInsets,
        properties = properties
    ) {
        // Контент становится прозрачнее по мере сворачивания шита
        val alpha = bottomSheetFullHeight.value?.let {
            when {
                // Equal heights give exactly 1. Otherwise the alpha is the ratio: 600 of 1200 px
                // gives 0.5. A sheet dragged above its first height is capped at 1.
                bottomSheetHeight.floatValue == it -> 1f
                else -> (bottomSheetHeight.floatValue / it).coerceIn(0f, 1f)
            }
        } ?: 1f

        Column(
            modifier = Modifier.alpha(alpha),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = UnaTheme.dimens.side)
                        .padding(top = 0.dp, bottom = UnaTheme.dimens.dp12),
                    color = LocalContentColor.current,
                    style = UnaTheme.typography.titleExtraLarge,
                    textAlign = titleTextAlign
                )
            }
            // With fill = false, the weight lets the content take at most the height left below
            // the title, and never more than it needs.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f, fill = false),
                contentAlignment = Alignment.TopCenter,
                content = content
            )
        }
    }
}
