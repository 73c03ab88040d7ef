/*
 * Adds a flag telling whether an expiration date from marking must be checked, true only for
 * marked piece or weight products.
 */
@file:JvmName("MarkdownProductKt")

package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

val MarkdownTypedProduct.expirationDateFromMarkingCheckRequired: Boolean
    get() = this is MarkdownTypedProduct.PieceMarkedProduct ||
            this is MarkdownTypedProduct.WeightMarkedProduct
