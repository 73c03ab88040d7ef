/*
 * Declares a private file-level constant of 8 under the JVM class name ProcessesBlockComponentKt.
 */
@file:JvmName("ProcessesBlockComponentKt")

package ru.x5.dalnetra.aura.features.main.processes.presentation.components

private const val MAX_PROCESSES_COUNT = 8
