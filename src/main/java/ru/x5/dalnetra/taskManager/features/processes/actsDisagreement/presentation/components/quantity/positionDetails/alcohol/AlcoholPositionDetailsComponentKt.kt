/*
 * Declares a top-level integer constant, exposed to Java through class
 * AlcoholPositionDetailsComponentKt.
 */
@file:JvmName("AlcoholPositionDetailsComponentKt")

package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol

const val MIN_LIMIT_ALCOHOL_SET = 2
