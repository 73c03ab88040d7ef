package ru.x5.una.ui.theme.v2.typography

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class UnaTypography(
    // Display
    val displayLarge: TextStyle = defaultTextStyle.copy(
        fontSize = 57.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 64.sp
    ),
    val displayMedium: TextStyle = defaultTextStyle.copy(
        fontSize = 45.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 52.sp
    ),
    val displaySmall: TextStyle = defaultTextStyle.copy(
        fontSize = 36.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 44.sp
    ),
    // Headline
    val headlineLarge: TextStyle = defaultTextStyle.copy(
        fontSize = 32.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 40.sp
    ),
    val headlineMedium: TextStyle = defaultTextStyle.copy(
        fontSize = 28.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 36.sp
    ),
    val headlineSmall: TextStyle = defaultTextStyle.copy(
        fontSize = 24.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 32.sp
    ),
    // Title
    val titleLarge: TextStyle = defaultTextStyle.copy(
        fontSize = 22.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 28.sp
    ),
    val titleSLarge: TextStyle = defaultTextStyle.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val titleMedium: TextStyle = defaultTextStyle.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val titleSmall: TextStyle = defaultTextStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    ),
    // Body
    val bodyGrande: TextStyle = defaultTextStyle.copy(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val bodyLarge: TextStyle = defaultTextStyle.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 24.sp
    ),
    val bodyMedium: TextStyle = defaultTextStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    ),
    val bodySmall: TextStyle = defaultTextStyle.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    // Label
    val labelGrande: TextStyle = defaultTextStyle.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val labelLargeProminent: TextStyle = defaultTextStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 20.sp
    ),
    val labelLarge: TextStyle = defaultTextStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val labelMediumProminent: TextStyle = defaultTextStyle.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val labelMedium: TextStyle = defaultTextStyle.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val labelSmall: TextStyle = defaultTextStyle.copy(
        fontSize = 11.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val labelTiny: TextStyle = defaultTextStyle.copy(
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 10.sp
    ),
    // Text
    val textLineLarge: TextStyle = defaultTextStyle.copy(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 16.sp
    ),
    val textLineMedium: TextStyle = defaultTextStyle.copy(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 14.sp
    ),
    val textLineSmall: TextStyle = defaultTextStyle.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 12.sp
    ),
    val textLineSmallWeighted: TextStyle = defaultTextStyle.copy(
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = unaFontFamily,
        letterSpacing = 0.sp,
        lineHeight = 12.sp
    ),
    val materialTypography: Typography = Typography().copy(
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
        labelSmall = labelSmall
    )
)
