package ru.x5.mrm.sealing.actions.details

private const val SEAL_KEY_PREFIX = "seal_"
