/*
 * Shared DateTimeFormatter instances for parsing and printing dates and times; DateTimeFormatter
 * is immutable, so they can be used from any thread.
 */
@file:JvmName("DateUtilsKt")

package ru.x5.mrm.core.utils

import java.time.format.DateTimeFormatter

val DATE_PATTERN: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
/**
 * T and Z are quoted literals, so Z is printed and matched as plain text and no zone is parsed;
 * the seconds carry exactly six fraction digits.
 */
val FULL_DATE_PATTERN: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'")
val SIMPLE_DATE_PATTERN: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM")
val SIMPLE_DATE_PATTERN_DD_MM_YYYY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
val SIMPLE_DATE_PATTERN_DD_MM_YY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy")
val SIMPLE_DATE_PATTERN_DD_MM_YYYY_HH_MM_SS: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
/**
 * kk is the clock hour from 1 to 24, so midnight prints as 24:00, while TIME_PATTERN below prints
 * 00:00.
 */
val HOUR_AND_MINUTE_PATTERN: DateTimeFormatter = DateTimeFormatter.ofPattern("kk:mm")
val TIME_PATTERN: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
val SIMPLE_DATE_TIME_PATTERN: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM HH:mm")
val DATE_TIME_PATTERN: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
