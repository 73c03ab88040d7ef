/*
 * Sets the first page number and page size for paging here.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.data.repository

private const val FIRST_PAGE_NUMBER = 1
private const val PAGE_SIZE = 20
