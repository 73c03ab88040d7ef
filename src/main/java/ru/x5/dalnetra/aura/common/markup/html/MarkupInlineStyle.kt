/*
 * Turns an inline CSS style string into an InlineStyle. Font weight, style, decoration, a
 * monospace family and a snapped size go into a Compose SpanStyle, while text and background
 * colours are reduced to a semantic MarkupColorRole by hue instead of being kept as raw colours.
 * parseInlineStyle splits the declarations and hands each known property to a small parser:
 * normalizeFontSizeSp converts units and snaps the size, parseCssColor resolves the colour and
 * toMarkupColorRole classifies it. No mutable state is shared, and a later declaration of the same
 * property overwrites an earlier one.
 */
package ru.x5.dalnetra.aura.common.markup.html

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.math.abs

/**
 * A numeric weight of 600 or more becomes Bold and anything lower becomes Normal, so 500 gives
 * Normal and 600 gives Bold.
 */
private const val BOLD_WEIGHT_THRESHOLD = 600
/**
 * Used for "medium" and as the reference size for em, rem and percentage sizes.
 */
private const val BASE_FONT_SIZE_SP = 14f
/**
 * A point is 96/72 px, so 12pt converts to 16 before snapping.
 */
private const val POINTS_TO_SP = 96f / 72f

// Raw font sizes snap to the nearest step of this scale.
private val FONT_SIZE_SCALE = floatArrayOf(12f, 14f, 16f, 20f, 24f, 32f)

// Default sizes for heading levels 1..6.
internal val HEADING_SIZES = floatArrayOf(24f, 20f, 16f, 16f, 14f, 14f)

// Upper edges (degrees) of the hue bands that classify a colour onto the semantic
// MarkupColorRole spectrum; hues at or above MAGENTA_MAX wrap back into the red band.
private const val RED_MAX = 20f
private const val ORANGE_MAX = 70f
private const val GREEN_MAX = 170f
private const val BLUE_MAX = 265f
private const val MAGENTA_MAX = 335f

// Below this chroma the colour is grey: it carries no hue, so it stays DEFAULT.
private const val MIN_CHROMA = 0.15f
/**
 * The RGB hue formula yields sixths of the circle; multiplying by 60 turns them into degrees.
 */
private const val HUE_SECTOR = 60f
/**
 * Added before the modulo in the red branch so that a negative (green - blue) still gives a hue in
 * 0..6.
 */
private const val HUE_WRAP = 6f
/**
 * rgb() channels are on a 0..255 scale; percentage channels are mapped onto it.
 */
private const val MAX_CHANNEL = 255f

// Substrings that mark a font-family as monospace; matched case-insensitively.
private val MONOSPACE_FAMILY_HINTS = listOf("monospace", "courier", "consolas", "menlo", "monaco", "mono")

// Common CSS named colours; names not listed here resolve to null.
private val CSS_COLOR_KEYWORDS: Map<String, Color> = mapOf(
    "black" to Color(0xFF000000),
    "white" to Color(0xFFFFFFFF),
    "gray" to Color(0xFF808080),
    "grey" to Color(0xFF808080),
    "silver" to Color(0xFFC0C0C0),
    "darkgray" to Color(0xFFA9A9A9),
    "darkgrey" to Color(0xFFA9A9A9),
    "lightgray" to Color(0xFFD3D3D3),
    "lightgrey" to Color(0xFFD3D3D3),
    "red" to Color(0xFFFF0000),
    "darkred" to Color(0xFF8B0000),
    "crimson" to Color(0xFFDC143C),
    "firebrick" to Color(0xFFB22222),
    "maroon" to Color(0xFF800000),
    "tomato" to Color(0xFFFF6347),
    "pink" to Color(0xFFFFC0CB),
    "orange" to Color(0xFFFFA500),
    "orangered" to Color(0xFFFF4500),
    "gold" to Color(0xFFFFD700),
    "yellow" to Color(0xFFFFFF00),
    "olive" to Color(0xFF808000),
    "green" to Color(0xFF008000),
    "darkgreen" to Color(0xFF006400),
    "lime" to Color(0xFF00FF00),
    "limegreen" to Color(0xFF32CD32),
    "seagreen" to Color(0xFF2E8B57),
    "teal" to Color(0xFF008080),
    "cyan" to Color(0xFF00FFFF),
    "aqua" to Color(0xFF00FFFF),
    "blue" to Color(0xFF0000FF),
    "navy" to Color(0xFF000080),
    "royalblue" to Color(0xFF4169E1),
    "dodgerblue" to Color(0xFF1E90FF),
    "steelblue" to Color(0xFF4682B4),
    "purple" to Color(0xFF800080),
    "violet" to Color(0xFFEE82EE),
    "magenta" to Color(0xFFFF00FF),
    "fuchsia" to Color(0xFFFF00FF),
    "indigo" to Color(0xFF4B0082),
    "brown" to Color(0xFFA52A2A),
)

internal fun parseInlineStyle(css: String?): InlineStyle {
    // A null or blank string returns the shared NONE instance without parsing.
    if (css.isNullOrBlank()) return InlineStyle.NONE

    var weight: FontWeight? = null
    var fontStyle: FontStyle? = null
    var decoration: TextDecoration? = null
    var fontFamily: FontFamily? = null
    var fontSizeSp: Float? = null
    var colorRole: MarkupColorRole? = null
    var backgroundRole: MarkupColorRole? = null

    for (declaration in css.split(';')) {
        val colon = declaration.indexOf(':')
        // Skips pieces with no colon or with an empty property name, such as the empty piece after
        // a trailing semicolon.
        if (colon <= 0) continue
        val property = declaration.substring(0, colon).trim().lowercase(Locale.ROOT)
        // The value keeps its case and everything after the first colon; each value parser
        // lowercases it itself.
        val value = declaration.substring(colon + 1).trim()
        // An empty value is skipped, so an earlier declaration of that property stays in effect.
        if (value.isEmpty()) continue

        when (property) {
            "font-weight" -> weight = parseFontWeight(value)
            "font-style" -> fontStyle = if (value.startsWith("italic", ignoreCase = true) || value.startsWith("oblique", ignoreCase = true)) {
                FontStyle.Italic
            } else {
                FontStyle.Normal
            }

            "text-decoration", "text-decoration-line" -> decoration = parseTextDecoration(value)
            "font-family" -> fontFamily = if (isMonospaceFamily(value)) FontFamily.Monospace else null
            "font-size" -> fontSizeSp = normalizeFontSizeSp(value)
            "color" -> colorRole = parseCssColor(value)?.toMarkupColorRole()
                ?.takeIf { it != MarkupColorRole.DEFAULT }

            "background", "background-color" ->
                backgroundRole = parseCssColor(value)?.toMarkupColorRole()
                    ?.takeIf { it != MarkupColorRole.DEFAULT }
        }
    }

    // Colour roles are not counted here, so colours alone give a null span while the roles are
    // still returned.
    val hasStyle = weight != null || fontStyle != null || decoration != null || fontFamily != null || fontSizeSp != null
    val span = if (!hasStyle) {
        null
    } else {
        SpanStyle(
            fontWeight = weight,
            fontStyle = fontStyle,
            textDecoration = decoration,
            fontFamily = fontFamily,
            fontSize = fontSizeSp?.sp ?: TextUnit.Unspecified,
        )
    }
    return InlineStyle(spanStyle = span, colorRole = colorRole, backgroundRole = backgroundRole)
}

/**
 * Converts a CSS font size to sp and snaps it to FONT_SIZE_SCALE; returns null for unknown units,
 * unparsable numbers and sizes of zero or less.
 */
internal fun normalizeFontSizeSp(value: String): Float? {
    val lower = value.trim().lowercase(Locale.ROOT)
    val absolute = when (lower) {
        "xx-small" -> 12f
        "x-small" -> 12f
        "small" -> 12f
        "smaller" -> 12f
        "medium" -> BASE_FONT_SIZE_SP
        "large" -> 16f
        "larger" -> 16f
        "x-large" -> 20f
        "xx-large" -> 24f
        "xxx-large" -> 32f
        else -> {
            // Takes the leading run of digits, dots and minus signs: "1.5em" gives "1.5" and unit
            // "em", so 1.5 × 14 = 21, which snaps to 20. "1.2.3" fails to parse and yields null.
            val numeric = lower.takeWhile { it.isDigit() || it == '.' || it == '-' }
            val number = numeric.toFloatOrNull() ?: return null
            val unit = lower.drop(numeric.length).trim()
            // A unitless number is treated like px.
            when (unit) {
                "px", "", "dp", "sp" -> number
                "pt" -> number * POINTS_TO_SP
                "em", "rem" -> number * BASE_FONT_SIZE_SP
                "%" -> BASE_FONT_SIZE_SP * (number / 100f)
                else -> return null
            }
        }
    }
    if (absolute <= 0f) return null
    // On a tie, minByOrNull keeps the earlier, smaller step: 13 becomes 12 and 18 becomes 16,
    // while 15 becomes 14.
    return FONT_SIZE_SCALE.minByOrNull { abs(it - absolute) }
}

/**
 * The numeric form is checked first, so "700" gives Bold. An unknown keyword gives null, which
 * clears any earlier weight in parseInlineStyle.
 */
private fun parseFontWeight(value: String): FontWeight? {
    val lower = value.trim().lowercase(Locale.ROOT)
    lower.toIntOrNull()?.let { numeric ->
        return if (numeric >= BOLD_WEIGHT_THRESHOLD) FontWeight.Bold else FontWeight.Normal
    }
    return when (lower) {
        "bold", "bolder" -> FontWeight.Bold
        "normal", "lighter" -> FontWeight.Normal
        else -> null
    }
}

/**
 * Works by substring tests, so "underline line-through" yields both lines; "none" only counts when
 * neither line keyword is present.
 */
private fun parseTextDecoration(value: String): TextDecoration? {
    val lower = value.lowercase(Locale.ROOT)
    val underline = "underline" in lower
    val strike = "line-through" in lower
    return when {
        underline && strike -> TextDecoration.Underline + TextDecoration.LineThrough
        underline -> TextDecoration.Underline
        strike -> TextDecoration.LineThrough
        "none" in lower -> TextDecoration.None
        else -> null
    }
}

/**
 * Matches a hint anywhere in the family list, so "serif, monospace" counts as monospace.
 */
private fun isMonospaceFamily(value: String): Boolean {
    val lower = value.lowercase(Locale.ROOT)
    return MONOSPACE_FAMILY_HINTS.any { it in lower }
}

/**
 * Resolves a CSS colour string (`#hex`, `rgb()`/`rgba()`, `transparent` or a named colour)
 * to a [Color], or null when the value is empty, malformed or not recognised.
 */
internal fun parseCssColor(value: String): Color? {
    val token = value.trim().lowercase(Locale.ROOT)
    if (token.isEmpty()) return null
    // "transparent" is checked before the keyword table, which does not contain it.
    if (token == "transparent") return Color.Transparent

    return when {
        token.startsWith("#") -> parseHexColor(token)
        // The "rgb" prefix also covers "rgba(".
        token.startsWith("rgb") -> parseRgbColor(token)
        else -> CSS_COLOR_KEYWORDS[token]
    }
}

/** `#rgb`, `#rgba`, `#rrggbb` or `#rrggbbaa` → [Color], null on any non-hex digit. */
private fun parseHexColor(token: String): Color? {
    val digits = token.drop(1)
    // An empty digit string passes this check and is then rejected by the length switch.
    if (digits.any { it.digitToIntOrNull(16) == null }) return null
    return when (digits.length) {
        // Each digit is doubled, so "#f80" becomes "#ff8800" and a four-digit form becomes eight
        // digits with alpha.
        3, 4 -> parseHexColor("#" + digits.map { "$it$it" }.joinToString("")) // expand shorthand
        // Six digits carry no alpha, so the top byte is forced to fully opaque.
        6 -> Color(digits.toLong(16) or 0xFF000000)
        8 -> {
            val rgb = digits.substring(0, 6).toLong(16)
            val alpha = digits.substring(6, 8)
            // The last two digits are alpha and move to the top byte: "ff000080" becomes
            // 0x80FF0000.
            Color((alpha.toLong(16) shl 24) or rgb)
        }

        else -> null
    }
}

/** `rgb(r,g,b[,a])` / `rgba(...)` legacy or space-separated, with optional alpha. */
private fun parseRgbColor(token: String): Color? {
    val open = token.indexOf('(')
    val close = token.lastIndexOf(')')
    // A missing ")" gives -1, which is less than open, so this check also rejects it.
    if (open < 0 || close < open) return null

    // Splitting on commas, spaces and "/" accepts both "rgb(255, 0, 0)" and "rgb(255 0 0 / 50%)";
    // the blank pieces left by repeated separators are dropped.
    val parts = token.substring(open + 1, close).split(',', ' ', '/').filter { it.isNotBlank() }
    if (parts.size < 3) return null

    fun channel(raw: String): Float? {
        val trimmed = raw.trim()
        return if (trimmed.endsWith("%")) {
            // A percentage is mapped onto 0..255, so 50% becomes 127.5.
            trimmed.removeSuffix("%").toFloatOrNull()?.let { it / 100f * MAX_CHANNEL }
        } else {
            trimmed.toFloatOrNull()
        }
    }

    val red = channel(parts[0]) ?: return null
    val green = channel(parts[1]) ?: return null
    val blue = channel(parts[2]) ?: return null
    // Alpha is 0..1 or a percentage. When alpha is missing or does not parse, the colour is fully
    // opaque.
    val alpha = parts.getOrNull(3)?.let { raw ->
        val trimmed = raw.trim()
        if (trimmed.endsWith("%")) {
            trimmed.removeSuffix("%").toFloatOrNull()?.let { it / 100f }
        } else {
            trimmed.toFloatOrNull()
        }
    } ?: 1f

    // Out-of-range channels are clamped, so 300 becomes 1.0.
    return Color(
        (red / MAX_CHANNEL).coerceIn(0f, 1f),
        (green / MAX_CHANNEL).coerceIn(0f, 1f),
        (blue / MAX_CHANNEL).coerceIn(0f, 1f),
        alpha.coerceIn(0f, 1f),
    )
}

/**
 * Classifies a colour onto the [MarkupColorRole] spectrum by hue. Transparent or grey
 * colours return [MarkupColorRole.DEFAULT], since they carry no hue.
 */
internal fun Color.toMarkupColorRole(): MarkupColorRole {
    // Colours with alpha below 0.1 count as transparent.
    if (alpha < 0.1f) return MarkupColorRole.DEFAULT // transparent/near-transparent
    val max = maxOf(red, green, blue)
    val min = minOf(red, green, blue)
    val chroma = max - min
    // Grey, such as #808080 with a chroma of 0, has no hue.
    if (chroma < MIN_CHROMA) return MarkupColorRole.DEFAULT // near-grey: no recoverable hue

    // Standard RGB-to-hue conversion. For #FFA500, red is the maximum and the chroma is 1: (0.647
    // - 0) + 6, taken modulo 6 and multiplied by 60, gives about 38.8°. For #FFC0CB, the wrap
    // gives about 349.6°.
    val h = when (max) {
        red -> ((green - blue) / chroma + HUE_WRAP) % HUE_WRAP
        green -> (blue - red) / chroma + 2f
        else -> (red - green) / chroma + 4f
    } * HUE_SECTOR
    // 38.8° falls in the WARNING band, and 349.6° wraps to ERROR because it is at or above
    // MAGENTA_MAX.
    return when {
        h < RED_MAX || h >= MAGENTA_MAX -> MarkupColorRole.ERROR
        h < ORANGE_MAX -> MarkupColorRole.WARNING
        h < GREEN_MAX -> MarkupColorRole.SUCCESS
        h < BLUE_MAX -> MarkupColorRole.INFO
        else -> MarkupColorRole.ACCENT
    }
}
