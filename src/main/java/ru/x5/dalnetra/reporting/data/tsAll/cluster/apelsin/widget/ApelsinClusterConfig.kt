/*
 * Decodes the Apelsin cluster widget's config; base may be absent.
 */
package ru.x5.dalnetra.reporting.data.tsAll.cluster.apelsin.widget

import kotlinx.serialization.Serializable

@Serializable
internal data class ApelsinClusterConfig(
    val base: ApelsinClusterBaseConfig? = null,
)
