/*
 * Sets the default page size of 30 rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component

const val DEFAULT_PAGE_SIZE = 30
