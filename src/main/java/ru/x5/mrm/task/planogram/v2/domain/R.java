package ru.x5.mrm.task.planogram.v2.domain;

public final class R
{
    private R()
    {
    }
}
