/*
 * Defines the opaque base palette as top-level Compose Color constants: a grey ramp from black to
 * white and six hue ramps (warm green, cold green, blue, violet, red, yellow). Every literal
 * starts with 0xFF, so each color is fully opaque and only the last six hex digits carry the RGB.
 * Within each ramp the numeric suffix runs from 5, the lightest tint, to 100, the darkest shade,
 * so a larger number means a darker color.
 */
package ru.x5.una.ui.theme.color

import androidx.compose.ui.graphics.Color

//primary
val black   = Color(0xFF000000)
/**
 * grey105 extends the scale past grey100 toward black: 0x18–0x1F per channel is darker than
 * grey100's 0x22–0x29.
 */
val grey105 = Color(0xFF181A1F)
val grey100 = Color(0xFF222429)
val grey90  = Color(0xFF2A2E33)
val grey85  = Color(0xFF32373D)
val grey80  = Color(0xFF3B4047)
val grey70  = Color(0xFF50565E)
val grey60  = Color(0xFF6C737D)
val grey50  = Color(0xFF9299A4)
val grey40  = Color(0xFFB4BBC6)
val grey30  = Color(0xFFCFD4DC)
val grey20  = Color(0xFFE1E5EB)
val grey10  = Color(0xFFEFF1F5)
val grey5   = Color(0xFFF7F8FA)
val white   = Color(0xFFFFFFFF)
//primary green warm
val greenWarm100 = Color(0xFF0D6706)
val greenWarm90  = Color(0xFF3A8918)
val greenWarm80  = Color(0xFF4E9C1F)
val greenWarm70  = Color(0xFF5FAF2D)
val greenWarm60  = Color(0xFF6FC031)
val greenWarm50  = Color(0xFF84C950)
val greenWarm40  = Color(0xFF97D26D)
val greenWarm30  = Color(0xFFB0DD92)
val greenWarm20  = Color(0xFFD0F0BB)
val greenWarm10  = Color(0xFFE5F7D8)
val greenWarm5   = Color(0xFFF1FCE8)
//primary green cold
val greenCold100 = Color(0xFF00591D)
val greenCold90  = Color(0xFF0E762C)
val greenCold80  = Color(0xFF1E8737)
val greenCold70  = Color(0xFF2A9B43)
val greenCold60  = Color(0xFF32A94B)
val greenCold50  = Color(0xFF55B465)
val greenCold40  = Color(0xFF72C07D)
val greenCold30  = Color(0xFF99CEA0)
val greenCold20  = Color(0xFFC5E8CA)
val greenCold10  = Color(0xFFE1F7E4)
val greenCold5   = Color(0xFFF0FCF2)
//primary blue
val blue100 = Color(0xFF0D47A1)
val blue90  = Color(0xFF1565C0)
val blue80  = Color(0xFF1976D2)
val blue70  = Color(0xFF1E88E5)
val blue60  = Color(0xFF2196F3)
val blue50  = Color(0xFF42A5F5)
val blue40  = Color(0xFF64B5F6)
val blue30  = Color(0xFF90CAF9)
val blue20  = Color(0xFFBBDEFB)
val blue10  = Color(0xFFE3F2FD)
val blue5   = Color(0xFFF0F7FC)
//primary violet
val violet100 = Color(0xFF460891)
val violet90  = Color(0xFF5E08BA)
val violet80  = Color(0xFF6C20CF)
val violet70  = Color(0xFF7535D4)
val violet60  = Color(0xFF8247E1)
val violet50  = Color(0xFF8E5CE5)
val violet40  = Color(0xFFA179EC)
val violet30  = Color(0xFFBBA0F5)
val violet20  = Color(0xFFD8CAFC)
val violet10  = Color(0xFFEFEAFE)
val violet5   = Color(0xFFF8F4FF)
//primary red
val red100 = Color(0xFFB21B00)
val red90  = Color(0xFFC8250F)
val red80  = Color(0xFFD82A13)
val red70  = Color(0xFFE6341C)
val red60  = Color(0xFFEE412B)
val red50  = Color(0xFFF45948)
val red40  = Color(0xFFFB7B6F)
val red30  = Color(0xFFFFA59E)
val red20  = Color(0xFFFFD2D2)
val red10  = Color(0xFFFFEBED)
val red5   = Color(0xFFFFF5F6)
//primary yellow
val yellow100 = Color(0xFFCF7400)
val yellow90  = Color(0xFFE58600)
val yellow80  = Color(0xFFF59700)
val yellow70  = Color(0xFFF6A904)
val yellow60  = Color(0xFFF8B612)
val yellow50  = Color(0xFFFAC529)
val yellow40  = Color(0xFFF5D142)
val yellow30  = Color(0xFFF7DE6E)
val yellow20  = Color(0xFFFDEC96)
val yellow10  = Color(0xFFFDF6C3)
/**
 * yellow5 ends the ramp at 0xFFFADB, nearly white, while yellow100 at 0xCF7400 shades toward
 * orange.
 */
val yellow5   = Color(0xFFFFFADB)
