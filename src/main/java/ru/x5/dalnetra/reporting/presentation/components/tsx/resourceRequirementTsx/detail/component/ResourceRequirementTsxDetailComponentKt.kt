/*
 * Declares a file-private first page number of 1, the same as the filter state's default page.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component

private const val START_PAGE = 1
