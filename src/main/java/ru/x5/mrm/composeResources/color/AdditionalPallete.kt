/*
 * Top-level Compose Color constants for translucent white and black overlays and a few extra
 * accent shades. Each value is a packed 0xAARRGGBB Long, so the leading byte sets opacity and 0xFF
 * means fully opaque.
 */
package ru.x5.mrm.composeResources.color

import androidx.compose.ui.graphics.Color

public val whiteAlpha10: Color = Color(0x1AFFFFFF)

public val whiteAlpha40: Color = Color(0x66FFFFFF)

public val whiteAlpha64: Color = Color(0xA3FFFFFF)

public val blackAlpha10: Color = Color(0x14000000)

public val blackAlpha40: Color = Color(0x66000000)

public val blackAlpha64: Color = Color(0xA3000000)

public val blackAlpha72: Color = Color(0xB8000000)

public val darkBlue1: Color = Color(0xFF2C3E58)

public val darkBlue2: Color = Color(0xFF26364D)

public val brownYellow1: Color = Color(0xFFE8A74E)

public val brownYellow2: Color = Color(0xFF8C5912)

public val cyan60: Color = Color(0xFF03A2AB)

public val cyan40: Color = Color(0xFF51C2CA)
