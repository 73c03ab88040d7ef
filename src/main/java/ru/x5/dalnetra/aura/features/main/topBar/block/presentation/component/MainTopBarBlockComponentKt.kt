/*
 * Holds two private string keys, named for the profile block and the bell.
 */
package ru.x5.dalnetra.aura.features.main.topBar.block.presentation.component

private const val KEY_PROFILE_BLOCK = "key_profile_block"

private const val KEY_BELL = "key_bell"
