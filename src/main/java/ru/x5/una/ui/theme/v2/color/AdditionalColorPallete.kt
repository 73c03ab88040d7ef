/*
 * Holds extra Compose colour constants beyond the main palette: translucent white, black and grey
 * overlays stepped by alpha, plus extra opaque tones. Each value is an immutable top-level val in
 * 0xAARRGGBB form, so there is no shared state and no call order.
 */
package ru.x5.una.ui.theme.v2.color

import androidx.compose.ui.graphics.Color

// Шаг 10%
val whiteAlpha10 = Color(0x1AFFFFFF)

// Шаг 40%
val whiteAlpha40 = Color(0x66FFFFFF)

// Шаг 64%
val whiteAlpha64 = Color(0xA3FFFFFF)

// Шаг 97%
val whiteAlpha97 = Color(0xF7FFFFFF)

// Шаг 10%
val blackAlpha10 = Color(0x14000000)

// Шаг 40%
val blackAlpha40 = Color(0x66000000)

// Шаг 64%
val blackAlpha64 = Color(0xA3000000)

// Шаг 72%
val blackAlpha72 = Color(0xB8000000)

// Шаг 97%
val grey100Alpha97 = Color(0xF7222429)
/**
 * Same RGB as grey90 in the main palette with alpha 0xF7, and 247/255 ≈ 0.97. grey100Alpha97 above
 * pairs with grey100 in the same way.
 */
val grey90Alpha97 = Color(0xF72A2E33)

val darkBlue1 = Color(0xFF2C3E58)
val darkBlue2 = Color(0xFF26364D)
val brownYellow1 = Color(0XFFE8A74E)
val brownYellow2 = Color(0XFF8C5912)

val cyan60 = Color(0XFF03A2AB)
val cyan40 = Color(0XFF51C2CA)

val green1 = Color(0XFFEEF7EA)
val green2 = Color(0XFFCFE7C1)
val green3 = Color(0XFF23302C)
val green4 = Color(0XFF244831)

val red0 = Color(0XFFF26451)
val red1 = Color(0XFFFEEFEE)
val red2 = Color(0XFFFBD0CB)
val red3 = Color(0XFF372A2D)
val red4 = Color(0XFF603735)

val yellow1 = Color(0XFFFEF5E5)
val yellow2 = Color(0XFFFCE0B2)
val yellow3 = Color(0XFF373025)
val yellow4 = Color(0XFF61471D)

val violet1 = Color(0XFF2F2D3C)
val violet2 = Color(0XFF483E61)

/**
 * Holds the same ARGB value as darkBlue2, so the two are equal Color values.
 */
val prussianBlue = Color(0XFF26364D)

val lavender = Color(0XFFD2DFFF)
/**
 * Alpha 0x80 gives 128/255 ≈ 0.50.
 */
val oxfordBlueAlpha50 = Color(0X80050F28)
