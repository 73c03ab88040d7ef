package ru.x5.mrm.task.list

private const val TASKS_ADMIN_ID = 1
/**
 * Number of tasks requested per page.
 */
private const val TASKS_PAGE_SIZE = 20
