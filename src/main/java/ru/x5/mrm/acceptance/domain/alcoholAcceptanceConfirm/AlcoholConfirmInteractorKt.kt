/*
 * Holds the shared constant MIN_LIMIT_ALCOHOL_SET, which Java sees on the class
 * AlcoholConfirmInteractorKt.
 */
@file:JvmName("AlcoholConfirmInteractorKt")

package ru.x5.mrm.acceptance.domain.alcoholAcceptanceConfirm

const val MIN_LIMIT_ALCOHOL_SET = 2
