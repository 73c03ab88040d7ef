/*
 * Declares the one suspending call that fetches a raw PromoTS5Response.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5

interface PromoTS5Api {
    suspend fun getResponse(): PromoTS5Response
}
