/*
 * A general grade made of an integer rating, selected tags and a free-text comment.
 */
package ru.x5.aura.support.features.aichat.domain.model

data class GeneralGradeDomainModel(
    val rating: Int,
    val tags: List<String>,
    val comment: String
)
