/*
 * Holds an article, an optional replacement and a required whole-number amount.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance

data class IncomingPositionsWithoutCisQuantity (
	val article: String,
	val replacement: Long?,
	val amount: Long
)
