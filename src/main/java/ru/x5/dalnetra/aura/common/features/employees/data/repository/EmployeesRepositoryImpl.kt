package ru.x5.dalnetra.aura.common.features.employees.data.repository

/**
 * A single fixed page of up to 200 employees.
 */
private const val HARDCODED_EMPLOYEES_PAGE = 1
private const val HARDCODED_EMPLOYEES_PAGE_LIMIT = 200
