/*
 * Defines the core palette as opaque top-level Compose Color constants, grouped into ramps: a grey
 * ramp bounded by black and white, then greenWarm, greenCold, blue, violet, red and yellow. Within
 * each ramp a larger suffix gives a darker shade, so 100 is the deepest and 5 the palest. Every
 * value here starts with alpha byte 0xFF. The translucent variants are in AdditionalPallete.kt.
 * The values are immutable, so any composable can read them directly without setup.
 */
package ru.x5.mrm.composeResources.color

import androidx.compose.ui.graphics.Color

public val black: Color = Color(0xFF000000)

/**
 * grey105 extends the grey ramp one step darker than grey100, sitting between it and pure black.
 */
public val grey105: Color = Color(0xFF181A1F)

public val grey100: Color = Color(0xFF222429)

public val grey90: Color = Color(0xFF2A2E33)

/**
 * grey85 is an extra step between grey90 and grey80. The grey ramp is the only one with 85 and 105
 * steps, which gives it thirteen shades where each hue ramp has eleven.
 */
public val grey85: Color = Color(0xFF32373D)

public val grey80: Color = Color(0xFF3B4047)

public val grey70: Color = Color(0xFF50565E)

public val grey60: Color = Color(0xFF6C737D)

public val grey50: Color = Color(0xFF9299A4)

public val grey40: Color = Color(0xFFB4BBC6)

public val grey30: Color = Color(0xFFCFD4DC)

public val grey20: Color = Color(0xFFE1E5EB)

public val grey10: Color = Color(0xFFEFF1F5)

public val grey5: Color = Color(0xFFF7F8FA)

/**
 * white closes the grey ramp at the light end, as black opens it at the dark end.
 */
public val white: Color = Color(0xFFFFFFFF)

/**
 * Each hue ramp from here on uses the same eleven steps: 100 down to 10 in tens, then 5.
 */
public val greenWarm100: Color = Color(0xFF0D6706)

public val greenWarm90: Color = Color(0xFF3A8918)

public val greenWarm80: Color = Color(0xFF4E9C1F)

public val greenWarm70: Color = Color(0xFF5FAF2D)

public val greenWarm60: Color = Color(0xFF6FC031)

public val greenWarm50: Color = Color(0xFF84C950)

public val greenWarm40: Color = Color(0xFF97D26D)

public val greenWarm30: Color = Color(0xFFB0DD92)

public val greenWarm20: Color = Color(0xFFD0F0BB)

public val greenWarm10: Color = Color(0xFFE5F7D8)

public val greenWarm5: Color = Color(0xFFF1FCE8)

/**
 * At the same step, greenCold leans further toward blue than greenWarm. Step 60, for example, is
 * 0x32A94B against 0x6FC031, with less red and more blue.
 */
public val greenCold100: Color = Color(0xFF00591D)

public val greenCold90: Color = Color(0xFF0E762C)

public val greenCold80: Color = Color(0xFF1E8737)

public val greenCold70: Color = Color(0xFF2A9B43)

public val greenCold60: Color = Color(0xFF32A94B)

public val greenCold50: Color = Color(0xFF55B465)

public val greenCold40: Color = Color(0xFF72C07D)

public val greenCold30: Color = Color(0xFF99CEA0)

public val greenCold20: Color = Color(0xFFC5E8CA)

public val greenCold10: Color = Color(0xFFE1F7E4)

public val greenCold5: Color = Color(0xFFF0FCF2)

public val blue100: Color = Color(0xFF0D47A1)

public val blue90: Color = Color(0xFF1565C0)

public val blue80: Color = Color(0xFF1976D2)

public val blue70: Color = Color(0xFF1E88E5)

public val blue60: Color = Color(0xFF2196F3)

public val blue50: Color = Color(0xFF42A5F5)

public val blue40: Color = Color(0xFF64B5F6)

public val blue30: Color = Color(0xFF90CAF9)

public val blue20: Color = Color(0xFFBBDEFB)

public val blue10: Color = Color(0xFFE3F2FD)

public val blue5: Color = Color(0xFFF0F7FC)

public val violet100: Color = Color(0xFF460891)

public val violet90: Color = Color(0xFF5E08BA)

public val violet80: Color = Color(0xFF6C20CF)

public val violet70: Color = Color(0xFF7535D4)

public val violet60: Color = Color(0xFF8247E1)

public val violet50: Color = Color(0xFF8E5CE5)

public val violet40: Color = Color(0xFFA179EC)

public val violet30: Color = Color(0xFFBBA0F5)

public val violet20: Color = Color(0xFFD8CAFC)

public val violet10: Color = Color(0xFFEFEAFE)

public val violet5: Color = Color(0xFFF8F4FF)

/**
 * From step 30 down to 5 the red channel stays at 0xFF while green and blue rise, so the palest
 * steps approach white.
 */
public val red100: Color = Color(0xFFB21B00)

public val red90: Color = Color(0xFFC8250F)

public val red80: Color = Color(0xFFD82A13)

public val red70: Color = Color(0xFFE6341C)

public val red60: Color = Color(0xFFEE412B)

public val red50: Color = Color(0xFFF45948)

public val red40: Color = Color(0xFFFB7B6F)

public val red30: Color = Color(0xFFFFA59E)

public val red20: Color = Color(0xFFFFD2D2)

public val red10: Color = Color(0xFFFFEBED)

public val red5: Color = Color(0xFFFFF5F6)

/**
 * The deep yellow steps lower green and blue together, so yellow100 at 0xCF7400 leans orange. The
 * lighter steps raise both channels back toward white.
 */
public val yellow100: Color = Color(0xFFCF7400)

public val yellow90: Color = Color(0xFFE58600)

public val yellow80: Color = Color(0xFFF59700)

public val yellow70: Color = Color(0xFFF6A904)

public val yellow60: Color = Color(0xFFF8B612)

public val yellow50: Color = Color(0xFFFAC529)

public val yellow40: Color = Color(0xFFF5D142)

public val yellow30: Color = Color(0xFFF7DE6E)

public val yellow20: Color = Color(0xFFFDEC96)

public val yellow10: Color = Color(0xFFFDF6C3)

public val yellow5: Color = Color(0xFFFFFADB)
