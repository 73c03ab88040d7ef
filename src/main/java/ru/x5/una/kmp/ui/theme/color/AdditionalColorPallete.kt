/*
 * Supplementary palette of fixed Compose colors: translucent white, black and Oxford-blue
 * overlays, plus paired light and dark tints for accent and status hues. Each value is a
 * 0xAARRGGBB literal, so the top byte sets opacity and the rest sets the RGB color.
 */
package ru.x5.una.kmp.ui.theme.color

import androidx.compose.ui.graphics.Color

/**
 * The leading byte is the alpha. 0x1A is 26 of 255, about 10%, and 0xF7 below is 247 of 255, about
 * 97%.
 */
val whiteAlpha10 = Color(0x1AFFFFFF)
val whiteAlpha40 = Color(0x66FFFFFF)
val whiteAlpha64 = Color(0xA3FFFFFF)
val whiteAlpha97 = Color(0xF7FFFFFF)
val blackAlpha10 = Color(0x14000000)
val blackAlpha40 = Color(0x66000000)
val blackAlpha64 = Color(0xA3000000)
val blackAlpha72 = Color(0xB8000000)
/**
 * These use the same RGB as grey100 and grey90 in the main palette, with the alpha lowered to
 * 0xF7.
 */
val grey100Alpha97 = Color(0xF7222429)
val grey90Alpha97 = Color(0xF72A2E33)

val darkBlue1 = Color(0xFF2C3E58)
val darkBlue2 = Color(0xFF26364D)

val brownYellow1 = Color(0xFFE8A74E)
val brownYellow2 = Color(0xFF8C5912)

val cyan60 = Color(0xFF03A2AB)
val cyan40 = Color(0xFF51C2CA)

val green1 = Color(0xFFEEF7EA)
val green2 = Color(0xFFCFE7C1)
val green3 = Color(0xFF23302C)
val green4 = Color(0xFF244831)

val red0 = Color(0xFFF26451)
val red1 = Color(0xFFFEEFEE)
val red2 = Color(0xFFFBD0CB)
val red3 = Color(0xFF372A2D)
val red4 = Color(0xFF603735)

val yellow1 = Color(0xFFFEF5E5)
val yellow2 = Color(0xFFFCE0B2)
val yellow3 = Color(0xFF373025)
val yellow4 = Color(0xFF61471D)

val violet3 = Color(0xFF2F2D3C)
val violet4 = Color(0xFF483E61)

val paleDarkBlue2 = Color(0xFF26364D)

val oxfordBlueAlpha50 = Color(0x80050F28)
val oxfordBlueAlpha64 = Color(0xA3050F28)

val lavender = Color(0xFFD2DFFF)
