/*
 * Builds DigitsKeyListener instances that accept only digits, the minus sign when asked for, and
 * for floats both dot and comma.
 */
@file:JvmName("DigitalKeyListenersKt")

package ru.x5.mrm.core.text

import android.text.method.DigitsKeyListener

fun floatKeyListener(withNegative: Boolean): DigitsKeyListener = DigitsKeyListener.getInstance(((if (withNegative) "-" else "") + ("0123456789.,")))
fun intKeyListener(withNegative: Boolean): DigitsKeyListener = DigitsKeyListener.getInstance(((if (withNegative) "-" else "") + ("0123456789")))
