package ru.x5.dalnetra.aura.common.telemetry.observability

import com.solteza.observability.core.performance.AppSpanAttribute

/**
 * Атрибут span'а с произвольным ключом: `key` играет роль `name` атрибута.
 */
class CustomSpanAttribute(private val key: String) : AppSpanAttribute() {
    /**
     * The SDK takes the attribute key from name, so any string passes through unchanged.
     */
    override val name: String
        get() = key
}
