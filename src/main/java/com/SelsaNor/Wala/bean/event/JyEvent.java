package com.SelsaNor.Wala.bean.event;

/**
 * An event posted on the event bus; type tells what happened (e.g. 10012: a country was chosen).
 */
public class JyEvent {
    private int type;
    private int position;

    public JyEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
