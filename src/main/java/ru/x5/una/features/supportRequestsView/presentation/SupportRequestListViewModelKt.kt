/*
 * Declares the file-private page size constant, set to 20.
 */
package ru.x5.una.features.supportrequestsview.presentation

private const val PAGE_SIZE = 20
