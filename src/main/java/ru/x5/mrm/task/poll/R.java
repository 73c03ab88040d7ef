package ru.x5.mrm.task.poll;

public final class R
{
    private R()
    {
    }
}
