package ru.x5.una.features.search.ui

private const val 
SEARCH_QUERY_DEBOUNCE = 1000L
private const val 
SEARCH_QUERY_MIN_LENGTH = 3
private const val 
TASKS_PAGE_SIZE = 30
private const val 
ALL_ID = 0
/**
 * The ids are not in numeric order: SIMPLE_TASK_ID is 9, while the other task ids run 1 to 8.
 */
private const val 
ADMIN_TASK_ID = 1
private const val 
SIMPLE_TASK_ID = 9
private const val 
OLD_PRICE_TASK_ID = 2
private const val 
EXPIRATION_DATE_TASK_ID = 3
private const val 
TOP_TASK_ID = 4
private const val 
OTHER_TASK_ID = 5
private const val 
STAFF_TASK_ID = 6
private const val 
DTO_ID = 7
private const val 
PLANOGRAM_TASK_ID = 8
