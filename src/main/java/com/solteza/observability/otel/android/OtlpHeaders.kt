package com.solteza.observability.otel.android

/**
 * Заголовки OTLP-запросов к платформе Observability.
 */
public object OtlpHeaders {
    /** Заголовок с ID тенанта платформы Observability */
    public const val TENANT_ID: String = "x-tenant-id"
}
