/*
 * Defines the base opaque palette as top-level Compose Color constants. It has a grey ramp from
 * black to white and hue ramps for warm green, cold green, blue, violet, red and yellow. In each
 * ramp the number in the name falls as the colour gets lighter, from 100 (darkest) to 5
 * (lightest). Every value here has alpha 0xFF, so all are fully opaque, and the translucent
 * variants live in the additional palette. All are immutable vals, so nothing depends on
 * initialisation order.
 */
package ru.x5.una.ui.theme.v2.color

import androidx.compose.ui.graphics.Color

// Абсолютные цвета
val black = Color(0XFF000000)

// Grey, Используется для текста, невыбранной области и backgrounds
val grey105 = Color(0XFF181A1F)
/**
 * grey105 above is darker than grey100, so the grey ramp runs from grey105 down to grey5 and sits
 * between black and white.
 */
val grey100 = Color(0XFF222429)
val grey90 = Color(0XFF2A2E33)
val grey85 = Color(0XFF32373D)
val grey80 = Color(0XFF3B4047)
val grey70 = Color(0XFF50565E)
val grey60 = Color(0XFF6C737D)
val grey50 = Color(0XFF9299A4)
val grey40 = Color(0XFFB4BBC6)
val grey30 = Color(0XFFCFD4DC)
val grey20 = Color(0XFFE1E5EB)
val grey10 = Color(0XFFEFF1F5)
val grey5 = Color(0XFFF7F8FA)
/**
 * Color(Long) reads the literal as 0xAARRGGBB, and here all four bytes are 0xFF: opaque pure
 * white.
 */
val white = Color(0XFFFFFFFF)

// Green warm,
val greenWarm100 = Color(0XFF0D6706)
val greenWarm90 = Color(0XFF3A8918)
val greenWarm80 = Color(0XFF4E9C1F)
val greenWarm70 = Color(0XFF5FAF2D)
val greenWarm60 = Color(0XFF6FC031)
val greenWarm50 = Color(0XFF84C950)
val greenWarm40 = Color(0XFF97D26D)
val greenWarm30 = Color(0XFFB0DD92)
val greenWarm20 = Color(0XFFD0F0BB)
val greenWarm10 = Color(0XFFE5F7D8)
val greenWarm5 = Color(0XFFF1FCE8)

// Green cold
val greenCold100 = Color(0XFF00591D)
val greenCold90 = Color(0XFF0E762C)
val greenCold80 = Color(0XFF1E8737)
val greenCold70 = Color(0XFF2A9B43)
val greenCold60 = Color(0XFF32A94B)
val greenCold50 = Color(0XFF55B465)
val greenCold40 = Color(0XFF72C07D)
val greenCold30 = Color(0XFF99CEA0)
val greenCold20 = Color(0XFFC5E8CA)
val greenCold10 = Color(0XFFE1F7E4)
val greenCold5 = Color(0XFFF0FCF2)

// Blue
val blue100 = Color(0XFF0D47A1)
val blue90 = Color(0XFF1565C0)
val blue80 = Color(0XFF1976D2)
val blue70 = Color(0XFF1E88E5)
val blue60 = Color(0XFF2196F3)
val blue50 = Color(0XFF42A5F5)
val blue40 = Color(0XFF64B5F6)
val blue30 = Color(0XFF90CAF9)
val blue20 = Color(0XFFBBDEFB)
val blue10 = Color(0XFFE3F2FD)
val blue5 = Color(0XFFF0F7FC)

// Violet
val violet100 = Color(0XFF460891)
val violet90 = Color(0XFF5E08BA)
val violet80 = Color(0XFF6C20CF)
val violet70 = Color(0XFF7535D4)
val violet60 = Color(0XFF8247E1)
val violet50 = Color(0XFF8E5CE5)
val violet40 = Color(0XFFA179EC)
val violet30 = Color(0XFFBBA0F5)
val violet20 = Color(0XFFD8CAFC)
val violet10 = Color(0XFFEFEAFE)
val violet5 = Color(0XFFF8F4FF)

// Red
val red100 = Color(0XFFB21B00)
val red90 = Color(0XFFC8250F)
val red80 = Color(0XFFD82A13)
val red70 = Color(0XFFE6341C)
val red60 = Color(0XFFEE412B)
val red50 = Color(0XFFF45948)
val red40 = Color(0XFFFB7B6F)
val red30 = Color(0XFFFFA59E)
val red20 = Color(0XFFFFD2D2)
val red10 = Color(0XFFFFEBED)
val red5 = Color(0XFFFFF5F6)

// Yellow
val yellow100 = Color(0XFFCF7400)
/**
 * Yellow follows the same order, from yellow100 (0xCF7400) as the deepest to yellow5 (0xFFFADB) as
 * the palest.
 */
val yellow90 = Color(0XFFE58600)
val yellow80 = Color(0XFFF59700)
val yellow70 = Color(0XFFF6A904)
val yellow60 = Color(0XFFF8B612)
val yellow50 = Color(0XFFFAC529)
val yellow40 = Color(0XFFF5D142)
val yellow30 = Color(0XFFF7DE6E)
val yellow20 = Color(0XFFFDEC96)
val yellow10 = Color(0XFFFDF6C3)
val yellow5 = Color(0XFFFFFADB)
