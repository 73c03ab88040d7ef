package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

// Clears the slot configuration.
private val PhoneNumberDismissDefaultTransform: (Any?) -> Any? = { null }
