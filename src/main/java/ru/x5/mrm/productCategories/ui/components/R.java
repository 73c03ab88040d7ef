package ru.x5.mrm.productCategories.ui.components;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {
    }
}
