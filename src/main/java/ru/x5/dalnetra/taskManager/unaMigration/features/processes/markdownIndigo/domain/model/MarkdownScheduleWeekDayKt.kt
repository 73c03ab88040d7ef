/*
 * Private file-level weekday ids, numbering Monday through Friday as one to five.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model

private val MONDAY_ID = 1

private val TUESDAY_ID = 2

private val WEDNESDAY_ID = 3

private val THURSDAY_ID = 4

private val FRIDAY_ID = 5
