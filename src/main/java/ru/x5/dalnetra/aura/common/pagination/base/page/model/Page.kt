/*
 * A fetched page: its items plus its next and previous keys.
 */
package ru.x5.dalnetra.aura.common.pagination.base.page.model

class Page<Key, T>(val next: Key, val previous: Key, val items: List<T>)
