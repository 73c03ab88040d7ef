/*
 * Declares a file-private default page size of 30, the same as the filter state's default.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.resourceRequirementTsx.detail.component

private const val DEFAULT_PAGE_SIZE = 30
