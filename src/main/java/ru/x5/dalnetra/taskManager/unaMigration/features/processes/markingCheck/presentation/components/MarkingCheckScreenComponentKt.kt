/*
 * Holds file-private header texts and a flag for the marking check feature, visible only inside
 * this file. JvmName fixes the JVM class name generated for these top-level declarations.
 */
@file:JvmName("MarkingCheckScreenComponentKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.components

/**
 * User-facing header text kept in Russian as shown.
 */
private const val HEADER_PREVIOUSLY_SOLD = "Товар ранее продан"

private const val HEADER_PREVIOUSLY_WRITTEN_OFF = "Товар ранее списан"

private const val MARK_FLAG = true

private const val HEADER_SALE_FORBIDDEN = "Продажа запрещена"

private const val HEADER_RISK_ZONE_MARKDOWN_RECOMMENDED =
    "Товар в зоне риска. Необходимо продукцию выложить вперед. Рекомендована уценка Маркдаун"

private const val HEADER_RISK_ZONE_BRING_FORWARD =
    "Товар в зоне риска. Необходимо продукцию выложить вперед"
