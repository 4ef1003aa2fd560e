/*
 * Declares an empty type that holds no fields and no behaviour.
 */
package com.ralvolor.mvp.model;

public class BalanceResult {
}
