/*
 * Holds a code and a message plus a set of uppercase-named text fields and one boolean, each
 * behind a plain getter and setter with no checks.
 */
package com.ralvolor.mvp.model;

/**
 * request:获取客户信息
 */
public class CompanyTax {

    private String code;
    /**
     * Field names keep a lowercase first letter followed by capitals, while the accessors
     * capitalise it, so eNTNAME is read through getENTNAME and written through setENTNAME.
     */
    private String eNTNAME;
    private String gONGSH;
    /**
     * Primitive boolean, so it reads false until set, and a missing value cannot be told from
     * false; its getter is isHASUNIFY.
     */
    private boolean hASUNIFY;
    private String message;
    private String oPLOC;
    private String oRGCODE;
    private String tAXNUMBER;
    private String uNCID;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getENTNAME() {
        return eNTNAME;
    }

    public void setENTNAME(String eNTNAME) {
        this.eNTNAME = eNTNAME;
    }

    public String getGONGSH() {
        return gONGSH;
    }

    public void setGONGSH(String gONGSH) {
        this.gONGSH = gONGSH;
    }

    public boolean isHASUNIFY() {
        return hASUNIFY;
    }

    public void setHASUNIFY(boolean hASUNIFY) {
        this.hASUNIFY = hASUNIFY;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOPLOC() {
        return oPLOC;
    }

    public void setOPLOC(String oPLOC) {
        this.oPLOC = oPLOC;
    }

    public String getORGCODE() {
        return oRGCODE;
    }

    public void setORGCODE(String oRGCODE) {
        this.oRGCODE = oRGCODE;
    }

    public String getTAXNUMBER() {
        return tAXNUMBER;
    }

    public void setTAXNUMBER(String tAXNUMBER) {
        this.tAXNUMBER = tAXNUMBER;
    }

    public String getUNCID() {
        return uNCID;
    }

    public void setUNCID(String uNCID) {
        this.uNCID = uNCID;
    }
}
