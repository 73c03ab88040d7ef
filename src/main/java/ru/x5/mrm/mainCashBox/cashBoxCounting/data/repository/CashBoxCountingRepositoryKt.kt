/*
 * Defines a private file-level device string constant.
 */
@file:JvmName("CashBoxCountingRepositoryKt")

package ru.x5.mrm.mainCashBox.cashBoxCounting.data.repository

private const val DEVICE = "mgk"
