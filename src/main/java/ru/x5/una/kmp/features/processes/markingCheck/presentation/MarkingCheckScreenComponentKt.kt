/*
 * Holds one private boolean constant, set to true and visible only in this file.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation

private const val MARK_FLAG = true
