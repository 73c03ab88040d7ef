/*
 * Shared string constants, including an em dash placeholder for missing values.
 */
@file:JvmName("CommonStringsKt")

package ru.x5.dalnetra.platform.core.formatting.string.common

const val DUMMY = "—"
const val SPACE = " "
const val POINT = "."
const val COMMA = ","
const val DOT = "•"
const val EMPTY = ""
