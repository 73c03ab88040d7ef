package ru.x5.mrm.commonScanner.single.ui.tab.stacks

/**
 * File-private, so changing it affects only the placeholders declared in this file.
 */
private const val STACK_PLACEHOLDER_COUNT = 5
