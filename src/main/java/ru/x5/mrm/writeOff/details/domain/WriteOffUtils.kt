package ru.x5.mrm.writeOff.details.domain

// Коды причин списания, которые исключаются
val excludedReasonsIds = listOf("957", "ZF3", "971", "KD", "975", "985", "973", "U61")
