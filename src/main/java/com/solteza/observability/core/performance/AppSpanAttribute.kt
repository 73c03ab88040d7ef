package com.solteza.observability.core.performance

/**
 * A span attribute whose key the app chooses at run time; [SpanAttribute] is sealed, so such
 * attributes derive from this class.
 */
abstract class AppSpanAttribute : SpanAttribute()
