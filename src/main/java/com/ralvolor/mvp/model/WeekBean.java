/*
 * One selectable weekday option, with setters so a list of seven can be built and toggled; select
 * records whether the user picked it.
 */
package com.ralvolor.mvp.model;

/**
 * 星期选项：week 为显示文字（周一…），type 为 "1"…"7"。
 */
public class WeekBean {
    private String week;
    private String type;
    private boolean select;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
