/*
 * Prefers the pending fact's quantity when a pending fact exists; otherwise it falls back to the
 * confirmed position's factQty.
 */
@file:JvmName("BakeryPositionFactSessionStateKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.fact

val BakeryPositionFactSessionState.effectiveFactQty: Int?
    get() = pending?.factQty ?: confirmed.position.factQty
