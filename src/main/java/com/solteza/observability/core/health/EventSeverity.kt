package com.solteza.observability.core.health

/** Health event severity used by SDK callers. */
enum class EventSeverity { ERROR, WARNING, INFO }
