// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker, not served here): the tracker's context.
package com.atinternet.tracker;

public class Context {
    private int level2;

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }
}
