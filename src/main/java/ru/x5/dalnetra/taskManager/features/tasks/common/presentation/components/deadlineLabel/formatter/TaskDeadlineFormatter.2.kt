package ru.x5.dalnetra.taskManager.features.tasks.common.presentation.components.deadlineLabel.formatter

private const val MINUTES_IN_HOUR = 60

private const val HOURS_IN_DAY = 24

private const val COLON = ":"

private const val ZERO = "0"

/**
 * A no-break space, so a line break cannot split the label there.
 */
private const val SPACE = "\u00a0"

private const val ALARM_EMOJI = "⏰"

private const val FIRE_EMOJI = "🔥"
