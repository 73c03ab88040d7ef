/*
 * Serializes a span style into an Android Parcel and returns the parcel bytes as Base64. The span
 * style encoder writes a one-byte tag for each property that is set, then that property's value
 * through the typed overloads, which end in primitive parcel writes. Unset properties write
 * nothing, so the tags tell a reader which values follow. Calls append to the same parcel in
 * order; encodedString reads everything written so far, and reset starts over with an empty
 * parcel.
 */
package ru.x5.una.security.compose.clipboard

import android.os.Parcel
import android.util.Base64
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Класс для кодирования AnnotatedString в Base64
 */
class EncodeHelper {

    /**
     * All overloads append to this one parcel, so the written output follows the order of the
     * calls.
     */
    private var parcel: Parcel = Parcel.obtain()

    /**
     * Recycling returns the old parcel to the pool, so only the newly obtained parcel may be
     * written to afterwards.
     */
    fun reset() {
        parcel.recycle()
        parcel = Parcel.obtain()
    }

    /**
     * Base64.DEFAULT inserts line breaks into long output, so the result can span several lines.
     */
    fun encodedString(): String {
        return Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)
    }

    /**
     * Кодирование span с задействованием всех свойств [SpanStyle]
     *
     * Проверка аналогична [SpanStyle.merge] без значений по умолчанию
     */
    fun encode(spanStyle: SpanStyle) {
        // Tags 1 to 12 give each property a fixed tag. A style with only a red color and 16.sp
        // would write tag 1 and the color, then tag 2 and the size.
        with(spanStyle) {
            if (color != Color.Unspecified) {
                encode(1.toByte())
                encode(color)
            }
            if (fontSize != TextUnit.Unspecified) {
                encode(2.toByte())
                encode(fontSize)
            }
            fontWeight?.let {
                encode(3.toByte())
                @Suppress("UNUSED_EXPRESSION")
                encode(it)
            }
            fontStyle?.let {
                encode(4.toByte())
                @Suppress("UNUSED_EXPRESSION")
                encode(it)
            }
            fontSynthesis?.let {
                encode(5.toByte())
                @Suppress("UNUSED_EXPRESSION")
                encode(it)
            }
            fontFeatureSettings?.let {
                encode(6.toByte())
                encode(it)
            }
            if (letterSpacing != TextUnit.Unspecified) {
                encode(7.toByte())
                encode(letterSpacing)
            }
            baselineShift?.let {
                encode(8.toByte())
                @Suppress("UNUSED_EXPRESSION")
                encode(it)
            }
            textGeometricTransform?.let {
                encode(9.toByte())
                @Suppress("UNUSED_EXPRESSION")
                encode(it)
            }
            if (background != Color.Unspecified) {
                encode(10.toByte())
                encode(background)
            }
            textDecoration?.let {
                encode(11.toByte())
                @Suppress("UNUSED_EXPRESSION")
                encode(it)
            }
            shadow?.let {
                encode(12.toByte())
                @Suppress("UNUSED_EXPRESSION")
                encode(it)
            }
        }
    }

    fun encode(color: Color) {
        encode(color.value)
    }

    fun encode(textUnit: TextUnit) {
        encode(
            when (textUnit.type) {
                TextUnitType.Sp -> 1
                TextUnitType.Em -> 2
                else -> 0
            }.toByte()
        )
        if (textUnit.type != TextUnitType.Unspecified) encode(textUnit.value)
    }

    fun encode(fontWeight: FontWeight) {
        encode(fontWeight.weight)
    }

    fun encode(fontStyle: FontStyle) {
        // Any style other than Italic, Normal included, is written as 0.
        encode(
            when (fontStyle) {
                FontStyle.Normal -> 0
                FontStyle.Italic -> 1
                else -> 0
            }.toByte()
        )
    }

    fun encode(fontSynthesis: FontSynthesis) {
        // Values outside the four listed ones fall back to 0, the same as None.
        encode(
            when (fontSynthesis) {
                FontSynthesis.None -> 0
                FontSynthesis.All -> 1
                FontSynthesis.Weight -> 2
                FontSynthesis.Style -> 3
                else -> 0
            }.toByte()
        )
    }

    fun encode(baselineShift: BaselineShift) {
        encode(baselineShift.multiplier)
    }

    /**
     * Only scaleX and skewX are written, as two floats in that order.
     */
    fun encode(textGeometricTransform: TextGeometricTransform) {
        with(textGeometricTransform) {
            encode(scaleX)
            encode(skewX)
        }
    }

    fun encode(textDecoration: TextDecoration) {
        encode(textDecoration.mask)
    }

    /**
     * Writes the shadow color's long first, then x offset, y offset and blur radius as floats.
     */
    fun encode(shadow: Shadow) {
        encode(shadow.color)
        encode(shadow.offset.x)
        encode(shadow.offset.y)
        encode(shadow.blurRadius)
    }

    fun encode(b: Byte) {
        parcel.writeByte(b)
    }

    fun encode(i: Int) {
        parcel.writeInt(i)
    }

    fun encode(f: Float) {
        parcel.writeFloat(f)
    }

    /**
     * toLong keeps the 64 bits unchanged, so a color value above Long.MAX_VALUE is stored as a
     * negative long.
     */
    fun encode(uLong: ULong) {
        parcel.writeLong(uLong.toLong())
    }

    fun encode(string: String) {
        parcel.writeString(string)
    }
}
