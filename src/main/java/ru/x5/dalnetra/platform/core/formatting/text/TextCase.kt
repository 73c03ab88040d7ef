package ru.x5.dalnetra.platform.core.formatting.text

import java.util.Locale

/**
 * The text in lower case by the rules of the device's default locale (the app's own texts are in
 * that locale), as opposed to the locale-independent [lowercase].
 */
fun String.toDefaultLowerCase(): String = lowercase(Locale.getDefault())

/** Upper case in the device's default locale, the counterpart of [toDefaultLowerCase]. */
fun String.toDefaultUpperCase(): String = uppercase(Locale.getDefault())
