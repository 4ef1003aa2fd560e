/*
 * Declares an empty interface with no constants or methods.
 */
package com.ralvolor.mvp.global.helper;

public interface Iconst {
}
