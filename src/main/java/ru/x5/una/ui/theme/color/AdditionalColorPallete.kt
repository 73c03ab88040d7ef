/*
 * Holds translucent white and black overlays and extra accent colors as top-level Compose Color
 * constants written as 0xAARRGGBB.
 */
package ru.x5.una.ui.theme.color

import androidx.compose.ui.graphics.Color

// white
val whiteAlpha10 = Color(0x1AFFFFFF)
val whiteAlpha40 = Color(0x66FFFFFF)
val whiteAlpha64 = Color(0xA3FFFFFF)
val whiteAlpha97 = Color(0xF7FFFFFF)
// black
val blackAlpha10 = Color(0x14000000)
val blackAlpha40 = Color(0x66000000)
val blackAlpha64 = Color(0xA3000000)
val blackAlpha72 = Color(0xB8000000)
// secondary
val grey90Alpha97 = Color(0xF72A2E33)
val darkBlue1 = Color(0xFF2C3E58)
val darkBlue2 = Color(0xFF26364D)
val brownYellow1 = Color(0xFFE8A74E)
val brownYellow2 = Color(0xFF8C5912)
val cyan60 = Color(0xFF03A2AB)
val cyan40 = Color(0xFF51C2CA)
