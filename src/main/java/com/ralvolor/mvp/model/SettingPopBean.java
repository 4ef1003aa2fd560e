/*
 * Holds a name with a check flag, and the flag starts false for a new instance.
 */
package com.ralvolor.mvp.model;

public class SettingPopBean {
        public String name;
        public boolean check;

        public SettingPopBean(String name) {
            this.name = name;
            this.check = check;
        }
    }
