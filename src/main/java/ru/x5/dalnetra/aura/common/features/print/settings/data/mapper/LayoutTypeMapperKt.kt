/*
 * Holds the layout type strings that LayoutTypeMapper compares against. The JvmName annotation
 * fixes the name of the Java facade class that holds these top-level constants.
 */
@file:JvmName("LayoutTypeMapperKt")

package ru.x5.dalnetra.aura.common.features.print.settings.data.mapper

/**
 * Each value must stay lowercase, because LayoutTypeMapper lowercases its input before comparing,
 * so a constant containing capitals would never match.
 */
const val LAYOUT_TYPE_1X3 = "1x3"
const val LAYOUT_TYPE_A4 = "a4"
const val LAYOUT_TYPE_A5 = "a5"
const val LAYOUT_TYPE_A7 = "a7"
const val LAYOUT_TYPE_ESL = "esl"
const val LAYOUT_TYPE_PACKAGE = "packages"
const val LAYOUT_TYPE_PROGRESSIVE_DISCOUNT = "progressive_discount"
const val LAYOUT_TYPE_HD_A5 = "hd_a5"
const val LAYOUT_TYPE_HD_SHELF = "hd_shelf"
const val LAYOUT_TYPE_SMALL = "small"
const val LAYOUT_TYPE_SMALL_COMPOSITE = "small_sostav"
const val LAYOUT_TYPE_SMALL_SCALE = "small_scale"
const val LAYOUT_TYPE_SMALL_MODULAR = "small_modular"
const val LAYOUT_TYPE_SMALL_MAX = "small_max"
const val LAYOUT_TYPE_SMALL_MICRO = "small_micro"
const val LAYOUT_TYPE_SMALL_MINI = "small_mini"
const val LAYOUT_TYPE_BIG_MODULAR = "big_modular"
const val LAYOUT_TYPE_SHORT = "short"
const val LAYOUT_TYPE_SPECIAL = "special"
const val LAYOUT_TYPE_COMPOSITION_CARD = "composition_card"
const val LAYOUT_TYPE_SETTING_BIG = "typesetting_big"
const val LAYOUT_TYPE_SETTING_SMALL = "typesetting_small"
