package com.solteza.observability.otel.android

public data class ObservabilityConfig(
    val isEnabled: Boolean = true,
    val tenantId: String = DEFAULT_TENANT_ID,
) {
    public companion object {
        /**
         * Tenant для телеметрии мобильного приложения по умолчанию.
         * Можно переопределить в [ObservabilityConfig] под конкретное приложение.
         */
        public const val DEFAULT_TENANT_ID: String = "YOUR_TENANT_ID"
    }

    init {
        // Blank values such as "  " throw IllegalArgumentException, also through copy(). The
        // default placeholder passes.
        require(tenantId.isNotBlank()) {
            "tenantId пустой: платформа Observability не разложит телеметрию по тенантам"
        }
    }
}
