/*
 * Declares an empty model type that has no fields or methods.
 */
package com.ralvolor.mvp.model;

public class PrivateBindPile {
}
