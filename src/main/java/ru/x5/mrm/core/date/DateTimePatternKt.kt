/*
 * JvmName sets the compiled class name for this file's top-level declarations to
 * DateTimePatternKt. The file holds private copies of the DateTimePattern strings, and they are
 * visible only within this file.
 */
@file:JvmName("DateTimePatternKt")

package ru.x5.mrm.core.date

/**
 * Same text as the enum entry with the matching name; changing one does not change the other.
 */
private const val PATTERN_YYYY_MM_DD_T_HH_MM_SS_SSSSSS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"
private const val PATTERN_YYYY_MM_DD_T_HH_MM_SS_SSS_Z = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val PATTERN_YYYY_MM_DD_T_HH_MM_SS_Z = "yyyy-MM-dd'T'HH:mm:ss'Z'"
private const val PATTERN_YYYY_MM_DD_HH_MM_SS_S = "yyyy-MM-dd HH:mm:ss.S"
private const val PATTERN_YYYY_MM_DD_T_HH_MM = "yyyy-MM-dd'T'HH:mm"
private const val PATTERN_YYYY_MM_DD = "yyyy-MM-dd"
private const val PATTERN_HH_MM = "HH:mm"

private const val PATTERN_DD_MM_HH_MM = "dd.MM HH:mm"
private const val PATTERN_DD_MM_YY_HH_MM = "dd.MM.yy HH:mm"
/**
 * Two spaces before the hour, as in the enum's double-underscore entries.
 */
private const val PATTERN_DD_MM_YY__HH_MM = "dd.MM.yy  HH:mm"
private const val PATTERN_DD_MM_YYYY_HH_MM = "dd.MM.yyyy HH:mm"
private const val PATTERN_DD_MM_YYYY__HH_MM = "dd.MM.yyyy  HH:mm"
private const val PATTERN_DD_MM_YY = "dd.MM.yy"
private const val PATTERN_DD_MM_YYYY = "dd.MM.yyyy"
private const val PATTERN_DD_MM = "dd.MM"
private const val PATTERN_DD_MMMM = "dd MMMM"
private const val PATTERN_D_MMMM = "d MMMM"
private const val PATTERN_DD_MMM_HH_MM = "dd MMM HH:mm"
private const val PATTERN_LLLL_YYYY = "LLLL yyyy"
private const val PATTERN_DD_MMM_YYYY_HH_MM = "dd MMM yyyy HH:mm"

private const val PATTERN_DD_MM_YYYY_HYPHEN = "dd-MM-yyyy"

private const val PATTERN_DD_MM_YYYY_HH_MM_SS = "dd.MM.yyyy HH:mm:ss"

private const val PATTERN_YYYY_MM_DD_HH_MM_SS = "yyyy.MM.dd HH:mm:ss"

private const val PATTERN_YY = "yy"

/**
 * No separators, so every field keeps its full width: four year digits, then two for the month and
 * two for the day, eight characters in all.
 */
private const val PATTERN_YYYYMMDD = "yyyyMMdd"
