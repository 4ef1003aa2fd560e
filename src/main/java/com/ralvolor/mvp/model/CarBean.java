/*
 * Extends PublicStationBean without adding any fields or methods.
 */
package com.ralvolor.mvp.model;

public class CarBean extends PublicStationBean {
}
