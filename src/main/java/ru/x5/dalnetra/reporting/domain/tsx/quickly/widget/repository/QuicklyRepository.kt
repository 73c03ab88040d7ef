/*
 * Declares a suspending, parameterless source of one Quickly value.
 */
package ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.repository

import ru.x5.dalnetra.reporting.domain.tsx.quickly.widget.model.Quickly

interface QuicklyRepository {
    suspend fun getQuickly(): Quickly
}
