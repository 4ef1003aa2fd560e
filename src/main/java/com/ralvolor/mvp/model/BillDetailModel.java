package com.ralvolor.mvp.model;

public class BillDetailModel {

    /**
     * Carries the details of one invoicing record: customer and enterprise contact data, bank and
     * tax details, amounts, status codes with their display names, and audit names and times.
     * Every getter and setter passes its value straight through, with no defaults, checks or
     * conversion, so unset string fields read as null and amount fields as 0. The class links none
     * of its fields to another, so callers must handle each value on its own.
     */
    private String commitRemark;
    /**
     * The three amounts are doubles and carry binary rounding (0.1 + 0.2 gives
     * 0.30000000000000004), so format them before display.
     */
    private double alreadyInvoicableAmount;
    /**
     * Bank and deposit details are plain strings; the getter returns whatever was set, unchanged
     * and unmasked.
     */
    private String bankAccount;
    private String businessAddress;
    private String corpNo;
    private String createdByName;
    /**
     * Times are kept as strings exactly as received; nothing here parses or orders them.
     */
    private String createdWhen;
    /**
     * Contact fields are not checked for format, and both an empty string and null are accepted.
     */
    private String custEmail;
    private String custPhone;
    private String dealerNo;
    private String depositBank;
    private String enterpriseName;
    private String enterprisePhone;
    private String invoicTime;
    private String invoicUrl;
    private double invoicableAmount;
    /**
     * Each status code has a matching Name field, and the two are set separately, so they can
     * disagree if only one is updated.
     */
    private String invoicingHeaderStatus;
    private String invoicingHeaderStatusName;
    /**
     * Identifiers and numbers such as invoicingId and invoicingNo are strings, so leading zeros
     * survive and comparisons must use equals, not ==.
     */
    private String invoicingId;
    private String invoicingNo;
    private String invoicingStatus;
    private String invoicingStatusName;
    private String invoicingType;
    private String invoicingTypeName;
    /**
     * invoicingVersion is a string, so versions compare as text, where "10" sorts before "9".
     */
    private String invoicingVersion;
    /**
     * isDel is a String, not a boolean, so its accessor is getIsDel and any check must compare
     * text values.
     */
    private String isDel;
    private String lastModifiedByName;
    private String lastModifiedWhen;
    private String readStatus;
    private String readStatusName;
    private String reviewRemarks;
    /**
     * surplusInvoicableAmount is stored, not derived; nothing here computes it from
     * invoicableAmount and alreadyInvoicableAmount, so all three must be set together to stay
     * consistent.
     */
    private double surplusInvoicableAmount;
    /**
     * Kept as a string, with no check on length or characters.
     */
    private String taxNumber;

    public String getCommitRemark() {
        return commitRemark;
    }

    public void setCommitRemark(String commitRemark) {
        this.commitRemark = commitRemark;
    }

    /**
     * Returns 0.0 when never set, which looks the same as a real zero amount.
     */
    public double getAlreadyInvoicableAmount() {
        return alreadyInvoicableAmount;
    }

    public void setAlreadyInvoicableAmount(double alreadyInvoicableAmount) {
        this.alreadyInvoicableAmount = alreadyInvoicableAmount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getCorpNo() {
        return corpNo;
    }

    public void setCorpNo(String corpNo) {
        this.corpNo = corpNo;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCreatedWhen() {
        return createdWhen;
    }

    public void setCreatedWhen(String createdWhen) {
        this.createdWhen = createdWhen;
    }

    public String getCustEmail() {
        return custEmail;
    }

    public void setCustEmail(String custEmail) {
        this.custEmail = custEmail;
    }

    public String getCustPhone() {
        return custPhone;
    }

    public void setCustPhone(String custPhone) {
        this.custPhone = custPhone;
    }

    public String getDealerNo() {
        return dealerNo;
    }

    public void setDealerNo(String dealerNo) {
        this.dealerNo = dealerNo;
    }

    public String getDepositBank() {
        return depositBank;
    }

    public void setDepositBank(String depositBank) {
        this.depositBank = depositBank;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterprisePhone() {
        return enterprisePhone;
    }

    public void setEnterprisePhone(String enterprisePhone) {
        this.enterprisePhone = enterprisePhone;
    }

    public String getInvoicTime() {
        return invoicTime;
    }

    public void setInvoicTime(String invoicTime) {
        this.invoicTime = invoicTime;
    }

    public String getInvoicUrl() {
        return invoicUrl;
    }

    public void setInvoicUrl(String invoicUrl) {
        this.invoicUrl = invoicUrl;
    }

    public double getInvoicableAmount() {
        return invoicableAmount;
    }

    public void setInvoicableAmount(double invoicableAmount) {
        this.invoicableAmount = invoicableAmount;
    }

    public String getInvoicingHeaderStatus() {
        return invoicingHeaderStatus;
    }

    public void setInvoicingHeaderStatus(String invoicingHeaderStatus) {
        this.invoicingHeaderStatus = invoicingHeaderStatus;
    }

    public String getInvoicingHeaderStatusName() {
        return invoicingHeaderStatusName;
    }

    public void setInvoicingHeaderStatusName(String invoicingHeaderStatusName) {
        this.invoicingHeaderStatusName = invoicingHeaderStatusName;
    }

    public String getInvoicingId() {
        return invoicingId;
    }

    public void setInvoicingId(String invoicingId) {
        this.invoicingId = invoicingId;
    }

    public String getInvoicingNo() {
        return invoicingNo;
    }

    public void setInvoicingNo(String invoicingNo) {
        this.invoicingNo = invoicingNo;
    }

    public String getInvoicingStatus() {
        return invoicingStatus;
    }

    public void setInvoicingStatus(String invoicingStatus) {
        this.invoicingStatus = invoicingStatus;
    }

    public String getInvoicingStatusName() {
        return invoicingStatusName;
    }

    public void setInvoicingStatusName(String invoicingStatusName) {
        this.invoicingStatusName = invoicingStatusName;
    }

    public String getInvoicingType() {
        return invoicingType;
    }

    public void setInvoicingType(String invoicingType) {
        this.invoicingType = invoicingType;
    }

    public String getInvoicingTypeName() {
        return invoicingTypeName;
    }

    public void setInvoicingTypeName(String invoicingTypeName) {
        this.invoicingTypeName = invoicingTypeName;
    }

    public String getInvoicingVersion() {
        return invoicingVersion;
    }

    public void setInvoicingVersion(String invoicingVersion) {
        this.invoicingVersion = invoicingVersion;
    }

    public String getIsDel() {
        return isDel;
    }

    /**
     * Accepts any string, including null; no fixed set of values is enforced.
     */
    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getLastModifiedByName() {
        return lastModifiedByName;
    }

    public void setLastModifiedByName(String lastModifiedByName) {
        this.lastModifiedByName = lastModifiedByName;
    }

    public String getLastModifiedWhen() {
        return lastModifiedWhen;
    }

    public void setLastModifiedWhen(String lastModifiedWhen) {
        this.lastModifiedWhen = lastModifiedWhen;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public String getReadStatusName() {
        return readStatusName;
    }

    public void setReadStatusName(String readStatusName) {
        this.readStatusName = readStatusName;
    }

    public String getReviewRemarks() {
        return reviewRemarks;
    }

    public void setReviewRemarks(String reviewRemarks) {
        this.reviewRemarks = reviewRemarks;
    }

    public double getSurplusInvoicableAmount() {
        return surplusInvoicableAmount;
    }

    public void setSurplusInvoicableAmount(double surplusInvoicableAmount) {
        this.surplusInvoicableAmount = surplusInvoicableAmount;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    /**
     * Like every setter here, it stores the reference as given, and a later null overwrites the
     * previous value.
     */
    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }
}
