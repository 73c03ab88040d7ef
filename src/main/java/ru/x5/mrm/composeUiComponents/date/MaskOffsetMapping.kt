package ru.x5.mrm.composeUiComponents.date

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

/**
*  [OffsetMapping], которая обеспечивает сопоставление между исходным и преобразованным текстом.
*
*  В обе стороны смещение ограничивается длиной [text].
*/
internal class MaskOffsetMapping(private val text: AnnotatedString) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int {
        // Offsets map one to one; only values past the end are clamped, so 10 on an 8-character
        // text gives 8.
        return offset.coerceAtMost(text.length)
    }

    override fun transformedToOriginal(offset: Int): Int {
        return offset.coerceAtMost(text.length)
    }
}
