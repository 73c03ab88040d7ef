/*
 * Top-level integer ids that the DefectExpirationUnitType entries are built with and looked up by.
 */
@file:JvmName("DefectExpirationUnitTypeKt")

package ru.x5.mrm.actsDisagreement.quality.createDefect.domain

const val HOUR_ID = 0

const val DAY_ID = 1

const val MONTH_ID = 2

const val YEAR_ID = 3
