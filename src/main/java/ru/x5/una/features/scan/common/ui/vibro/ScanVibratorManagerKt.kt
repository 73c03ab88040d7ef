package ru.x5.una.features.scan.common.ui.vibro

/**
 * Private to this file, so only code declared here reads 300.
 */
private const val DURATION = 300L
