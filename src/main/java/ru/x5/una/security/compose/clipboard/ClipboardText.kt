/*
 * Converts Compose annotated text to and from Android spanned text, so span styles survive a trip
 * through the clipboard. convertToCharSequence encodes each span style with EncodeHelper into an
 * Annotation span under one shared key. convertToAnnotatedString finds those annotations and hands
 * each value to DecodeHelper. DecodeHelper decodes the value from Base64 into a parcel and reads
 * tag bytes and their values until the parcel runs out.
 */
package ru.x5.una.security.compose.clipboard

import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Key of the [Annotation] spans that carry an encoded [SpanStyle] in clipboard text.
 */
private const val SPAN_STYLE_ANNOTATION_KEY = "plain text"

/**
 * Plain text when [annotatedString] has no span styles; otherwise each span style is written with
 * [EncodeHelper] into an [Annotation] span over its range.
 */
internal fun convertToCharSequence(annotatedString: AnnotatedString): CharSequence {
    // With no span styles the plain String is returned, carrying no spans at all.
    if (annotatedString.spanStyles.isEmpty()) return annotatedString.text
    val spannable = SpannableString(annotatedString.text)
    val encodeHelper = EncodeHelper()
    // One helper serves every range, and reset is called before each style is encoded.
    annotatedString.spanStyles.forEach { (spanStyle, start, end) ->
        encodeHelper.reset()
        encodeHelper.encode(spanStyle)
        // Exclusive-exclusive bounds keep text inserted at either edge of the range outside the
        // annotation.
        spannable.setSpan(
            Annotation(SPAN_STYLE_ANNOTATION_KEY, encodeHelper.encodedString()),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    return spannable
}

/**
 * The reverse of [convertToCharSequence]: span styles come back from the [Annotation] spans that it
 * wrote; other spans are dropped.
 */
internal fun convertToAnnotatedString(text: CharSequence?): AnnotatedString? {
    // Null in gives null out; text without spans becomes an unstyled AnnotatedString.
    if (text == null) return null
    if (text !is Spanned) return AnnotatedString(text.toString())
    // Only annotations under the shared key are read. Each one becomes a range over the span's own
    // start and end in the text.
    val spanStyles = text.getSpans(0, text.length, Annotation::class.java)
        .filter { it.key == SPAN_STYLE_ANNOTATION_KEY }
        .map { annotation ->
            AnnotatedString.Range(
                DecodeHelper(annotation.value).decodeSpanStyle(),
                text.getSpanStart(annotation),
                text.getSpanEnd(annotation),
            )
        }
    return AnnotatedString(text.toString(), spanStyles = spanStyles)
}

/**
 * Reads what [EncodeHelper] writes, tag by tag in the same order.
 */
private class DecodeHelper(encoded: String) {
    /**
     * Decoding the Base64 and unmarshalling into a fresh parcel, then rewinding to position 0,
     * makes the first read hit the first tag. Input that is not valid Base64 makes Base64.decode
     * throw IllegalArgumentException here.
     */
    private val parcel: Parcel = Parcel.obtain().apply {
        val bytes = Base64.decode(encoded, Base64.DEFAULT)
        unmarshall(bytes, 0, bytes.size)
        setDataPosition(0)
    }

    fun decodeSpanStyle(): SpanStyle {
        var style = SpanStyle()
        try {
            // Each pass reads one tag byte and then that tag's values, and copy changes only the
            // field that tag names. For example, tag 1 followed by tag 4 with byte 1 gives a
            // coloured italic style. An unknown tag ends the loop, keeping the fields read so far.
            while (parcel.dataAvail() > 0) {
                style = when (parcel.readByte().toInt()) {
                    1 -> style.copy(color = decodeColor())
                    2 -> style.copy(fontSize = decodeTextUnit())
                    3 -> style.copy(fontWeight = FontWeight(parcel.readInt()))
                    4 -> style.copy(fontStyle = if (parcel.readByte().toInt() == 1) FontStyle.Italic else FontStyle.Normal)
                    5 -> style.copy(fontSynthesis = decodeFontSynthesis())
                    6 -> style.copy(fontFeatureSettings = parcel.readString())
                    7 -> style.copy(letterSpacing = decodeTextUnit())
                    8 -> style.copy(baselineShift = BaselineShift(parcel.readFloat()))
                    // Arguments are read left to right, so scale X comes off the parcel before
                    // skew X.
                    9 -> style.copy(textGeometricTransform = TextGeometricTransform(parcel.readFloat(), parcel.readFloat()))
                    10 -> style.copy(background = decodeColor())
                    11 -> style.copy(textDecoration = decodeTextDecoration())
                    // The shadow reads its colour, then offset x and y, then the blur radius.
                    12 -> style.copy(
                        shadow = Shadow(decodeColor(), Offset(parcel.readFloat(), parcel.readFloat()), parcel.readFloat())
                    )
                    else -> break
                }
            }
        } finally {
            // The parcel is recycled after one decode, so each DecodeHelper instance decodes a
            // single style.
            parcel.recycle()
        }
        return style
    }

    /**
     * The 64-bit value is taken as the colour's packed ULong value.
     */
    private fun decodeColor(): Color = Color(parcel.readLong().toULong())

    /**
     * Byte 1 reads a float as sp and byte 2 as em. Any other byte gives Unspecified and reads no
     * float.
     */
    private fun decodeTextUnit(): TextUnit = when (parcel.readByte().toInt()) {
        1 -> parcel.readFloat().sp
        2 -> parcel.readFloat().em
        else -> TextUnit.Unspecified
    }

    /**
     * Byte 0, or any byte outside 1 to 3, gives None.
     */
    private fun decodeFontSynthesis(): FontSynthesis = when (parcel.readByte().toInt()) {
        1 -> FontSynthesis.All
        2 -> FontSynthesis.Weight
        3 -> FontSynthesis.Style
        else -> FontSynthesis.None
    }

    private fun decodeTextDecoration(): TextDecoration {
        // Bit 0x1 adds Underline and bit 0x2 adds LineThrough; mask 3 combines both, and mask 0
        // combines nothing.
        val mask = parcel.readInt()
        return TextDecoration.combine(
            listOfNotNull(
                TextDecoration.Underline.takeIf { mask and 0x1 != 0 },
                TextDecoration.LineThrough.takeIf { mask and 0x2 != 0 },
            )
        )
    }
}
