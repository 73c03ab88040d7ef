package ru.x5.una.ui.theme.typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Kotlin lets a default value read earlier parameters, so the materialTypography default is built
 * from the fifteen styles passed in or defaulted. Overriding bodyLarge therefore also changes
 * materialTypography.bodyLarge. If materialTypography is passed explicitly, its styles can differ
 * from the ones on this class. Keep materialTypography after the styles, because a default can
 * only read parameters declared before it. Each style starts from defaultTextStyle and sets only
 * the font family, size, line height, letter spacing and weight, so every other field comes from
 * defaultTextStyle. Line height is always larger than font size. For example, bodyMedium is 14sp
 * text on a 20sp line, which leaves 6sp of extra height. displayLarge is the only style with
 * negative letter spacing, at -0.2sp, which tightens its glyphs.
 */
class UnaTypography(
    val displayLarge: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 57.sp,
        lineHeight = 64.sp,
        letterSpacing = (-0.2).sp,
        fontWeight = FontWeight.Normal,
    ),
    val displayMedium: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 45.sp,
        lineHeight = 52.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val displaySmall: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 36.sp,
        lineHeight = 44.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val headlineLarge: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 32.sp,
        lineHeight = 40.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val headlineMedium: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 28.sp,
        lineHeight = 36.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val headlineSmall: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 24.sp,
        lineHeight = 32.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val titleLarge: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 22.sp,
        lineHeight = 28.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
    ),
    val titleMedium: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.2.sp,
        fontWeight = FontWeight.Medium,
    ),
    val titleSmall: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.1.sp,
        fontWeight = FontWeight.Medium,
    ),
    val bodyLarge: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp,
        fontWeight = FontWeight.Normal,
    ),
    val bodyMedium: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.2.sp,
        fontWeight = FontWeight.Normal,
    ),
    val bodySmall: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.4.sp,
        fontWeight = FontWeight.Normal,
    ),
    val labelLarge: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 14.sp,
        lineHeight = 20.sp,
        letterSpacing = 0.1.sp,
        fontWeight = FontWeight.Medium,
    ),
    val labelMedium: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.5.sp,
        fontWeight = FontWeight.Medium,
    ),
    val labelSmall: TextStyle = defaultTextStyle.copy(
        fontFamily = unaFontFamily,
        fontSize = 11.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.5.sp,
        fontWeight = FontWeight.Medium,
    ),

    val materialTypography: androidx.compose.material3.Typography = androidx.compose.material3.Typography().copy(
        displayLarge = displayLarge,
        displayMedium = displayMedium,
        displaySmall = displaySmall,
        headlineLarge = headlineLarge,
        headlineMedium = headlineMedium,
        headlineSmall = headlineSmall,
        titleLarge = titleLarge,
        titleMedium = titleMedium,
        titleSmall = titleSmall,
        bodyLarge = bodyLarge,
        bodyMedium = bodyMedium,
        bodySmall = bodySmall,
        labelLarge = labelLarge,
        labelMedium = labelMedium,
        labelSmall = labelSmall,
    )
)
