/*
 * Declares two private integer constants, 1 and 2, scoped to this file.
 */
@file:JvmName("WriteOffFilterParametersKt")

package ru.x5.mrm.core.model

private const val PROCESS_ID = 1
private const val WRITE_OFF_ID = 2
