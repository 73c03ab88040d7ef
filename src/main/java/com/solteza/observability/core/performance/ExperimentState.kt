/*
 * Holds one experiment's name and group; names sharing a group become one "segments."-prefixed
 * attribute.
 */
package com.solteza.observability.core.performance

data class ExperimentState(
    val name: String,
    val group: String,
)
