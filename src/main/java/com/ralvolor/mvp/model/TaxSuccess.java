/*
 * Holds three invoice identifiers as public fields with no accessors.
 */
package com.ralvolor.mvp.model;

public class TaxSuccess {
    public String invoicingId;//电子发票单号
    public String invoicingNo;//打印发票单号，
    public String taxNumber;//税号
}
