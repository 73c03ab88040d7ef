package ru.x5.mrm.department.data;

public final class R {
    private R() {}
}
