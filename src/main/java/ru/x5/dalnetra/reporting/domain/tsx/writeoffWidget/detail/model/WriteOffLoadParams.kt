/*
 * Request for a first page; page defaults to 1, size and sort unset.
 */
package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model

data class WriteOffLoadParams(
    val page: Int = 1,
    val pageSize: Int? = null,
    val sort: WriteOffSort? = null,
)
