package ru.x5.dalnetra.platform.core.formatting.time

private const val DATE_SEPARATOR = '.'

private const val DATE_SEPARATOR_DASH = '-'

private const val TIME_SEPARATOR = ':'

private const val SPACE = ' '

/**
 * The text carries its own leading comma and spaces, so nothing else is needed to separate it from
 * the text before it.
 */
private const val UNTIL_PREFIX = ", до "
