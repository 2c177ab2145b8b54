package com.fendania.mops3;

/**
 * One instance a process. HARD_KILL 999 makes BroadcastService stop at its next tick.
 */
public class Singleton {

    private static Singleton instance;

    private int HARD_KILL = 0;

    private Singleton() {
    }

    public static synchronized Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    public int getHARD_KILL() {
        return HARD_KILL;
    }

    public void setHARD_KILL(int HARD_KILL) {
        this.HARD_KILL = HARD_KILL;
    }
}
