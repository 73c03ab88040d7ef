/*
 * Threshold of quantityAlcoSet from which AlcoholConfirmMapper divides box totals into sets.
 */
@file:JvmName("AlcoholConfirmMapperKt")

package ru.x5.dalnetra.taskManager.features.acceptance.data.mapper

const val MIN_LIMIT_ALCOHOL_SET = 2
