/*
 * One fetched page: its items plus the keys of the neighbouring pages.
 */
package ru.x5.una.kmp.core.pagination.model

public class Page<Key, T>(
    val next: Key,
    val previous: Key,
    val items: List<T>
)
