package ru.x5.dalnetra.platform.core.connectivity.internal

/** Представление признаков проверки сети в платформо-независимом виде. */
data class AndroidValidationFlags(val hasValidatedInternet: Boolean = false)
