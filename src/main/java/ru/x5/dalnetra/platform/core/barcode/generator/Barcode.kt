package ru.x5.dalnetra.platform.core.barcode.generator

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalWindowInfo

/**
 * Рисует штрихкод заданного [typeBarcode] по строке [contentBarcode].
 *
 * Генерация битмапа — в [BarcodeGenerator.generateBarcode], по hint `PDF_417/QR_CODE`
 * с кодировкой `US-ASCII`, размером по ширине контейнера окна. Битмап пересоздаётся
 * при смене [contentBarcode], [typeBarcode] или ширины окна. Готовый битмап рисуется через `Image`
 * (`ContentScale.FillBounds` — размер/обрезку контролирует вызывающий через [modifier]).
 *
 * Для пустой/blank [contentBarcode] рисуется только заглушка (`Box` с белым фоном).
 *
 * @param contentBarcode строка для кодирования.
 * @param modifier modifier для блока со штрихкодом.
 * @param typeBarcode тип штрихкода: [TypeBarcode.PDF_417] (по умолчанию) или [TypeBarcode.QR_CODE].
 * @param contentScale как масштабировать готовый битмап внутри `Image` (по умолчанию [ContentScale.FillBounds]).
 * @param rotate флаг повёрнутого штрихкода (сейчас не реализовано, параметр зарезервирован).
 */
@Composable
fun Barcode(
    contentBarcode: String,
    modifier: Modifier = Modifier,
    typeBarcode: TypeBarcode = TypeBarcode.PDF_417,
    contentScale: ContentScale = ContentScale.FillBounds,
    rotate: Boolean = false
) {
    // Window container width serves as both requested width and height, so ZXing gets a square
    // target.
    val maxWidthPx = LocalWindowInfo.current.containerSize.width
    if (contentBarcode.isBlank()) {
        // The placeholder fills all available space, while the Image applies modifier unchanged.
        Box(modifier = modifier.fillMaxSize().background(Color.White))
        return
    }

    // Content, type and window width are keys, so the bitmap is rebuilt when any of them changes.
    val barcodeBitmap: ImageBitmap? = remember(contentBarcode, typeBarcode, maxWidthPx) {
        BarcodeGenerator().generateBarcode(
            contentBarcode,
            typeBarcode,
            maxWidthPx.toFloat(),
            maxWidthPx.toFloat(),
            rotate
        )
    }

    // generateBarcode returns null only for blank content, which returns earlier, so this draws
    // unless encoding throws.
    barcodeBitmap?.let { bitmap ->
        Image(
            modifier = modifier,
            bitmap = bitmap,
            contentDescription = null,
            contentScale = contentScale
        )
    }
}
