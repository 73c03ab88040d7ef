package ru.x5.mrm.department.ui;

public final class R {
    private R() {}
}
