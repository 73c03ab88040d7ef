/*
 * Sets how many PLUs go into one DAO lookup in the repository.
 */
package ru.x5.mrm.photo.data.repository

internal const val PAGE_SIZE = 50
