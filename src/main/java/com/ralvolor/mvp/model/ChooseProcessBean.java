/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.ralvolor.mvp.model;

public class ChooseProcessBean {
}
